/*
 * Chooses one of two scan paths from the intent and passes whatever the fragment reports back as
 * the activity result. The gallery path opens the picker at once; the camera path first asks for
 * the camera permission if it is missing. Each result only sets the result intent; the activity
 * does not finish itself when a result arrives.
 */
package com.albetix.android.scanner;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * Example host of the scanner: shows OScannerFragment with the crop mode given in EXTRA_CROP_MODE,
 * or with EXTRA_GALLERY scans a picked image through OSGalleryFragment, and returns what was read as
 * this activity's result (EXTRA_RESULT, and EXTRA_RESULTS for several barcodes).
 */
public class ExampleScannerActivity extends FragmentActivity
        implements OScannerFragment.ResultListener, OSGalleryFragment.GalleryResultListener {
    public static final String EXTRA_CROP_MODE = "crop_mode";
    public static final String EXTRA_GALLERY = "gallery";
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_RESULTS = "results";
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        // The generated id is what both fragment transactions target.
        container.setId(View.generateViewId());
        setContentView(container);
        // After recreation the fragment manager restores the fragments already added, so adding
        // them again would stack a second one.
        if (savedInstanceState != null) return;
        if (getIntent().getBooleanExtra(EXTRA_GALLERY, false)) {
            OSGalleryFragment gallery = new OSGalleryFragment();
            // commitNow attaches the fragment before getGalleryScanner is called on the next line.
            getSupportFragmentManager().beginTransaction().add(container.getId(), gallery).commitNow();
            gallery.getGalleryScanner().startGallery();
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            showScanner();
        } else {
            // The answer arrives in onRequestPermissionsResult, which does not check the request
            // code.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is interrupted, also counts as denied and closes
        // the activity.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) showScanner();
        else finish();
    }

    private void showScanner() {
        OScannerFragment scanner = new OScannerFragment();
        // The crop mode also picks the symbologies, so it is set before the fragment is created.
        scanner.setCropMode(getIntent().getIntExtra(EXTRA_CROP_MODE, CropMode.QRandLongBarcode));
        getSupportFragmentManager().beginTransaction().add(container.getId(), scanner).commit();
        container.addView(new OverlayRectangleView(this, null));
    }

    @Override
    public void onResult(String result) {
        // Each later result replaces the earlier one; the caller gets whichever was set last when
        // the activity finishes.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, result));
    }

    @Override
    public void onMultipleResult(int scantype, String result, ArrayList<String> setResultArrays) {
        // scantype is not used, and the list is copied into a new ArrayList before it goes into
        // the intent.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, result)
                .putStringArrayListExtra(EXTRA_RESULTS, new ArrayList<>(setResultArrays)));
    }

    @Override
    public void onGalleryResult(String result) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, result));
    }

    @Override
    public void onGalleryResultCancel(String message) {
        // The message is dropped; only RESULT_CANCELED reaches the caller.
        setResult(RESULT_CANCELED);
    }
}
