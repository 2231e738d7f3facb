/*
 * Shows one modal alert whose OK button only dismisses it, since its listener is null.
 */
package com.zalvitec.iptv;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Tells the user that there is no internet connection.
 */
public class NoConnection {

	Context mContext;

	public NoConnection(Context mContext) {
		this.mContext = mContext;
	}

	public void Show() {
		// AlertDialog needs an Activity context here; an application context can't show it.
		new AlertDialog.Builder(mContext)
				.setTitle("No connection")
				.setMessage("No internet connection. Please connect to internet and try again.")
				.setPositiveButton("OK", null)
				.show();
	}
}
