/*
 * Holds the app's custom permission names as string constants for use in code.
 */
package com.tj.tcm;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.tj.tcm.permission.JPUSH_MESSAGE";
    public static final String RECEIVE_MSG = "com.tj.tcm.permission.RECEIVE_MSG";
  }
}
