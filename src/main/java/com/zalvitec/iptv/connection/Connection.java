/*
 * Asks the system's connectivity service whether an active network is connected; mContext is used
 * only to reach that service.
 */
package com.zalvitec.iptv.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Connection {

    Context mContext;

    public Connection(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * True when the active network is connected.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
