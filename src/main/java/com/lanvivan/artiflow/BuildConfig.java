package com.lanvivan.artiflow;

/**
 * Stand-in for the class the Android Gradle plugin generates (this build is Maven). INTERS_ID is
 * Google's public sample interstitial unit; no real ad is shown here (the ads SDK is a stand-in).
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.lanvivan.artiflow";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String INTERS_ID = "ca-app-pub-3940256099942544/1033173712";

    private BuildConfig() {
    }
}
