/*
 * Hilt entry point that fills in a TemplateSelectionScreen's injected fields.
 */
package edit.collage.photoeditor.collagemaker.storycreator.NotificationClicked;

public interface TemplateSelectionScreen_GeneratedInjector {
  void injectTemplateSelectionScreen(TemplateSelectionScreen templateSelectionScreen);
}
