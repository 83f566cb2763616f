/*
 * Hosts a camera preview whose frames are decoded with ZBar, and reports barcode data to the
 * activity it is attached to, which must implement ResultListener. onCreate builds the preview,
 * the scanner and the length-condition lists; onResume opens the camera through startScanning, and
 * onPause releases it through stopScanning. Each preview frame goes to onPreviewFrame, which crops
 * it by crop mode and then either hands the first non-empty symbol to onResult or, when multiple
 * scan is on, runs multipleBarcode. multipleBarcode is a two-stage check driven by resultNumber,
 * Countdown and barcodeConditionSubset that ends in FinishScan. Crop mode, multiple-scan,
 * standard-barcode and retry settings are plain fields read on each frame, while the enabled
 * symbologies are fixed by setupScanner during onCreate unless setModes changes them later.
 */
package com.albetix.android.scanner;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

/**
 * Acts as the fragment, the preview frame callback and the OSScanner at once, so getScanner
 * returns this instance and each frame callback reads and writes the fields below.
 */
public class OScannerFragment extends Fragment implements Camera.PreviewCallback, OSScanner {
    /**
     * Callback contract for results; onAttach refuses any activity that does not implement it.
     */
    public interface ResultListener {
        /**
         * Receives the outcome of multipleBarcode through FinishScan: the symbol type (0 when the
         * standard-mode countdown gives up), the data or "#"-joined data or null, and
         * scanResultArray. That list is the object this fragment keeps and clears at the start of
         * any later frame, so a listener that needs it later has to copy it.
         */
        void onMultipleResult(int scantype, String result, final ArrayList<String> setResultArrays);
        /**
         * Receives the first non-empty symbol data in single-barcode mode; by then stopScanning
         * has already released the camera.
         */
        void onResult(String result);
    };

    // scan several barcodes per frame
    public boolean checkMultipleBarcode = false;

    /**
     * Set to the host activity in onAttach and then called by onPreviewFrame and FinishScan with
     * no null check.
     */
    public ResultListener listener;

    /**
     * Set true once startScanning has an open camera, and false on pause or when a length match
     * stops the preview.
     */
    public boolean mPreviewing;

    /**
     * checkToken compares this against a serial derived from the token's own first three
     * characters; setToken replaces it.
     */
    public String token = "DEMO";
    /**
     * Static, so every instance of this fragment shares one camera handle; stopScanning from any
     * instance releases it, and isScanning reports on it.
     */
    public static Camera camera;
    public CameraPreview preview;
    /**
     * Built by setupScanner during onCreate, so it is null before then; setModes reconfigures it
     * afterwards.
     */
    public ImageScanner scanner;
    /**
     * Data passed to onMultipleResult: one symbol, up to four symbols joined with "#", or null.
     */
    public String scanResult;
    /**
     * Symbol type reported to onMultipleResult; set to 0 when the standard-mode countdown expires.
     */
    public int resultType;
    /**
     * Stage of multipleBarcode: 1 examines a single symbol, and any other value runs the countdown
     * and the length matching; onCreate starts it at 1.
     */
    public int resultNumber;
    /**
     * Number of stage-two frames with symbols left before the countdown fallback; setRetry sets
     * it, and only multipleBarcode lowers it, never below 0.
     */
    public int Countdown;
    public int Numberline;
    /**
     * List passed to onMultipleResult; it is cleared at the start of each frame and replaced by
     * the output of sortBarcodeResult whenever a condition set is tried.
     */
    public ArrayList<String> scanResultArray=new ArrayList<String>();
    /**
     * When true, stage one of multipleBarcode accepts a symbol starting with chkStandardBarcodeStr
     * or a QR code, and countdown expiry reports null instead of the symbol.
     */
    public boolean chkStandardBarcode;
    /**
     * Prefix tested by checkStandardBarcode; it has to be non-null before standard mode sees
     * non-empty data, because startsWith(null) throws NullPointerException.
     */
    public String chkStandardBarcodeStr;

    /**
     * Frame counter used only by crop mode 3; its parity picks the narrow or the wide band.
     */
    public int cropModeCounter;
    /**
     * Chooses both the symbologies enabled in setupScanner and the crop applied to each frame. It
     * defaults to 0, which no branch handles, so every symbology stays disabled unless setModes
     * enables some.
     */
    public int theCropMode;
    /**
     * One inner list per condition set, each holding the decimal data lengths a frame must show;
     * for example "13,10#20" becomes [[13,10],[20]].
     */
    public ArrayList<ArrayList<String>> barcodeConditionSubset =new ArrayList<ArrayList<String>>();
    /**
     * Guards every Log call in this class.
     */
    public boolean DEBUG = false ;
    public static final String TAG = "OScannerFragment";
    /**
     * Fragments need a public no-argument constructor so the system can recreate them; all setup
     * happens in onCreate.
     */
    public OScannerFragment() {
    }

