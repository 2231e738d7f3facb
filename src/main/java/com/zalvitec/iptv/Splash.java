/*
 * Routes the user at launch. A saved logged flag opens MainWindow at once. Otherwise the splash
 * layout shows, and with no connection a NoConnection dialog appears; with a connection, Login
 * opens after a three-second wait on a background thread.
 */
package com.zalvitec.iptv;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.zalvitec.iptv.connection.Connection;
import com.zalvitec.iptv.preferences.DefaultPreferences;

public class Splash extends AppCompatActivity {

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		boolean logged = new DefaultPreferences(Splash.this).CheckLoging();

		if (logged) {

			startActivity(new Intent(Splash.this, MainWindow.class));
			finish();

		} else {

			setContentView(R.layout.splash);

			Connection connection = new Connection(this);
			boolean isconnecting = connection.isConnectingToInternet();


			if (!isconnecting) {
				new NoConnection(Splash.this).Show();

			} else {

				Thread background = new Thread() {
					public void run() {

						try {

							// Wait for 3 seconds
							int waited = 0;
							// 30 sleeps of 100 ms make up the 3000 ms wait.
							while (waited < 3000) {
								sleep(100);
								waited += 100;
							}

							startActivity(new Intent(Splash.this, Login.class));
							overridePendingTransition(R.anim.fadein, R.anim.fadeout);

						} catch (InterruptedException e) {
							e.printStackTrace();
						} finally {
							// This runs after the wait and after an interrupt alike, so the splash
							// is closed either way.
							finish();
						}
					}
				};
				// start thread
				background.start();

			}
		}
	}
}
