/*
 * Stand-in for zbar's net.sourceforge.zbar.Image (zbar's native library cannot load here): an image
 * in "Y800" (8-bit grey, as the first plane of a camera's NV21 frame) or "RGB4" (one int per pixel)
 * with an optional crop rectangle.
 */
package net.sourceforge.zbar;

public class Image {
    private final int width;
    private final int height;
    private final String format;
    private byte[] bytes;
    private int[] pixels;
    private int cropX, cropY, cropWidth, cropHeight;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
        setCrop(0, 0, width, height);
    }

    public void setData(byte[] data) {
        bytes = data;
    }

    public void setData(int[] data) {
        pixels = data;
    }

    /** The rectangle is clipped to the image, as zbar does. */
    public void setCrop(int x, int y, int w, int h) {
        cropX = Math.max(0, Math.min(x, width));
        cropY = Math.max(0, Math.min(y, height));
        cropWidth = Math.max(0, Math.min(w, width - cropX));
        cropHeight = Math.max(0, Math.min(h, height - cropY));
    }

    /** Only "Y800" is made: from "RGB4" pixels by their luminance, from "Y800" as a copy. */
    public Image convert(String format) {
        if (!"Y800".equals(format)) throw new UnsupportedOperationException("convert to " + format);
        Image grey = new Image(width, height, format);
        grey.setCrop(cropX, cropY, cropWidth, cropHeight);
        if (pixels != null) {
            byte[] luminance = new byte[width * height];
            for (int i = 0; i < luminance.length; i++) {
                int p = pixels[i];
                luminance[i] = (byte) ((((p >> 16) & 0xff) + 2 * ((p >> 8) & 0xff) + (p & 0xff)) / 4);
            }
            grey.setData(luminance);
        } else {
            grey.setData(bytes);
        }
        return grey;
    }

    public void destroy() {
        bytes = null;
        pixels = null;
    }

    /**
     * These getters are package-private and serve ImageScanner; zbar's Image has public getWidth,
     * getHeight, getFormat, getData and getCrop instead.
     */
    int getWidth() { return width; }
    int getHeight() { return height; }
    String getFormat() { return format; }
    byte[] getBytes() { return bytes; }
    int getCropX() { return cropX; }
    int getCropY() { return cropY; }
    int getCropWidth() { return cropWidth; }
    int getCropHeight() { return cropHeight; }
}
