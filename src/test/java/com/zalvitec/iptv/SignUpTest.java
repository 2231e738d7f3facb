/*
 * Drives SignUp's name check, its birth-date picker, a successful registration and a repeated
 * email; the last two run against this test's StubServer.
 */
package com.zalvitec.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SignUpTest extends AppTestBase {

	@Test
	public void emptyNameGetsItsError() {
		SignUp signUp = Robolectric.buildActivity(SignUp.class).setup().get();
		// Every field is empty, but only the name error is asserted.
		signUp.findViewById(R.id.signup).performClick();

		assertEquals("Please provide valid name",
				((EditText) signUp.findViewById(R.id.fullname)).getError().toString());
	}

	@Test
	public void birthDatePickerFillsTheDate() {
		SignUp signUp = Robolectric.buildActivity(SignUp.class).setup().get();
		signUp.findViewById(R.id.birthdate).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Months are zero-based here, so 2 is March.
		picker.updateDate(2001, 2, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs whatever the button click posted to the main looper before the date is read.
		shadowOf(Looper.getMainLooper()).idle();

		// The expected text shows month + 1, without zero padding.
		assertEquals("2001-3-5", ((TextView) signUp.findViewById(R.id.birthdate)).getText().toString());
		assertEquals("2001-3-5", signUp.DOB);
	}

	@Test
	public void registersAndTheAlertOpensLogin() {
		SignUp signUp = signUp("Ann Lee", "ann@example.org", "secret");

		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Registered ann@example.org. Please log in.",
				((TextView) alert.findViewById(R.id.message)).getText().toString());
		// The alert uses a custom layout, so its message and button are found by id.
		alert.findViewById(R.id.dismiss).performClick();
		assertEquals(Login.class.getName(),
				shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
		assertTrue(signUp.isFinishing());
	}

	@Test
	public void sameEmailAgainShowsTheGenericToast() {
		signUp("Ann Lee", "ann@example.org", "secret");
		// The StubServer refuses the repeat with its own MESSAGE, but the asserted toast is
		// SignUp's fixed text.
		signUp("Ann Other", "ann@example.org", "other");

		assertEquals("Something goes Wrong, Please try again.", ShadowToast.getTextOfLatestToast());
	}
}
