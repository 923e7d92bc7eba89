/*
 * Declares an empty public class with no fields or methods.
 */
package edit.collage.photoeditor.collagemaker.storycreator;

public class DataBindingTriggerClass {
}
