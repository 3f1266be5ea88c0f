package com.valdafen.ss2_react_sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.valdafen.ss2_react_sdk";
  public static final String BUILD_TYPE = "release";
}
