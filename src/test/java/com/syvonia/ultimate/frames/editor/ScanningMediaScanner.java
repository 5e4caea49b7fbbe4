package com.syvonia.ultimate.frames.editor;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

/** The device's media scanner for a test: each scanned file is reported done at once. */
@Implements(MediaScannerConnection.class)
public class ScanningMediaScanner {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        // A null path list or a null callback ends the call with nothing reported, rather than
        // throwing.
        if (paths == null || callback == null) return;
        // Each path is reported at once, on the caller's thread, with a file URI built from the
        // path itself.
        for (String path : paths) callback.onScanCompleted(path, Uri.fromFile(new File(path)));
    }
}
