/*
 * Each test gets a fresh StubServer from startServer and loses it in stopServer. serve() repoints
 * the static Config URLs at that server before any activity builds a request. Users and checksums
 * live in the server object, so each test starts with no accounts and must call signUp before a
 * successful logIn. The helpers build real activities, click their buttons and poll with waitFor
 * until the app's asynchronous reply shows.
 */
package com.zalvitec.iptv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.EditText;

import com.zalvitec.iptv.config.Config;
import com.zalvitec.iptv.preferences.DefaultPreferences;

import iptvserver.StubServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs each test against its own stand-in server, with Config pointed at it, and drives the
 * app's screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	StubServer server;

	@Before
	public void startServer() throws IOException {
		server = serve();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static StubServer serve() throws IOException {
		// Port 0 lets the system choose a free port, which is read back through port().
		StubServer server = new StubServer(Paths.get("stubs"), 0);
		String base = "http://127.0.0.1:" + server.port() + "/iptvfe/";
		Config.LOGIN_URL = base + "login.php";
		Config.SIGNUP = base + "registration.php";
		Config.CATEGORY = base + "form_channel_category.class.php";
		Config.CHANNEL = base + "form_channel_detail.class.php";
		Config.IMG_BASE = base + "FormEngine/usercontent/";
		return server;
	}

	/** Idles the main looper, where Volley delivers, until done holds or ten seconds pass. */
	static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			// Under Robolectric, tasks posted to the main looper run only when it is idled, so
			// without this the responses would never be delivered.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// Throws AssertionError on timeout, which is exactly what LaunchApp.nextStartedActivity
		// catches.
		assertTrue("timed out", done.getAsBoolean());
	}

	/** Fills the sign-up form, sends it and waits for the alert or the toast it answers with. */
	static SignUp signUp(String name, String email, String password) {
		SignUp signUp = Robolectric.buildActivity(SignUp.class).setup().get();
		((EditText) signUp.findViewById(R.id.fullname)).setText(name);
		((EditText) signUp.findViewById(R.id.email)).setText(email);
		((EditText) signUp.findViewById(R.id.password)).setText(password);
		((EditText) signUp.findViewById(R.id.phone)).setText("0123456789");
		// Clears earlier toasts, so that only a toast raised by this click ends the wait.
		ShadowToast.reset();
		signUp.findViewById(R.id.signup).performClick();
		// null is also not a ProgressDialog, so this wait relies on the click itself showing a
		// ProgressDialog at once.
		waitFor(() -> ShadowToast.getLatestToast() != null
				|| !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return signUp;
	}

	/** Logs in on the Login screen and waits for the session or the toast it answers with. */
	static Login logIn(String email, String password) {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		login.username.setText(email);
		login.password.setText(password);
		ShadowToast.reset();
		login.findViewById(R.id.loginbtn).performClick();
		// The wait ends once the login reply has been saved as a session, or once a toast such as
		// the wrong-password one appears.
		waitFor(() -> ShadowToast.getLatestToast() != null || new DefaultPreferences(login).CheckLoging());
		return login;
	}
}
