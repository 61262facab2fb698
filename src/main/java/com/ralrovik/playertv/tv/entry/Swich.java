/*
 * Collects app-wide constants: a test-mode switch, a path string and key strings, message ids for
 * top-bar events, and request codes.
 */
package com.ralrovik.playertv.tv.entry;

public class Swich  {
    /**
     * 是否是测试模式
     */
    public static final boolean ISTEST = true;

    public static final String APP_NAME = "/xctvBoxApp";
    public static final String APP_UPDATE_INFO = "xctvBoxAppInfo";
    public static final String BUNDLE_NAME = "BUNDLE_NAME";
    /**
     * Each key string equals its constant name.
     */
    public static final String EXTRA_MODEL = "EXTRA_MODEL";
    public static final String FRAGMENT_EXTRA_MODEL = "FRAGMENT_EXTRA_MODEL";

    /*消息标识*/
    public static final int TopBar_Left = 10002;
    public static final int TopBar_Right = 10003;

    /**
     * The request codes differ from one another, so one result callback can tell which request
     * returned.
     */
    public static final int REQUEST_PERMISSION_CODE = 1001;
    public static final int SELECT_ALBUM = 1004;
    public static final int SELECT_PHOTOGRAPH = 1005;
    public static final int SELECT_RECORDING = 1006;
    public static final int SELECT_ALBUM_VIDEO = 1007;
}
