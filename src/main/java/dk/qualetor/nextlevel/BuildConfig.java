package dk.qualetor.nextlevel;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "dk.qualetor.nextlevel.free";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "freeFlavor";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "3.2.2";
  public static final boolean PAID_VERSION = false;
}