    /**
     * check token if good return true
     */
    public boolean checkToken(){
        // The expected serial is the first three characters followed by the first 12 hex digits of
        // the lowercase MD5 of those characters plus the fixed suffix. A token shorter than three
        // characters makes substring throw StringIndexOutOfBoundsException.
        String prefix = scanToken().substring(0, 3);
        String md5Data = md5(prefix + "OSE");
        String SerialNumber = prefix + md5Data.substring(0, 12);
        // Only an exact 15-character match passes; if md5 fails it returns "", and substring(0,
        // 12) above then throws.
        if (scanToken().equals(SerialNumber)) {
            if (DEBUG) Log.d("OScannerFragmentO", "the Token is good");
            return true;
        } else {
            if (DEBUG) Log.d("OScannerFragmentO", "bad token");
        }
        return false;
    }

    /**
     * Hook through which checkToken reads the token; it returns the field last set by setToken.
     */
    public String scanToken() {
        return token;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails at attach time, so the later callbacks can use listener directly.
        if (!(activity instanceof ResultListener)) {
            String message = "The attached activity must implement ResultListener.";
            if (DEBUG) Log.e(TAG, message);
            throw new RuntimeException(message);
        }

        this.listener = (ResultListener)activity;
    }

    /**
     * Read on every frame by onPreviewFrame and once by setupScanner.
     */
    public int cropMode(){
        return theCropMode;
    }

    /**
     * Changing the mode after onCreate changes only the crop; the symbologies enabled in
     * setupScanner stay as they were unless setModes is called.
     */
    public void setCropMode(int cropMode){
        theCropMode=cropMode;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The preview receives this fragment as its second argument; onCreateView later returns
        // this same view.
        preview = new CameraPreview(getActivity(), this);
        resultNumber = 1;
        Numberline = 2;
        scanResult = "";
        cropModeCounter = 0;
        // setRetry assigns Countdown itself and returns the value, so Countdown ends at 5 and any
        // setRetry call made before onCreate is overwritten here.
        Countdown = setRetry(5);
        // Both helpers return their arguments, so the condition string is empty here. split leaves
        // one empty part, which is skipped, giving an empty list, so stage one of the non-standard
        // path reports a lone symbol directly.
        barcodeConditionSubset = getBarcodeConditionSubset(initMerchantStringDataForScanning(""), setMerchantDataSplitter("#"));
        // Reads the crop mode now, so setCropMode has to come before onCreate for its symbology
        // choice to apply.
        setupScanner();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        checkToken();
        // Returns the preview built in onCreate, which the fragment lifecycle runs before this
        // method.
        return preview;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (DEBUG) Log.d(TAG, "Resuming FragmentOScannerFragment");
        // Opens and configures the camera each time the fragment resumes; onPause releases it, so
        // the camera is not held while paused.
        startScanning();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (DEBUG) Log.d(TAG, "Pausing FragmentOScannerFragment");
        // Cleared before stopScanning, so the flag is false even when no camera was open.
        mPreviewing = false;
        stopScanning();
    }

