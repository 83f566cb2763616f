/*
 * Stand-in for zbar's net.sourceforge.zbar.Symbol (zbar's native library cannot load here): one
 * decoded barcode, its symbology and its text.
 */
package net.sourceforge.zbar;

/**
 * Only type and text are kept; zbar's Symbol also reports quality and location.
 */
public class Symbol {
    public static final int NONE = 0;
    public static final int I25 = 25;
    public static final int QRCODE = 64;
    public static final int CODE128 = 128;

    private final int type;
    private final String data;

    Symbol(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
