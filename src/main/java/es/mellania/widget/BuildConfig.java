package es.mellania.widget;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public final static boolean DEBUG = true;
    public final static String BUILD_TYPE = "debug";
    public final static int VERSION_CODE = 1;
    public final static String VERSION_NAME = "1.0";
}
