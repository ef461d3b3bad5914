package com.tj.base.utils;

/**
 * Build settings of the base module. DEBUG is false as in the module's release variant, the one
 * the app is built against: Constant then names the online addresses and BusinessLoginActivity
 * fills in no test account. LOGDEBUG turns on LogApp and greenDAO's SQL log.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean LOGDEBUG = true;
}
