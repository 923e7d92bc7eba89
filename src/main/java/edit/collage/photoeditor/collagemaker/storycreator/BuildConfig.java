package edit.collage.photoeditor.collagemaker.storycreator;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "collagemaker.photoeditor.postcreator";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 147;
  public static final String VERSION_NAME = "1.0.147";
}
