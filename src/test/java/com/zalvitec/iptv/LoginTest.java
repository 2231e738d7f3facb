/*
 * Drives Login through its field checks, an offline attempt, a successful login after sign-up and
 * a wrong password, each against this test's own StubServer.
 */
package com.zalvitec.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.zalvitec.iptv.preferences.DefaultPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

	@Test
	public void refusesAnEmptyFieldAndAMissingConnection() {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		login.findViewById(R.id.loginbtn).performClick();
		// Both fields are empty on this first click, yet only the username error is asserted.
		assertEquals("Please provide valid Username", login.username.getError().toString());

		login.username.setText("ann@example.org");
		// Three spaces are asserted to count as an empty password.
		login.password.setText("   ");
		login.findViewById(R.id.loginbtn).performClick();
		assertEquals("Password can not be empty", login.password.getError().toString());

		// Clearing the shadow's active network makes every later connectivity check in this test
		// report offline.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
				.setActiveNetworkInfo(null);
		Login offline = Robolectric.buildActivity(Login.class).setup().get();
		offline.username.setText("ann@example.org");
		offline.password.setText("secret");
		offline.findViewById(R.id.loginbtn).performClick();
		assertEquals("Please connect to internet", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(offline).getNextStartedActivity());
	}

	@Test
	public void registeredUserLogsInAndOpensMainWindow() {
		signUp("Ann Lee", "ann@example.org", "secret");
		Login login = logIn("ann@example.org", "secret");

		DefaultPreferences preferences = new DefaultPreferences(login);
		assertTrue(preferences.CheckLoging());
		// The checksum is the value MainWindow sends with its category request.
		assertFalse(preferences.getValueString("checksum").isEmpty());
		// The session holds "Ann" as first name, although the full name entered was "Ann Lee".
		assertEquals("Ann", preferences.getValueString("FIRSTNAME"));
		assertFalse(preferences.getValueString("USERID").isEmpty());
		assertEquals(MainWindow.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		// Login finishes itself, so Back from MainWindow does not return to it.
		assertTrue(login.isFinishing());
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() {
		signUp("Ann Lee", "ann@example.org", "secret");
		Login login = logIn("ann@example.org", "wrong");

		// The toast carries the server's MESSAGE unchanged, unlike SignUp, whose failure toast is
		// fixed text.
		assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast());
		assertFalse(new DefaultPreferences(login).CheckLoging());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void signUpButtonOpensSignUp() {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		login.findViewById(R.id.sigupbtn).performClick();

		assertEquals(SignUp.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}
}
