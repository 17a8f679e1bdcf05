/*
 * Defines two action strings whose values match their constant names.
 */
package com.calvoro.india.generalknowledge.quiz.app;

public class AppConstant {

    public static final String YES_ACTION = "YES_ACTION";
    public static final String STOP_ACTION = "STOP_ACTION";
}
