/*
 * Lets the host activity pick one image from the device gallery and decode a barcode from it with
 * ZBar. startGallery configures which symbologies the scanner accepts, then opens a content
 * chooser. onActivityResult hands the chosen URI to a background thread, which reads the bitmap,
 * scales it to a preferred width and scans it. A decoded string or a cancel message is reported to
 * the listener, and the host activity is then finished. The listener is the attached activity
 * itself, captured in onAttach.
 */
package com.albetix.android.scanner;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import java.io.FileNotFoundException;
import java.io.IOException;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class OSGalleryFragment extends Fragment implements OSGalleryScanner {

  public static final String TAG = "OSGallery";
  /**
   * Gates the verbose logging, though the size line in scanImage is logged either way.
   */
  public boolean DEBUG = false;
  public ImageScanner mScanner;
  /**
   * Symbol types to enable; when this is null, setupScanner falls back to a fixed default set.
   */
  public int[] symbolArray;
  /**
   * Target scaled width for a landscape image; for a portrait or square image, preferHeight is
   * used as the width instead.
   */
  public int preferWidth = 960;
  public int preferHeight = 720;

  /**
   * Set in onAttach from the host activity; every reporting path calls it, so the fragment must be
   * attached before a pick completes.
   */
  public GalleryResultListener listener;

  public interface GalleryResultListener {
    void onGalleryResult(final String result);

    void onGalleryResultCancel(final String message);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public void setupScanner() {
    mScanner = new ImageScanner();


    // Set scan density and disable all symbol types.
    mScanner.setConfig(Symbol.NONE, Config.X_DENSITY, 3);
    mScanner.setConfig(Symbol.NONE, Config.Y_DENSITY, 3);
    mScanner.setConfig(Symbol.NONE, Config.ENABLE, 0);

// Enable the requested barcode types, or the defaults.
    if (symbolArray != null) {
      // Each listed type is enabled after the blanket disable, so only these types are scanned.
      for (int sym : symbolArray) {
        mScanner.setConfig(sym, Config.ENABLE, 1);
      }
    } else {
      mScanner.setConfig(Symbol.CODE128, Config.ENABLE, 1);
      mScanner.setConfig(Symbol.QRCODE, Config.ENABLE, 1);
      mScanner.setConfig(Symbol.I25, Config.ENABLE, 1);
    }
  }

  private void scanImage(final Bitmap bitmap) {
    // An image that could not be read is reported as a cancel.
    if (bitmap == null) {
      listener.onGalleryResultCancel("RESULT_CANCELED");
      getActivity().finish();
      return;
    }
    int scaledWidth = bitmap.getWidth();
    int scaledHeight = bitmap.getHeight();
    if (DEBUG) {
      Log.v(TAG, "OriginalWidth = " + scaledWidth);
      Log.v(TAG, "OriginalHeight = " + scaledHeight);
    }

    // Worked example: a 1920x1080 image gives width 960, factor 0.5 and height 540; a 1080x1920
    // image gives width 720, factor about 0.667 and height 1280, so the aspect ratio is kept.
    int sizeWidth = preferWidth;
    if (scaledWidth <= scaledHeight) {
      sizeWidth = preferHeight;
    }
    final float scaleFactor = (sizeWidth / (float) scaledWidth);
    if (DEBUG) {
      Log.v(TAG, "scaleFactor = " + scaleFactor);
    }
    scaledWidth = sizeWidth;
    scaledHeight = Math.round(scaledHeight * scaleFactor);
    Log.v(TAG, "sizeWidth = " + sizeWidth + " sizeHeight = " + scaledHeight);

    final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
    scaledWidth = scaledBitmap.getWidth();
    scaledHeight = scaledBitmap.getHeight();
    if (DEBUG) {
      Log.v(TAG, "Image is scaled to size = " + scaledWidth + " x " + scaledHeight + " with scaleFactor = " + scaleFactor);
    }
    // getPixels with stride scaledWidth fills the array row by row with one packed ARGB int per
    // pixel, matching a length of width times height.
    int[] pixels = new int[scaledWidth * scaledHeight];
    scaledBitmap.getPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight);

    // Create new Image object for zbar
    final Image barcode = new Image(scaledWidth, scaledHeight, "RGB4");
    barcode.setData(pixels);
    // The scanner reads grayscale Y800 data, so the RGB4 image is converted before scanning.
    final Image barcode_Y800 = barcode.convert("Y800");

    // Scan image for barcode
    final int result = mScanner.scanImage(barcode_Y800);
    barcode.destroy();

    if (DEBUG) {
      Log.v(TAG, "result = " + result);
    }

    // result is 0 if no barcode was found
    if (result != 0) {
      if (DEBUG) {
        Log.d(TAG, "scanImage: result not 0");
      }
      final SymbolSet syms = mScanner.getResults();
      // Only the first symbol with non-empty data is reported; the break stops a second callback
      // and a second finish.
      for (final Symbol sym : syms) {
        final String symData = sym.getData();
        // If the symData is not empty, we found a barcode.
        if (!TextUtils.isEmpty(symData)) {
          if (DEBUG) {
            Log.d(TAG, symData);
            Log.d(TAG, "scanImage: back to myGallery");
          }

          // Pass barcode to listener.
          listener.onGalleryResult(symData);
          // Finish the Activity that has been started to show gallery.
          getActivity().finish();
          break;
        }
      }
    } else {
      // If no barcode is found, report cancellation to the listener
      listener.onGalleryResultCancel("RESULT_CANCELED");
      // Finish the Activity that has been started to show gallery.
      getActivity().finish();
    }
  }

  public void pickImageFromGallery() {
    // Create intent to display gallery images
    final Intent pickPhoto = new Intent();
    pickPhoto.setType("image/*");
    pickPhoto.setAction(Intent.ACTION_GET_CONTENT);

    // Request code 1 is what onActivityResult checks to match this launch.
    startActivityForResult(Intent.createChooser(pickPhoto, "Select picture..."), 1);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (DEBUG) {
      Log.d(TAG, "onActivityResult: We got an image from the gallery.");
    }

    // Any other request code, or a result with no data, is reported as a cancel instead of being
    // scanned.
    if (requestCode != 1 || data == null) {
      listener.onGalleryResultCancel("RESULT_CANCELED");
      getActivity().finish();
    } else {

      // Decoding, scaling and scanning run off the calling thread, and the listener and finish are
      // then called from this worker thread.
      new Thread(new Runnable() {
        public void run() {

          scanImage(readBitmap(data.getData()));

        }
      }).start();
    }
  }

  /**
   * Returns null when the URI cannot be opened, which scanImage turns into a cancel; inScaled set
   * to false keeps the decoded bitmap at the file's own pixel size rather than a density-scaled
   * one.
   */
  public Bitmap readBitmap(Uri selectedImage) {
    Bitmap bm = null;
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inScaled = false;
    AssetFileDescriptor fileDescriptor = null;
    try {
      fileDescriptor = getActivity().getContentResolver().openAssetFileDescriptor(selectedImage, "r");
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } finally {
      // Decoding sits in finally so that it runs whenever a descriptor was obtained, and the
      // descriptor is closed once decoding is done.
      if (fileDescriptor != null) try {
        bm = BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
        fileDescriptor.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return bm;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (DEBUG) {
      Log.d(TAG, "onAttach: start #####");
    }


    // If the attached activity is not an instance of ResultListener, throw an exception.
    if (!(activity instanceof GalleryResultListener)) {
      Log.e(TAG, "The attached activity must implement ResultListener.");
      throw new RuntimeException("The attached activity must implement ResultListener.");
    }

    listener = (GalleryResultListener) activity;
  }

  /**
   * Takes effect only when setupScanner next runs, so call it before startGallery.
   */
  public void setNeededSymbols(int[] symArray) {
    symbolArray = symArray;
  }

  /**
   * Exposes this fragment through the gallery scanner interface.
   */
  public OSGalleryScanner getGalleryScanner() {
    return this;

  }

  @Override
  public void startGallery() {
    // The scanner must be configured before the pick, because scanImage uses mScanner once the
    // image comes back.
    setupScanner();
    pickImageFromGallery();
  }

  /**
   * Returns an empty layout that fills its parent, so the fragment shows no content of its own.
   */
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    RelativeLayout fragView = new RelativeLayout(getActivity());
    ViewGroup.LayoutParams fparms = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    fragView.setLayoutParams(fparms);
    RelativeLayout.LayoutParams xparms;
    xparms = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    xparms.addRule(RelativeLayout.CENTER_IN_PARENT);
    return fragView;
  }

}
