/*
 * Assigns fixed integer ids from 0 to 7 to named fields such as data, entry, view and vm, with
 * _all as 0.
 */
package com.ralrovik.playertv.tv;

public class BR {
  public static final int _all = 0;

  public static final int category = 1;

  public static final int data = 2;

  public static final int entry = 3;

  public static final int info = 4;

  public static final int str = 5;

  public static final int view = 6;

  public static final int vm = 7;
}
