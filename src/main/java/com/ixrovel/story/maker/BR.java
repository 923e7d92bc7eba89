package com.ixrovel.story.maker;

/**
 * A convenience class to access generated variables.
 * <p>
 * These variables are used by the data binding library to bind views with the data.
 */
public class BR {
  /**
   * Zero is reserved for _all; each named binding variable gets its own id.
   */
  public static final int _all = 0;

  public static final int checkVisibility = 1;

  public static final int id = 2;

  public static final int viewModal = 3;

  public static final int viewModel = 4;
}
