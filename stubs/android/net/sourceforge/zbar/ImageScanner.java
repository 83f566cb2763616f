/*
 * Stand-in for zbar's net.sourceforge.zbar.ImageScanner (zbar's native library cannot load here):
 * scans the crop of a "Y800" image for every enabled symbology (Code 128, Interleaved 2 of 5, QR)
 * by handing the decoding to ZXing. The density settings are accepted; ZXing picks its own rows.
 */
package net.sourceforge.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImageScanner {
    /**
     * Only these three symbologies exist here: setConfig ignores any other, and scanImage never
     * reports one, whereas zbar also decodes EAN, UPC, Code 39 and others.
     */
    private static final Map<Integer, BarcodeFormat> FORMATS = new LinkedHashMap<>();
    static {
        FORMATS.put(Symbol.I25, BarcodeFormat.ITF);
        FORMATS.put(Symbol.QRCODE, BarcodeFormat.QR_CODE);
        FORMATS.put(Symbol.CODE128, BarcodeFormat.CODE_128);
    }

    /** As in zbar, every symbology starts enabled. */
    private final List<Integer> enabled = new ArrayList<>(FORMATS.keySet());
    private SymbolSet results = new SymbolSet(new ArrayList<Symbol>());

    public void setConfig(int symbology, int config, int value) {
        if (config != Config.ENABLE) return;
        List<Integer> symbologies = new ArrayList<>();
        if (symbology == Symbol.NONE) symbologies.addAll(FORMATS.keySet());
        else if (FORMATS.containsKey(symbology)) symbologies.add(symbology);
        enabled.removeAll(symbologies);
        if (value != 0) enabled.addAll(symbologies);
    }

    /** Returns the number of symbols found, or -1 for an image that is not "Y800". */
    public int scanImage(Image image) {
        List<Symbol> found = new ArrayList<>();
        results = new SymbolSet(found);
        if (!"Y800".equals(image.getFormat()) || image.getBytes() == null) return -1;
        if (enabled.isEmpty() || image.getCropWidth() == 0 || image.getCropHeight() == 0) return 0;
        List<BarcodeFormat> formats = new ArrayList<>();
        for (int symbology : enabled) formats.add(FORMATS.get(symbology));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.getBytes(), image.getWidth(),
                image.getHeight(), image.getCropX(), image.getCropY(), image.getCropWidth(), image.getCropHeight(), false);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            Result[] results = new GenericMultipleBarcodeReader(reader).decodeMultiple(
                    new BinaryBitmap(new HybridBinarizer(source)), hints);
            // zbar finds symbols line by line from the top and lists the last one found first.
            Arrays.sort(results, Comparator.comparingDouble((Result r) -> corner(r, false)).thenComparingDouble(r -> corner(r, true)));
            for (Result result : results) {
                for (Map.Entry<Integer, BarcodeFormat> format : FORMATS.entrySet()) {
                    if (format.getValue() == result.getBarcodeFormat()) found.add(0, new Symbol(format.getKey(), result.getText()));
                }
            }
        } catch (NotFoundException e) {
            // no symbol in the crop
        }
        return found.size();
    }

    /** The smallest y (or x) of the points where the symbol was found. */
    private static float corner(Result result, boolean x) {
        float min = Float.MAX_VALUE;
        if (result.getResultPoints() != null) {
            for (ResultPoint point : result.getResultPoints()) {
                if (point != null) min = Math.min(min, x ? point.getX() : point.getY());
            }
        }
        return min;
    }

    public SymbolSet getResults() {
        return results;
    }
}
