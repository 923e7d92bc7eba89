package edit.collage.photoeditor.collagemaker.storycreator;

import app.BaseApplication;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The application named in the manifest. Everything it does comes from its generated base
 * Hilt_CollageApp (component and injection) and BaseApplication (process-wide set-up).
 */
@HiltAndroidApp(BaseApplication.class)
public class CollageApp extends Hilt_CollageApp {
}
