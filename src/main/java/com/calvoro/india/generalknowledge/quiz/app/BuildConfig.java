package com.calvoro.india.generalknowledge.quiz.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calvoro.india.generalknowledge.quiz.app";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.65";
  public static final int VERSION_CODE = 168;
}
