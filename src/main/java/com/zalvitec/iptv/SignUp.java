/*
 * Collects the sign-up form and posts it to Config.SIGNUP. Clicks on the birth date, sign-up and
 * login views all go through onClick. The birth date opens a DatePickerDialog whose listener
 * stores the date in DOB, sign-up runs ValidateAndSet, and login returns to Login. ValidateAndSet
 * splits the name and checks each field before SignUpRequest sends a form POST behind a blocking
 * progress dialog. A STATUS of "SUCCESS" shows the server message in an alert whose button opens
 * Login and finishes this activity.
 */
package com.zalvitec.iptv;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zalvitec.iptv.async.WebService;
import com.zalvitec.iptv.config.Config;
import com.zalvitec.iptv.connection.Connection;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUp extends AppCompatActivity implements View.OnClickListener {

	Button Login, Signup;
	private EditText Fullname,  password, email,phone;
	TextView birthdate;
	/**
	 * These start as today's date, so the picker first opens on today; afterwards they keep the
	 * last picked date.
	 */
	int day_x;
	int month_x;
	int year_x;

	RadioGroup gendergroup;
	LinearLayout birthdatePicker;
	boolean isconnecting;

	static final int DIALOG_ID = 0;
	Connection connection;
	TextView dob;
	/**
	 * DOB stays a single space when no date was picked, and it is sent as-is in that case.
	 */
	String DOB = " ";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.signup);
		Fullname = findViewById(R.id.fullname);
		password = findViewById(R.id.password);
		email = findViewById(R.id.email);
		phone = findViewById(R.id.phone);

		Signup = findViewById(R.id.signup);
		Login = findViewById(R.id.login);
		birthdate = findViewById(R.id.birthdate);
		gendergroup = findViewById(R.id.radioGroupgender);

		final Calendar cal = Calendar.getInstance();
		month_x = cal.get(Calendar.MONTH);
		year_x = cal.get(Calendar.YEAR);
		day_x = cal.get(Calendar.DAY_OF_MONTH);
		birthdatePicker = findViewById(R.id.birthday);

		birthdate.setOnClickListener(this);

		Signup.setOnClickListener(this);
		Login.setOnClickListener(this);

		connection = new Connection(SignUp.this);
		// Connectivity is read once at creation; SignUpRequest uses this value.
		isconnecting = connection.isConnectingToInternet();

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only DIALOG_ID builds a dialog; the activity creates it once and reuses it on later
		// showDialog calls.
		if (id == DIALOG_ID)
			return new DatePickerDialog(this, birthdatePickerListener, year_x, month_x, day_x);
		return null;
	}

	private DatePickerDialog.OnDateSetListener birthdatePickerListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			year_x = year;
			// monthOfYear is zero-based, hence the +1 below. Picking 5 March 2000 gives month 2
			// and the text "2000-3-5", with no zero padding.
			month_x = monthOfYear;
			day_x = dayOfMonth;

			birthdate.setText(String.valueOf(year_x) + "-" + String.valueOf(month_x + 1) + "-"
					+ String.valueOf(day_x));
			DOB = String.valueOf(year_x) + "-" + String.valueOf(month_x + 1) + "-"
					+ String.valueOf(day_x);

		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.birthdate:
				showDialog(DIALOG_ID);
				break;

			case R.id.signup:
				ValidateAndSet();
				break;


			case R.id.login:

				startActivity(new Intent(this, Login.class));
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
				break;

			default:
				break;
		}
	}


	public void ValidateAndSet(){

		String Fullname = this.Fullname.getText().toString();
		String password = this.password.getText().toString();
		String email = this.email.getText().toString();
		String phone = this.phone.getText().toString();

		String FirstName, LastName;

		// The length check repeats isEmpty here; the other fields need at least two characters.
		if (!Fullname.isEmpty() && Fullname.length() > 0) {
			if (Fullname.contains(" ")) {
				// Splitting on single spaces keeps only the first two words, so "Ann Marie Lee"
				// gives FirstName "Ann" and LastName "Marie". A trailing space, as in "Ann ",
				// leaves one word, so LastName falls back to " ".
				String Names[] = Fullname.split(" ");
				FirstName = Names[0];
				LastName = Names.length > 1 ? Names[1] : " ";
			} else {
				FirstName = Fullname;
				LastName = " ";
			}
			// The checks run in the order name, email, password, phone, and each click marks only
			// the first failing field.
			if (!email.isEmpty() && email.length() > 1) {

					// length() > 1 rejects a one-character value as well as an empty one.
					if (!password.isEmpty() && password.length() > 1) {
						if (!phone.isEmpty() && phone.length() > 1) {
							// The gender that is sent is the label text of the checked radio
							// button.
							RadioButton radioButton = findViewById(gendergroup
									.getCheckedRadioButtonId());
							String gender = radioButton.getText().toString();
							SignUpRequest(FirstName, LastName, email, password, phone, gender, DOB);
						} else {
							this.phone.setError("Provide phone number");
						}
					} else {
						this.password.setError("Provide password");
					}

			} else {
				this.email.setError("Provide email");
			}

		} else {
			this.Fullname.setError("Please provide valid name");
		}
		
	}


	public void SignUpRequest(final String firstname, final String lastname,
							 final String email, final String password, final String phone,
							 final String gender, final String dob) {

		// This uses the connectivity sampled in onCreate, not the current state.
		if (!isconnecting) {
			Toast.makeText(SignUp.this, "Please connect to internet", Toast.LENGTH_LONG).show();
		} else {

			final ProgressDialog dialog = new ProgressDialog(SignUp.this);
			dialog.setMessage("Please wait....");
			dialog.setCancelable(false);
			dialog.show();
			StringRequest request = new StringRequest(Request.Method.POST, Config.SIGNUP,
					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {

							try {
								JSONObject jsonObject = new JSONObject(response);
								String STATUS = jsonObject.optString("STATUS");
								// Each branch dismisses the dialog itself, so every outcome of the
								// reply clears it, including unparseable JSON.
								if (!STATUS.isEmpty() && STATUS.equalsIgnoreCase("SUCCESS")) {
									dialog.dismiss();
									String Message = jsonObject.optString("MESSAGE");

									 ShowAlert(Message);

								} else {
									dialog.dismiss();
									Toast.makeText(SignUp.this, "Something goes Wrong, Please try again.", Toast.LENGTH_LONG)
											.show();
								}
							} catch (JSONException e) {
								dialog.dismiss();
								e.printStackTrace();
							}

						}
					}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError arg0) {
					dialog.dismiss();
					Toast.makeText(SignUp.this, "Something goes Wrong, Please try again.", Toast.LENGTH_LONG)
							.show();
				}
			}) {
				@Override
				protected Map<String, String> getParams() throws AuthFailureError {
					Map<String, String> MyData = new HashMap<String, String>();

					MyData.put("Firstname", firstname);
					MyData.put("Lastname", lastname);
					MyData.put("Email", email);
					MyData.put("Password", password);
					MyData.put("Phone", phone);
					MyData.put("Gender", gender);
					MyData.put("DOB", dob);
					return MyData;
				}
			};

			WebService.Queue(SignUp.this).add(request);
		}

	}


	public void ShowAlert(String msg){

		// The alert uses a custom layout; its dismiss button both closes it and moves on to Login.
		final AlertDialog alertDialog=new AlertDialog.Builder(SignUp.this).create();
		LayoutInflater layoutInflater=LayoutInflater.from(SignUp.this);
		View dialogview=layoutInflater.inflate(R.layout.verifyalert, null);
		alertDialog.setView(dialogview);
		
		Button dismiss=dialogview.findViewById(R.id.dismiss);
		
		TextView message=dialogview.findViewById(R.id.message);
		message.setText(msg);
		
		dismiss.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				alertDialog.dismiss();
				startActivity(new Intent(SignUp.this, Login.class));
				// finish removes SignUp, so Back from Login does not return to the form.
				finish();
				overridePendingTransition(R.anim.right_in, R.anim.stay);
							}
		});
		alertDialog.show();
		
	}

}
