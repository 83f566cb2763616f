/*
 * Stand-in for zbar's net.sourceforge.zbar.Config (zbar's native library cannot load here): the
 * configuration keys the scanner component passes to ImageScanner.setConfig.
 */
package net.sourceforge.zbar;

public class Config {
    public static final int ENABLE = 0;
    public static final int X_DENSITY = 0x100;
    public static final int Y_DENSITY = 0x101;
}
