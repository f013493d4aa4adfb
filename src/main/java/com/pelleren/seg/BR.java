/*
 * Ids of bindable fields; _all (0) means every field changed.
 */
package com.pelleren.seg;

public class BR {
  public static final int _all = 0;

  public static final int isEmpty = 1;

  public static final int viewType = 2;
}
