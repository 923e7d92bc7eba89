/*
 * Declares one method taking a CollageApp, which SingletonC inherits and must implement.
 */
package edit.collage.photoeditor.collagemaker.storycreator;

public interface CollageApp_GeneratedInjector {
  void injectCollageApp(CollageApp collageApp);
}
