package com.albetix.android.scanner;

/**
 * Set supported barcode types prior to starting the scanner.
 */

public interface OSScanner {
  void setModes(final int[] modeArray);

  void startScanning();

  void stopScanning();

  boolean isScanning();

  /**
   * Takes a boxed Boolean, so callers may pass null.
   */
  boolean setMultipleScan(final Boolean multi);
}
