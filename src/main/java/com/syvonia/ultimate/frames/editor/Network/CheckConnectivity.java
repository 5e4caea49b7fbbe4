package com.syvonia.ultimate.frames.editor.Network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syvonia.ultimate.frames.editor.utils.ShareLiveData;

/** Hands every connectivity change on to ShareLiveData: true when connected. */
public class CheckConnectivity extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Sends false as well, so observers hear both losing and regaining the connection.
        ShareLiveData.getInstance().setValue(NetworkManager.isConnectToInternet(context));
    }
}
