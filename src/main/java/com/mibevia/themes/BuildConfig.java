package com.mibevia.themes;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  /** Whether the library is built in debug mode. */
  public static final boolean DEBUG = false;
}
