package com.albetix.android.scanner;

public interface OSGalleryScanner {
  /**
   * Setup scanner to accept in gallery barcode types and properties.
   */
  void setupScanner();
  /**
   * Configures the scanner, then opens the image picker.
   */
  void startGallery();

}
