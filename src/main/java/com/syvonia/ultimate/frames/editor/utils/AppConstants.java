/*
 * Holds shared string keys and integer codes as static members; some are final, while others, such
 * as FROM_SCREEN and both result codes, are plain static fields that any class can reassign at
 * runtime.
 */
package com.syvonia.ultimate.frames.editor.utils;

public class AppConstants {

    public static final String PREFERENCES = "preferences";
    public static String FROM_SCREEN = "FROM_SCREEN";
    public static String IMAGE_PATH = "IMAGE_PATH";
    public static String ALREADY_EDITED_IMAGE_PATH = "";
    /**
     * The two result codes differ, 2333 against 2332, so a returned result can be matched to the
     * request that produced it.
     */
    public static int IMAGE_FILTER_RESULT_CODE = 2333;
    public static int IMAGE_PICKER_RESULT_CODE = 2332;

    /**
     * UniqueUserId/DeviceId
     */
    public static  final String DEVICE_ID = "deviceId";

    public static final String  ID = "id";
    public static final String  CATEGORY_ID = "category_id";
    public static final String  CATEGORY_NAME = "category_name";

    public static final String DEFAULT_CATEGORY_NAME= "BirthdayFrames";

    public static final String  BUNDLE_ID = "bundle_id";
    public static final String  BUNDLE_NAME = "bundle_name";
    public static final String  BUNDLE_DOWNLOADS = "bundle_downloads";
    public static String IS_NO_ADS_ENABLED = "IS_NO_ADS_ENABLED";
    public static final String OBJ = "obj";

}
