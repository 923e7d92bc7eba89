package app;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import edit.collage.photoeditor.collagemaker.storycreator.AppOpenManager;
import com.ixrovel.shop.ShopContextWrapper;
import com.ixrovel.themelibrary.GlobalContextWrapper;

/**
 * Base of the app's Application (Hilt_CollageApp extends it). onCreate runs after Hilt injection
 * and sets up what the whole process reads: the contexts the theme and shop code keep, and
 * Firebase, which must be initialized before any FirebaseRemoteConfig.getInstance() call.
 */
public abstract class BaseApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    GlobalContextWrapper.context = this;
    ShopContextWrapper.context = this;
    FirebaseApp.initializeApp(this);
    new AppOpenManager(this);
  }
}
