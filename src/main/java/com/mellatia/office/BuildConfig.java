package com.mellatia.office;

/**
 * This class is generated per project/library and contains
 * all necessary Java constants of the app/library. Library
 * Java sources should only reference these constants.
 */
public final class BuildConfig {

    // global constants
    public static final String LIBRARY_PACKAGE_NAME = "com.mellatia.office";
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String BUILD_TYPE = "debug";
    public static final boolean GOOGLE_PLAY_ENABLED = false;
    public static final String GIT_COMMIT = "6e7f3465aa";
}
