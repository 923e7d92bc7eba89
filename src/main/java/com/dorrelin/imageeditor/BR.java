package com.dorrelin.imageeditor;

/**
 * Ids for binding variables of this module's layouts; each must stay distinct, with _all fixed at
 * 0. Ids 0 to 4 are the ones this module's mapper names in its lookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int checkVisibility = 1;

  public static final int id = 2;

  public static final int viewModal = 3;

  public static final int viewModel = 4;

  public static final int editorViewModel = 5;

  public static final int neonItem = 6;

  public static final int selectedTool = 7;

  public static final int state = 8;
}
