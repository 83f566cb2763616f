/*
 * Declares integer constants naming crop modes, with negative one meaning none.
 */
package com.albetix.android.scanner;

public interface CropMode {
    public int NONE = -1;
    public int LongBarcode = 1;
    public int QRandLongBarcode = 2;
    public int Alternate = 3;
    public int QRnoCrop = 4;
}
