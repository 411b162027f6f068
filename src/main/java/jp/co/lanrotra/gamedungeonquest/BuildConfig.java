package jp.co.lanrotra.gamedungeonquest;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "jp.co.lanrotra.gamedungeonquest";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 173;
  public static final String VERSION_NAME = "2.9.38";
}
