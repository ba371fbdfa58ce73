package com.ellelix.yunke;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ellelix.yunke";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1134;
  public static final String VERSION_NAME = "1.1.34";
  public static final String OAK = "YOUR_OAK";
  public static final String UTSVersion = "39353745333646";
}
