/*
 * Reports whether the device has a connected network through the system ConnectivityManager;
 * CheckConnectivity calls it on each connectivity broadcast.
 */
package com.syvonia.ultimate.frames.editor.Network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkManager {

    /** Whether the device has a connected network. */
    public static boolean isConnectToInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service, no network is reported.
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
