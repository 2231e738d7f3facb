/*
 * Runs Splash without AppTestBase, so no server starts. The three tests cover a saved session, no
 * network and the timed path to Login.
 */
package com.zalvitec.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.zalvitec.iptv.preferences.DefaultPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void loggedInGoesStraightToMainWindow() {
		// Saved before Splash is built, so that setup() already sees the session.
		new DefaultPreferences(RuntimeEnvironment.getApplication()).SavePreferencesBoolean("logged", true);
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

		// No waitFor is used, so MainWindow must be started during setup() rather than after the
		// wait.
		assertEquals(MainWindow.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void offlineShowsNoConnectionAndStays() throws InterruptedException {
		// Clearing the shadow's active network makes the connectivity check report offline.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
				.setActiveNetworkInfo(null);
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.contains("No internet connection"));
		// 3500 ms outlasts the wait of at least 3000 ms asserted below, so a delayed start would
		// already have happened.
		Thread.sleep(3500);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void onlineOpensLoginAfterTheWait() {
		long start = System.currentTimeMillis();
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

		// The wait's thread starts Login and then finishes the splash, so the test waits for both.
		AppTestBase.waitFor(splash::isFinishing);
		Intent login = shadowOf(splash).getNextStartedActivity();
		assertEquals(Login.class.getName(), login.getComponent().getClassName());
		// The elapsed time proves that Login came no sooner than three seconds.
		assertTrue(System.currentTimeMillis() - start >= 3000);
	}
}
