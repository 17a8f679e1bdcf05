/*
 * Holds the app's link strings and the share messages built from them. Each message is a fixed
 * sentence followed by a link and a trailing line. The fields are static but not final. The
 * derived strings are built once, when the class loads, so a later change to APP_URL or Open_Url
 * does not reach them.
 */
package com.calvoro.india.generalknowledge.quiz.app;

public class Constant {

    public static String APP_URL = "https://tinyurl.com/y5yb7hsb";
    public static String Open_Url = "https://quiz-app.example/share";
    public static String RATE_ME = "https://play.google.com/store/apps/details?id=com.calvoro.india.generalknowledge.quiz.app";

    /**
     * This copies the value APP_URL has at class load, not a live reference to the field.
     */
    public static String RATE = APP_URL;

    public static String SHARE_FACT = "Download this app for more facts.\n"+Open_Url+"\n ";
    public static String SHARE_CONTENT = "Play amazing Quiz in this app. Download now:\n" + APP_URL +"\n- ";

    /**
     * The bronze, silver and gold messages are numbered without a suffix, _2 and _3 in turn.
     */
    public static String SHARE_CONTENT_MEDAL= "I have won a Bronze Medal in Quiz now it's your turn to test your knowledge about India:\n" + APP_URL +"\n- ";
    public static String SHARE_CONTENT_MEDAL_2= "I have won a Silver Medal in Quiz now it's your turn to test your knowledge about India:\n" + APP_URL +"\n- ";
    public static String SHARE_CONTENT_MEDAL_3= "I have won a Gold Medal in Quiz now it's your turn to test your knowledge about India:\n" + APP_URL +"\n- ";
    public static String SHARE_CONTENT_MEDAL_4= "Play daily current affairs amazing Quiz in this app. Download now:\n" + APP_URL +"\n- ";
    public static String SHARE_CONTENT_MEDAL_5= " Play amazing Quiz in this app. Download now:\n" + APP_URL +"\n- ";
    /**
     * This begins mid-sentence with a leading space, so it only reads correctly after other text.
     */
    public static String SHARE_CERT= " in GK Quiz app. Download now:\n" + APP_URL +"\n- ";
}
