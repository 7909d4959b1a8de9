/*
 * Declares the app's custom message permission name as one string constant.
 */
package com.mirerio.mins.jam8;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE="com.mirerio.mins.jam8.permission.JPUSH_MESSAGE";
  }
}
