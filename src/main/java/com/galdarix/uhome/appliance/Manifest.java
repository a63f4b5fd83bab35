/*
 * Holds the app's custom permission name as a compile-time constant for code to reference.
 */
package com.galdarix.uhome.appliance;

public final class Manifest {

  public static final class permission {

    /**
     * 极光推送安全性权限
     */
    public static final String JPUSH_MESSAGE = "com.galdarix.uhome.appliance.permission.JPUSH_MESSAGE";
  }
}
