/*
 * Follows the app's own navigation: each activity started through the application is taken off
 * Robolectric's queue and built with its intent. This repeats until none appears within ten
 * seconds, so a run always lasts at least that long. The last screen built is the one reported;
 * earlier ones are left in place, not destroyed.
 */
package com.zalvitec.iptv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import iptvserver.StubServer;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches Splash against the stand-in server under Robolectric, starts each activity
 * that the app asks for as the system would, then prints the screen that shows and saves a picture
 * of it as target/screen.png. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		StubServer server = AppTestBase.serve();
		Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
		Intent next;
		while ((next = nextStartedActivity()) != null) {
			// asSubclass throws ClassCastException if the intent names a class that is not an
			// Activity.
			Class<? extends Activity> activity = Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class);
			// Passing the intent keeps its data and extras available through getIntent().
			screen = Robolectric.buildActivity(activity, next).setup().get();
		}
		System.out.println("The screen that shows: " + screen.getClass().getSimpleName());
		save(screen.getWindow().getDecorView(), "target/screen.png");
		server.stop();
	}

	/** The next activity that the app starts within ten seconds, or null. */
	static Intent nextStartedActivity() {
		try {
			// peek leaves the intent queued, and the catch turns waitFor's timeout into the end of
			// the loop.
			AppTestBase.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		} catch (AssertionError timedOut) {
			return null;
		}
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static void save(View view, String file) throws IOException {
		// Uses the view's laid-out size, and createBitmap throws when either side is 0. The
		// class's NATIVE graphics mode makes the drawing produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Its picture: " + file);
	}
}
