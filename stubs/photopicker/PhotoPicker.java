/*
 * Stand-in for the third-party photo picker whose conventions Utils.requestPhotos keeps (request
 * code 233, the selected paths as an ArrayList<String> under "SELECTED_PHOTOS"); not served here.
 */
package photopicker;

import android.app.Activity;
import android.content.Intent;

public final class PhotoPicker {

    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";

    private PhotoPicker() {
    }

    /** Opens the picker for REQUEST_CODE; maxCount 1 picks one photo, more lets several be ticked. */
    public static void start(Activity activity, int maxCount) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class).putExtra(EXTRA_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
