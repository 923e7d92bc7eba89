/*
 * Declares an empty final class that carries only its name.
 */
package edit.collage.photoeditor.collagemaker.storycreator;

public final class CollageApp_ComponentTreeDeps {
}
