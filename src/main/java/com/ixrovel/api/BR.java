package com.ixrovel.api;

public class BR {
  public static final int _all = 0;

  public static final int id = 1;

  public static final int viewModal = 2;
}
