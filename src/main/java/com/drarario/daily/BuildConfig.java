package com.drarario.daily;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.drarario.camera.starlight";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "camera_starlight";
  public static final int VERSION_CODE = 106;
  public static final String VERSION_NAME = "1.0.6";
  public static final String CHANNEL = "android_camera_starlight";
}
