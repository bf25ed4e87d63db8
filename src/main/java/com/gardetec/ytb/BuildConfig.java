package com.gardetec.ytb;

/**
 * Written by hand in place of the build-generated class: only the field the app reads.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
}
