package ru.midenix.vitser.note;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "ru.midenix.vitser.note";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "2.6.9";
    public static final int VERSION_CODE = 51;
}
