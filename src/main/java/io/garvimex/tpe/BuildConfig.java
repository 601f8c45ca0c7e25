package io.garvimex.tpe;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "io.garvimex.tpe";
  public static final String BUILD_TYPE = "release";
  public static final String APP_CODE_NAME = "TPE";
  public static final int VERSION_CODE = 230200900;
  public static final String VERSION_NAME = "23.02";
  // Fields from build type: release
  public static final String DAEMON_CHECK_UPDATE_ENDPOINT = "https://docs.vendor.example/";
}
