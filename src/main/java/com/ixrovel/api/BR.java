package com.ixrovel.api;

/**
 * Ids for binding variables; each must stay distinct, with _all fixed at 0.
 */
public class BR {
  public static final int _all = 0;

  public static final int id = 1;

  public static final int viewModal = 2;
}
