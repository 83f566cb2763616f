package com.garrovo.mspshop;

/**
 * Build constants, as the Android build would generate them. TESTING_MODE opens the sample screen
 * from the welcome texts; a testing build is started with -Dmspshop.testingMode=true.
 */
public final class BuildConfig {
    public static final boolean TESTING_MODE = Boolean.getBoolean("mspshop.testingMode");

    private BuildConfig() {
    }
}
