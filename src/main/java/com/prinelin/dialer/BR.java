/*
 * Integer ids that data binding uses to name layout variables in setters and change notices. The
 * ids run from 1 in alphabetical order of the variable names, and each must stay unique.
 */
package com.prinelin.dialer;

/** Data-binding ids of the app's layout variables (0 stands for every property). */
public class BR {
  public static final int _all = 0;
  public static final int acceptClickListener = 1;
  public static final int cancelClickListener = 2;
  public static final int cardEnabled = 3;
  public static final int cardValid = 4;
  public static final int content = 5;
  public static final int item = 6;
  public static final int loading = 7;
  public static final int observer = 8;
  public static final int price = 9;
  public static final int viewContent = 10;
  public static final int viewModel = 11;
}