    private void setupScanner() {
        // A fresh scanner on each call; the crop mode read below is whatever setCropMode stored
        // before onCreate.
        scanner = new ImageScanner();
        // Density 3 on both axes makes ZBar scan every third pixel column and row, trading
        // thoroughness for speed.
        scanner.setConfig(0, net.sourceforge.zbar.Config.X_DENSITY, 3);
        scanner.setConfig(0, net.sourceforge.zbar.Config.Y_DENSITY, 3);
        if (DEBUG) Log.d(TAG, "setupScanner: setup Albetix Scanner with cropMode = " + cropMode());
        // Symbol type 0 addresses all symbologies, so this disables every type before the branches
        // below re-enable only those the mode needs.
        scanner.setConfig(0, net.sourceforge.zbar.Config.ENABLE, 0);
        // Modes 2, 3 and -1 enable the same three types, mode 1 leaves QR off, and mode 4 enables
        // only QR; any other value leaves nothing enabled.
        if (cropMode() == 1) {
            scanner.setConfig(Symbol.CODE128, net.sourceforge.zbar.Config.ENABLE, 1);
            scanner.setConfig(Symbol.I25, net.sourceforge.zbar.Config.ENABLE, 1);
        } else if (cropMode() == 2) {
            scanner.setConfig(Symbol.CODE128, net.sourceforge.zbar.Config.ENABLE, 1);
            scanner.setConfig(Symbol.QRCODE, net.sourceforge.zbar.Config.ENABLE, 1);
            scanner.setConfig(Symbol.I25, net.sourceforge.zbar.Config.ENABLE, 1);
        } else if (cropMode() == 3) {
            scanner.setConfig(Symbol.CODE128, net.sourceforge.zbar.Config.ENABLE, 1);
            scanner.setConfig(Symbol.QRCODE, net.sourceforge.zbar.Config.ENABLE, 1);
            scanner.setConfig(Symbol.I25, net.sourceforge.zbar.Config.ENABLE, 1);
        } else if (cropMode() == 4) {  // QRCode
            scanner.setConfig(Symbol.QRCODE, net.sourceforge.zbar.Config.ENABLE, 1);
        } else if (cropMode() == -1) {
            scanner.setConfig(Symbol.CODE128, net.sourceforge.zbar.Config.ENABLE, 1);
            scanner.setConfig(Symbol.QRCODE, net.sourceforge.zbar.Config.ENABLE, 1);
            scanner.setConfig(Symbol.I25, net.sourceforge.zbar.Config.ENABLE, 1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (DEBUG) Log.d(TAG, "Starting FragmentOScannerFragment");
    }

    @Override
    public void setModes(int[] symbolArray) {
        // A null array leaves the configuration untouched, and an empty array disables every
        // symbology. scanner exists only after onCreate, so this has to be called later than that.
        if (symbolArray != null) {
            scanner.setConfig(0, net.sourceforge.zbar.Config.ENABLE, 0); // Disable all modes before using the args on the next line
            for (int symbol : symbolArray) {
                scanner.setConfig(symbol, net.sourceforge.zbar.Config.ENABLE, 1);
            }
        }
    }

    /**
     * Returns this fragment through the OSScanner interface.
     */
    public OSScanner getScanner() {
        return this;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Within this method the camera parameter shadows the static field.
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size           = parameters.getPreviewSize();
        // Treats the frame bytes as an 8-bit grayscale plane of width by height, which matches the
        // leading luminance plane of the default NV21 preview format.
        Image barcode = new Image(size.width, size.height, "Y800");
        barcode.setData(data);
        if (cropMode() == 1) {
            if (DEBUG) Log.d(TAG, "Image data crop");
            // Narrow middle band; the division happens before the multiply. For a 480-row frame,
            // 480 / 5 * 2 = 192 and 480 / 5 = 96, so rows 192 to 287 are scanned.
            barcode.setCrop(0, size.height / 5 * 2, size.width, size.height / 5);
        } else if (cropMode() == 2) {
            // Wider middle band: for 480 rows it starts at 120 and spans 240 rows, covering 120 to
            // 359.
            barcode.setCrop(0,size.height / 4,size.width,size.height / 2);
        } else if (cropMode() == 3) {
            // Alternates the two bands on successive frames, with even counts narrow and odd
            // counts wide, so each band is tried every second frame.
            if (cropModeCounter % 2 == 0) {
                barcode.setCrop(0,size.height / 5 * 2,size.width,size.height / 5);
                if (DEBUG) Log.d(TAG, "cropModeCounter is even " + cropModeCounter);
                cropModeCounter = cropModeCounter + 1;
            } else {
                barcode.setCrop(0,size.height / 4,size.width,size.height / 2);
                if (DEBUG)  Log.d(TAG, "cropModeCounter is odd " + cropModeCounter);
                cropModeCounter = cropModeCounter + 1;
            }
        } else if (cropMode() == 4) {  // QRCode
            if (DEBUG) Log.d(TAG, "QRCode");
        } else if (cropMode() == -1) {
            if (DEBUG) Log.d(TAG, "Image data not crop");
        }
        // Modes 4 and -1, and any other value, leave the image uncropped; the count and getResults
        // below both refer to this scan only.
        int symbolCount = scanner.scanImage(barcode);

        // Empties the previous frame's list, which is also the list object last given to
        // onMultipleResult.
        if (scanResultArray.size()>0) {
            scanResultArray.clear();
        }

        if(checkMultipleBarcode) {
            multipleBarcode(symbolCount);
        } else {
            if (symbolCount != 0) {
                // Releases the camera before delivering anything. If every symbol has empty data,
                // the camera is still released and nothing is reported.
                stopScanning();
                SymbolSet syms = scanner.getResults();
                if (DEBUG) Log.d(TAG, "Got some results, looking for non-empty string...");
                for (Symbol sym : syms) {
                    String symData = sym.getData();
                    if (!TextUtils.isEmpty(symData)) {
                        // Only the first non-empty symbol is reported, even when the frame holds
                        // several.
                        listener.onResult(symData);
                        getActivity().onBackPressed();
                        break;
                    }
                }
            }
        }
    }
    /**
     * Decides, frame by frame, whether to report in multiple-barcode mode. Stage one (resultNumber
     * 1) examines single symbols. Stage two lowers Countdown on each frame with symbols and tries
     * the frame against each condition set whose size equals the symbol count, comparing the data
     * lengths position by position after sortBarcodeResult. When Countdown reaches 0, a
     * single-symbol frame ends the scan instead. Frames with no symbols change nothing, Countdown
     * included.
     */
    private void multipleBarcode(int symbolCount) {
        // Standard mode: stage one reports at once when the first symbol carries the configured
        // prefix or the first non-empty symbol is a QR code; otherwise it moves to stage two.
        if(chkStandardBarcode) {
            if (symbolCount != 0) {
                // for one barocde
                if (resultNumber == 1) {
                    SymbolSet syms = scanner.getResults();
                    // check QRCode
                    if (!checkStandardBarcode(getScannedBarcode(syms)) && !checkQRBarcode(syms)) {
                        // Nothing is reported for this frame; the next frame with symbols enters
                        // stage two.
                        resultNumber = 2;
                    } else {
                        for (Symbol sym : syms) {
                            String symData = sym.getData();
                            if (!TextUtils.isEmpty(symData)) {
                                resultType = sym.getType();
                                scanResult = symData;
                                scanResultArray.add(symData);
                                // Reports the first non-empty symbol with its type; break keeps it
                                // to one report.
                                FinishScan();
                                break;
                            }
                        }
                    }
                }
                // for Multiple  barocde
                else {
                    // With the default 5, the first four stage-two frames with symbols leave 4, 3,
                    // 2, 1 and run the matching below, and the fifth leaves 0 and takes the
                    // fallback. Countdown then stays 0 until setRetry is called.
                    if (Countdown > 0) {
                        Countdown = Countdown - 1;
                    }
                    if (Countdown == 0) {
                        // The fallback fires only on a frame with exactly one symbol; frames with
                        // other counts wait for a later frame.
                        if (symbolCount == 1) {
                            SymbolSet syms = scanner.getResults();
                            for (Symbol sym : syms) {
                                String symData = sym.getData();
                                if (!TextUtils.isEmpty(symData)) {
                                    // Standard mode gives up with type 0, a null result and a list
                                    // holding one null.
                                    resultType = 0;
                                    scanResult = null;
                                    scanResultArray.add(null);
                                    FinishScan();
                                }
                            }
                        }
                    } else {
                        SymbolSet syms = scanner.getResults();
                        boolean foundResult = false;
                        // The !foundResult test stops trying further sets once one has matched,
                        // because the inner break only leaves the j loop.
                        for (int i = 0; !foundResult && i < barcodeConditionSubset.size(); i++) {
                            for (int j = 0; j < barcodeConditionSubset.get(i).size(); j++) {
                                if (foundResult) {
                                    resultNumber = 1;
                                    scanResult = null;
                                    FinishScan();
                                    break;
                                }
                                // Rebuilt for each j because sortBarcodeResult reverses it in
                                // place. It holds the non-empty data in ZBar's order, and
                                // resultType ends as the type of the last such symbol.
                                ArrayList<String> tempScanResultArray = new ArrayList<String>() ;
                                for (Symbol sym : syms) {
                                    String symData = sym.getData();
                                    if (!TextUtils.isEmpty(symData)) {
                                        resultType = sym.getType();
                                        tempScanResultArray.add(symData);
                                    }
                                }
                                // 1 Condition
                                if (barcodeConditionSubset.get(i).size() == 1 && symbolCount == 1) {
                                    // Check length data with condition set up from merchant
                                    scanResultArray = sortBarcodeResult(barcodeConditionSubset.get(i), tempScanResultArray);
                                    // A set is tried only when its size equals symbolCount. Its
                                    // entries must parse as decimal integers, since
                                    // NumberFormatException is not caught by the handler below.
                                    try {
                                        // For one condition, j is always 0. get(0) on an empty
                                        // filtered list throws IndexOutOfBoundsException, which is
                                        // caught below, so the frame simply fails to match.
                                        if (Integer.parseInt(barcodeConditionSubset.get(i).get(j)) == scanResultArray.get(0).length()) {
                                            foundResult = true;
                                            // Stops frame delivery and the preview but keeps the
                                            // camera open; stopScanning releases it later, for
                                            // example from onPause.
                                            camera.cancelAutoFocus();
                                            camera.setPreviewCallback(null);
                                            camera.stopPreview();
                                            mPreviewing = false;
                                            // check barcode count
                                            if (scanResultArray.size() == 1) {
                                                scanResult = scanResultArray.get(0);
                                            } else {
                                                resultNumber = 1;
                                                scanResult = null;
                                            }
                                            FinishScan();
                                            break;
                                        }
                                    } catch (IndexOutOfBoundsException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                // 2 Conditions
                                if (barcodeConditionSubset.get(i).size() == 2 && symbolCount == 2) {
                                    // Check length data with condition set up from merchant
                                    scanResultArray = sortBarcodeResult(barcodeConditionSubset.get(i), tempScanResultArray);
                                    // Only j = 0 can succeed; for j = 1 the index j + 1 runs past
                                    // the end of a two-entry set, and the resulting exception is
                                    // caught.
                                    try {
                                        // Example: set [13,10] and a frame whose data arrives as A
                                        // (10 chars) then B (13 chars). The list is reversed to B,
                                        // A, both lengths appear in the set, and 13 and 10 match
                                        // positions 0 and 1, giving "B#A". Arrival order B then A
                                        // does not match.
                                        if (Integer.parseInt(barcodeConditionSubset.get(i).get(j)) == scanResultArray.get(0).length() && Integer.parseInt(barcodeConditionSubset.get(i).get(j + 1)) == scanResultArray.get(1).length()) {
                                            foundResult = true;
                                            camera.cancelAutoFocus();
                                            camera.setPreviewCallback(null);
                                            camera.stopPreview();
                                            mPreviewing = false;
                                            // check barcode count
                                            if (scanResultArray.size() == 2) {
                                                // Joins with "#", the same character onCreate uses
                                                // to split condition sets.
                                                scanResult = scanResultArray.get(0)+"#"+scanResultArray.get(1);
                                            } else {
                                                resultNumber = 1;
                                                scanResult = null;
                                            }
                                            FinishScan();
                                            break;
                                        }
                                    } catch (IndexOutOfBoundsException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                // 3 Conditions
                                if (barcodeConditionSubset.get(i).size() == 3 && symbolCount == 3) {
                                    // Check length data with condition set up from merchant
                                    scanResultArray = sortBarcodeResult(barcodeConditionSubset.get(i), tempScanResultArray);
                                    try {
                                        // Same positional check over three entries; for j above 0
                                        // the set index runs past its end, and the catch absorbs
                                        // the exception.
                                        if (Integer.parseInt(barcodeConditionSubset.get(i).get(j)) == scanResultArray.get(0).length() && Integer.parseInt(barcodeConditionSubset.get(i).get(j + 1)) == scanResultArray.get(1).length() && Integer.parseInt(barcodeConditionSubset.get(i).get(j + 2)) == scanResultArray.get(2).length()) {
                                            foundResult = true;
                                            camera.cancelAutoFocus();
                                            camera.setPreviewCallback(null);
                                            camera.stopPreview();
                                            mPreviewing = false;
                                            // check barcode count
                                            if (scanResultArray.size() == 3) {
                                                scanResult = scanResultArray.get(0)+"#"+scanResultArray.get(1)+"#"+scanResultArray.get(2);
                                            } else {
                                                resultNumber = 1;
                                                scanResult = null;
                                            }
                                            FinishScan();
                                            break;
                                        }
                                    } catch (IndexOutOfBoundsException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                // 4 Conditions
                                if (barcodeConditionSubset.get(i).size() == 4 && symbolCount == 4) {
                                    // Check length data with condition set up from merchant
                                    scanResultArray = sortBarcodeResult(barcodeConditionSubset.get(i), tempScanResultArray);
                                    try {
                                        // Same positional check over four entries, with the same
                                        // out-of-range behaviour for j above 0.
                                        if (Integer.parseInt(barcodeConditionSubset.get(i).get(j)) == scanResultArray.get(0).length() && Integer.parseInt(barcodeConditionSubset.get(i).get(j + 1)) == scanResultArray.get(1).length() && Integer.parseInt(barcodeConditionSubset.get(i).get(j + 2)) == scanResultArray.get(2).length() && Integer.parseInt(barcodeConditionSubset.get(i).get(j + 3)) == scanResultArray.get(3).length()) {
                                            foundResult = true;
                                            camera.cancelAutoFocus();
                                            camera.setPreviewCallback(null);
                                            camera.stopPreview();
                                            mPreviewing = false;
                                            // check barcode count
                                            if (scanResultArray.size() == 4) {
                                                scanResult = scanResultArray.get(0)+"#"+scanResultArray.get(1)+"#"+scanResultArray.get(2)+"#"+scanResultArray.get(3);
                                            } else {
                                                resultNumber = 1;
                                                scanResult = null;
                                            }
                                            FinishScan();
                                            break;
                                        }
                                    } catch (IndexOutOfBoundsException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        }
                        if (DEBUG) Log.e(TAG, "out of the loop ");
                    }
                }
            }
        } else {
            if (scanResultArray.size()>0) {
                scanResultArray.clear();

            }
            // Non-standard path: it follows the same two stages, but stage one ignores the prefix
            // and QR tests.
            if (symbolCount != 0) {
                // for one barocde
                if(resultNumber == 1){
                    // Stage one acts only on a frame with exactly one symbol; frames with more
                    // symbols leave the stage unchanged.
                    if(symbolCount == 1){
                        SymbolSet syms = scanner.getResults();
                        for (Symbol sym : syms) {
                            String symData = sym.getData();
                            if (!TextUtils.isEmpty(symData)) {
                                // When condition sets exist, a lone symbol is not reported; it
                                // only moves the scan to stage two, so the following frames are
                                // checked against the sets. With no sets, the symbol is reported
                                // as it is.
                                if(barcodeConditionSubset.size() != 0){
                                    resultNumber = 2;
                                }else{
                                    resultType = sym.getType();
                                    if (DEBUG) Log.e(TAG, "" + sym.getType());
                                    scanResult = symData;
                                    scanResultArray.add(symData);
                                    FinishScan();
                                }
                            }
                        }
                    }
                }
                // for Multiple  barocde
                else{
                    // Same countdown as the standard path, but here the fallback reports the
                    // single symbol's data and type rather than null.
                    if (Countdown > 0) {
                        Countdown = Countdown - 1;
                    }
                    if (Countdown == 0) {
                        if (symbolCount == 1) {
                            SymbolSet syms = scanner.getResults();
                            for (Symbol sym : syms) {
                                String symData = sym.getData();
                                if (!TextUtils.isEmpty(symData)) {
                                    resultType = sym.getType();
                                    scanResult = symData;
                                    scanResultArray.add(symData);
                                    FinishScan();
                                }
                            }
                        }
                    }
                    else{
                        SymbolSet syms = scanner.getResults();
                        boolean foundResult = false;
                        for (int i = 0; !foundResult && i < barcodeConditionSubset.size(); i++) {
                            for (int j = 0; j < barcodeConditionSubset.get(i).size(); j++) {
                                if(foundResult){
                                    resultNumber = 1;
                                    scanResult = null;
                                    FinishScan();
                                    break;
                                }
                                ArrayList<String> tempScanResultArray = new ArrayList<String>() ;
                                for (Symbol sym : syms) {
                                    String symData = sym.getData();
                                    if (!TextUtils.isEmpty(symData)) {
                                        resultType = sym.getType();
                                        tempScanResultArray.add(symData);
                                    }
                                }
                                // 1 Condition
                                if(barcodeConditionSubset.get(i).size() == 1 && symbolCount == 1){
                                    // Check length data with condition set up from merchant
                                    scanResultArray = sortBarcodeResult(barcodeConditionSubset.get(i), tempScanResultArray);
                                    try {
                                        // Example: set [20] and one symbol of 20 characters.
                                        // sortBarcodeResult keeps it, 20 equals its length, and
                                        // scanResult becomes that data.
                                        if(Integer.parseInt(barcodeConditionSubset.get(i).get(j)) == scanResultArray.get(0).length()){
                                            foundResult = true;
                                            camera.cancelAutoFocus();
                                            camera.setPreviewCallback(null);
                                            camera.stopPreview();
                                            mPreviewing = false;
                                            // check barcode count
                                            if(scanResultArray.size() == 1){
                                                scanResult = scanResultArray.get(0);
                                            }else{
                                                resultNumber = 1;
                                                scanResult = null;
                                            }
                                            FinishScan();
                                            break;
                                        }
                                    }catch (IndexOutOfBoundsException ex){
                                        ex.printStackTrace();
                                    }
                                }
                                // 2 Conditions
                                if(barcodeConditionSubset.get(i).size() == 2 && symbolCount == 2){
                                    // Check length data with condition set up from merchant
                                    scanResultArray = sortBarcodeResult(barcodeConditionSubset.get(i), tempScanResultArray);
                                    try {
                                        // Positions are compared in the order sortBarcodeResult
                                        // returns, so the set's order has to match the reversed
                                        // arrival order of the data.
                                        if(Integer.parseInt(barcodeConditionSubset.get(i).get(j)) == scanResultArray.get(0).length() && Integer.parseInt(barcodeConditionSubset.get(i).get(j+1)) == scanResultArray.get(1).length()){
                                            foundResult = true;
                                            camera.cancelAutoFocus();
                                            camera.setPreviewCallback(null);
                                            camera.stopPreview();
                                            mPreviewing = false;
                                            // check barcode count
                                            if(scanResultArray.size() == 2){
                                                scanResult = scanResultArray.get(0)+"#"+scanResultArray.get(1);
                                            }else{
                                                resultNumber = 1;
                                                scanResult = null;
                                            }
                                            FinishScan();
                                            break;
                                        }
                                    }catch (IndexOutOfBoundsException ex){
                                        ex.printStackTrace();
                                    }
                                }
                                // 3 Conditions
                                if(barcodeConditionSubset.get(i).size() == 3 && symbolCount == 3){
                                    // Check length data with condition set up from merchant
                                    scanResultArray = sortBarcodeResult(barcodeConditionSubset.get(i), tempScanResultArray);
                                    try {
                                        // Three positions, with the same ordering rule and the
                                        // same caught out-of-range case for j above 0.
                                        if(Integer.parseInt(barcodeConditionSubset.get(i).get(j)) == scanResultArray.get(0).length() && Integer.parseInt(barcodeConditionSubset.get(i).get(j+1)) == scanResultArray.get(1).length() && Integer.parseInt(barcodeConditionSubset.get(i).get(j+2)) == scanResultArray.get(2).length()){
                                            foundResult = true;
                                            camera.cancelAutoFocus();
                                            camera.setPreviewCallback(null);
                                            camera.stopPreview();
                                            mPreviewing = false;
                                            // check barcode count
                                            if(scanResultArray.size() == 3){
                                                scanResult = scanResultArray.get(0)+"#"+scanResultArray.get(1)+"#"+scanResultArray.get(2);
                                            }else{
                                                resultNumber = 1;
                                                scanResult = null;
                                            }
                                            FinishScan();
                                            break;
                                        }
                                    }catch (IndexOutOfBoundsException ex){
                                        ex.printStackTrace();
                                    }
                                }
                                // 4 Conditions
                                if(barcodeConditionSubset.get(i).size() == 4 && symbolCount == 4){
                                    // Check length data with condition set up from merchant
                                    scanResultArray = sortBarcodeResult(barcodeConditionSubset.get(i), tempScanResultArray);
                                    try {
                                        // Four positions, with the same ordering rule and the same
                                        // caught out-of-range case for j above 0.
                                        if(Integer.parseInt(barcodeConditionSubset.get(i).get(j)) == scanResultArray.get(0).length() && Integer.parseInt(barcodeConditionSubset.get(i).get(j+1)) == scanResultArray.get(1).length() && Integer.parseInt(barcodeConditionSubset.get(i).get(j+2)) == scanResultArray.get(2).length() && Integer.parseInt(barcodeConditionSubset.get(i).get(j+3)) == scanResultArray.get(3).length()){
                                            foundResult = true;
                                            camera.cancelAutoFocus();
                                            camera.setPreviewCallback(null);
                                            camera.stopPreview();
                                            mPreviewing = false;
                                            // check barcode count
                                            if(scanResultArray.size() == 4){
                                                scanResult = scanResultArray.get(0)+"#"+scanResultArray.get(1)+"#"+scanResultArray.get(2)+"#"+scanResultArray.get(3);
                                            }else{
                                                resultNumber = 1;
                                                scanResult = null;
                                            }
                                            FinishScan();
                                            break;
                                        }
                                    }catch (IndexOutOfBoundsException ex){
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        }
                        if (DEBUG) Log.d(TAG, "out of the loop");

                    }
                }

            }
        }
    }
    /**
     * Reverses resultArray in place, then keeps, in that reversed order, each entry whose length
     * equals some number in the set; it does not reorder entries to follow the set. When every
     * number in the set is equal, an entry equal to the last kept entry is also dropped. Example:
     * set [12,12] and reversed data X, X (12 chars each) yields just X, which then fails the
     * two-position check.
     */
    private ArrayList<String> sortBarcodeResult(ArrayList<String> dataStringCondition, ArrayList<String> resultArray) {
        Collections.reverse(resultArray);
        ArrayList<String> tempResultArray = new ArrayList<String>();
        if(checkSubset(dataStringCondition)){
            for(int i = 0; i < resultArray.size(); i++){
                for(int j = 0; j < dataStringCondition.size(); j++){
                    if(Integer.parseInt(dataStringCondition.get(j)) == resultArray.get(i).length()){
                        if(tempResultArray.size() == 0){
                            tempResultArray.add(resultArray.get(i));
                            break;
                        }
                        // check same length barcode
                        else if(!tempResultArray.get(tempResultArray.size()-1).equals(resultArray.get(i))){
                            tempResultArray.add(resultArray.get(i));
                            break;
                        }
                    }
                }
            }
        }else{
            for(int i = 0; i < resultArray.size(); i++){
                for(int j = 0; j < dataStringCondition.size(); j++){
                    if(Integer.parseInt(dataStringCondition.get(j)) == resultArray.get(i).length()){
                        tempResultArray.add(resultArray.get(i));
                        break;
                    }
                }
            }
        }
        return tempResultArray;
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns the digest as 32
     * lowercase hex characters, two per byte via %02X and then lowercased. Any exception, such as
     * the algorithm being unavailable, yields the empty string.
     */
    public static final String md5(final String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("md5");
            md.update(s.getBytes());
            byte[] bytes = md.digest();
            StringBuilder sb = new StringBuilder();
            for (int i=0; i < bytes.length; i++) {
                sb.append(String.format("%02X", bytes[i]));
            }
            return sb.toString().toLowerCase();
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Does nothing when no camera is held, so calls from both onPreviewFrame and onPause are fine.
     * Clearing the callback before stopPreview ends frame delivery, and release plus nulling the
     * static field lets startScanning open a camera again. synchronized serializes calls made
     * through the same fragment.
     */
    @Override
    public synchronized void stopScanning() {
        if (camera != null) {
            preview.hideSurfaceView();
            camera.cancelAutoFocus();
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
    /**
     * Opens a camera, tries barcode scene mode and macro focus, then hands the camera to the
     * preview. Camera.open() returns null on devices without a back-facing camera; only then is
     * each camera index tried in turn, and the first that opens without RuntimeException is used.
     * If none opens, it returns with camera null and mPreviewing unchanged.
     */
    @Override
    public void startScanning() {
        if (DEBUG) Log.d(TAG, "startScanning: Albetix" );
        camera = Camera.open();

        if (camera == null) {  // this opens the first back-facing camera
            if (DEBUG) Log.w(TAG, "Unable to open default camera.");
            // try each camera in turn
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for(int i = 0, cameraCount = Camera.getNumberOfCameras(); i < cameraCount; i++) {
                try {
                    camera = Camera.open(i);
                    break;
                } catch (RuntimeException e) {
                    if (DEBUG) Log.w(TAG, "Camera failed to open: " + e.getLocalizedMessage());
                }
            }
        }
        if (camera == null) {
            if (DEBUG) Log.e(TAG, "Unable to open any camera");
            return;
        }

        /* Try the barcode scene mode; keep the default mode if it is not supported. */
        try {
            // Each parameter change sits in its own try, so an unsupported scene mode does not
            // block the focus change; setParameters throws RuntimeException on values the device
            // rejects.
            Camera.Parameters cameraParams = camera.getParameters();
            cameraParams.setSceneMode(Camera.Parameters.SCENE_MODE_BARCODE);
            camera.setParameters(cameraParams);
        } catch (Exception e) {
            if (DEBUG) Log.w(TAG, "SceneMode Barcode Failed: " + e.getMessage());
        }
        /* Try the macro focus mode. */
        try {
            Camera.Parameters cameraParams = camera.getParameters();
            cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
            camera.setParameters(cameraParams);
        } catch (Exception e) {
            if (DEBUG) Log.w(TAG, "Focus Mode MACRO Failed: " + e.getMessage());
        }
        // Set only once a camera is open and configured.
        mPreviewing = true;
        preview.showSurfaceView(camera);
    }
    // data of the first symbol: null if it is empty, "" if there is none
    private String getScannedBarcode(SymbolSet syms) {
        String scanned="";
        for (Symbol sym : syms) {
            scanned = sym.getData();
            if (TextUtils.isEmpty(scanned)) {
                return null;
            }
            break;
        }
        return scanned;
    }
    /**
     * null or empty data from getScannedBarcode is rejected before startsWith, so only non-empty
     * first-symbol data is tested against chkStandardBarcodeStr.
     */
    private boolean checkStandardBarcode(String scannedBarcode) {
        return !TextUtils.isEmpty(scannedBarcode) && scannedBarcode.startsWith(chkStandardBarcodeStr);
    }
    /**
     * Assigns the prefix and returns it; chkStandardBarcode also has to be turned on through
     * setCheckStandardBarCodeMode for the prefix to be checked.
     */
    public String setPaymentStandardBarcodeString(String standardBarcodeStr) {
        return chkStandardBarcodeStr = standardBarcodeStr;
    }
    /**
     * Examines only the first symbol with non-empty data: true if it is a QR code, false if it is
     * another type or no such symbol exists.
     */
    private boolean checkQRBarcode(SymbolSet syms) {
        for (Symbol sym : syms) {
            String symData = sym.getData();
            if (!TextUtils.isEmpty(symData)) {
                if (sym.getType() == Symbol.QRCODE) {
                    return true;
                }
                break;
            }
        }
        return false;
    }
    /**
     * The Boolean is unboxed into the field, so null throws NullPointerException; otherwise it
     * returns the argument unchanged.
     */
    public Boolean setCheckStandardBarCodeMode(Boolean flag){
        chkStandardBarcode = flag;
        return flag;
    }
    /**
     * True while the static camera handle is non-null, including after a length match stopped the
     * preview but before stopScanning released it.
     */
    @Override
    public boolean isScanning() {
        return camera != null;
    }
    /**
     * Resets the stage-two countdown; it takes effect at once because multipleBarcode reads
     * Countdown on every frame with symbols.
     */
    public int setRetry(int num) {
        Countdown = num;
        return Countdown;
    }
    /**
     * Unboxed like setCheckStandardBarCodeMode, so null throws; the new value applies from the
     * next frame.
     */
    @Override
    public boolean setMultipleScan(Boolean flag){
        checkMultipleBarcode = flag;
        return checkMultipleBarcode;
    }
    /**
     * Read only when checkToken runs, which onCreateView does each time the view is built.
     */
    public void setToken(String token) {
        this.token = token;
    }
    /**
     * Reports the current resultType, scanResult and scanResultArray, then asks the host activity
     * to go back. Callers set those fields first, and this method does not release the camera
     * itself.
     */
    private void FinishScan(){
        listener.onMultipleResult(resultType, scanResult, scanResultArray);
        getActivity().onBackPressed();
    }
    /**
     * Splits the string into condition sets on the delimiter, then each set on commas. The
     * delimiter is a regular expression, as String.split treats it, so characters such as | or .
     * need escaping. Empty sets are skipped, but empty numbers inside a set are kept and later
     * make parseInt throw; "12,,8" yields [12, "", 8]. Example: "12,12#8#" gives [[12,12],[8]].
     */
    private ArrayList<ArrayList<String>>  getBarcodeConditionSubset(String initMerchantString, String setDataDelimiter) {
        if (DEBUG) Log.d(TAG, "getBarcodeConditionSubset: 1");
        ArrayList<String> initialArray = new ArrayList<String>();
        if (DEBUG) Log.d(TAG, "getBarcodeConditionSubset: 2");
        String[] parts = initMerchantString.split(setDataDelimiter);
        int partslength = parts.length;
        for (int i = 0; i < partslength; i++) {
            String part = parts[i];
            if (!TextUtils.isEmpty(part)) Collections.addAll(initialArray, part);
        }
        if (DEBUG) Log.d(TAG, "getBarcodeConditionSubset: 3");
        ArrayList<ArrayList<String>> resultArray = new ArrayList<ArrayList<String>>();
        for (int a = 0; a < initialArray.size(); a++) {
            ArrayList<String> temp_resultArray = new ArrayList<String>();
            if (DEBUG) Log.d(TAG, "getBarcodeConditionSubset: 4");
            String part = initialArray.get(a);
            String[] temp;
            String delimiter = ",";
            temp = part.split(delimiter);
            int templength = temp.length;
            for (int b = 0; b < templength; b++) {
                Collections.addAll(temp_resultArray,temp[b]);
            }
            resultArray.add(temp_resultArray);
        }
        if (DEBUG) Log.d(TAG, "getBarcodeConditionSubset: 5");
        return resultArray;
    }
    // condition for compare Script String initMerchantString
    public String initMerchantStringDataForScanning(String mDataForScanning){
        // Returns its argument unchanged; onCreate passes "" through it.
        return mDataForScanning;
    }
    //condition for compare Delimiter
    public String setMerchantDataSplitter(String mDataSplitter){
        // Returns its argument unchanged; onCreate passes "#" through it as the set delimiter.
        return mDataSplitter;
    }
    /**
     * True when every adjacent pair parses to the same number, meaning all lengths in the set are
     * equal; once a pair differs, the flag stays false. Empty and one-element sets give true.
     * Example: [12,12,12] gives true and [12,12,8] gives false.
     */
    private boolean checkSubset(ArrayList<String> arrays) {
        boolean check = true;
        for(int i = 0; i < arrays.size() - 1; i++){
            if(Integer.parseInt(arrays.get(i)) == Integer.parseInt(arrays.get(i + 1)) && check == true){
                continue;
            }else{
                check = false;
            }
        }
        return check;
    }
}
