/*
 * Holds fixed integer ids: _all is 0, and the four named properties take 1 through 4.
 */
package edit.collage.photoeditor.collagemaker.storycreator;

public class BR {
  public static final int _all = 0;

  public static final int checkVisibility = 1;

  public static final int id = 2;

  public static final int viewModal = 3;

  public static final int viewModel = 4;
}
