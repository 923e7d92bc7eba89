/*
 * Integer ids for data binding variables; _all, which is 0, stands for every property at once.
 */
package com.ixrovel.themelibrary;

public class BR {
  public static final int _all = 0;

  public static final int checkVisibility = 1;

  public static final int id = 2;

  public static final int viewModal = 3;

  public static final int viewModel = 4;
}
