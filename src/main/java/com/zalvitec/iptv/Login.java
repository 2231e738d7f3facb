/*
 * Signs a user in. The login button checks that both trimmed fields are non-empty and that a
 * connection was seen at startup, then LoginService posts the credentials to Config.LOGIN_URL
 * behind a blocking progress dialog. On a SUCCESS of "TRUE", the reply's MESSAGE object supplies
 * checksum, FIRSTNAME and USERID, which are saved to preferences with the logged flag. MainWindow
 * then opens and this activity finishes. A refused login shows the server's MESSAGE text, a
 * network error shows a generic toast, and the sign-up button opens SignUp.
 */
package com.zalvitec.iptv;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zalvitec.iptv.async.WebService;
import com.zalvitec.iptv.config.Config;
import com.zalvitec.iptv.connection.Connection;
import com.zalvitec.iptv.preferences.DefaultPreferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Login extends AppCompatActivity {

	Button login_, signup_;
	public EditText username,password;
	Connection connection;
	boolean isconnection;
	ProgressDialog progressDialog;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		login_=findViewById(R.id.loginbtn);
		signup_=findViewById(R.id.sigupbtn);

		username=findViewById(R.id.username);
		password=findViewById(R.id.password);


		connection = new Connection(Login.this);
		// Connectivity is sampled once here, and every later login attempt uses this value even if
		// the network has changed since.
		isconnection = connection.isConnectingToInternet();

		signup_.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				startActivity(new Intent(Login.this, SignUp.class));
				overridePendingTransition(R.anim.bottom_in, R.anim.stay);
			}
		});
		
		login_.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Trimming makes input of only spaces count as empty, so it fails the check below.
				String USERNAME =username.getText().toString().trim();
				String PASSWORD =password.getText().toString().trim();

				if (!USERNAME.isEmpty() && USERNAME.length() > 0) {
					if (!PASSWORD.isEmpty() && PASSWORD.length() > 0) {
						if (isconnection) {
							LoginService(USERNAME, PASSWORD);
						}else {
							Toast.makeText(Login.this, "Please connect to internet", Toast.LENGTH_LONG).show();
						}
					} else {
						password.setError("Password can not be empty");
					}

				} else {
					username.setError("Please provide valid Username");
				}

			}
		});

		
	}



	public void LoginService(final String Username, final String Password) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Please wait....");
		// The dialog can't be cancelled, so the user waits until one of the two listeners
		// dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.show();
		StringRequest stringRequest = new StringRequest(Request.Method.POST, Config.LOGIN_URL,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						progressDialog.dismiss();


						try {
							JSONObject jsonObject = new JSONObject(response);
							String SUCCESS = jsonObject.optString("SUCCESS");
							// Any letter case passes, e.g. "true" or "True".
							if (!SUCCESS.isEmpty() && SUCCESS.equalsIgnoreCase("TRUE")) {
								JSONObject Message = jsonObject.getJSONObject("MESSAGE");

								String checksum = Message.getString("checksum");
								String FIRSTNAME = Message.getString("FIRSTNAME");
								String USERID = Message.getString("USERID");


								DefaultPreferences defaultPreferences = new DefaultPreferences(Login.this);
								defaultPreferences.SavePreferences("checksum", checksum);
								defaultPreferences.SavePreferences("FIRSTNAME",FIRSTNAME);
								defaultPreferences.SavePreferences("USERID",USERID);
								// Splash reads this logged flag to go straight to MainWindow on
								// later starts.
								defaultPreferences.SavePreferencesBoolean("logged",true);

								startActivity(new Intent(Login.this, MainWindow.class));
								// Finishing removes Login from the back stack, so Back from
								// MainWindow does not return here.
								finish();


							} else {
								String MESSAGE = jsonObject.optString("MESSAGE");
								Toast.makeText(Login.this, MESSAGE, Toast.LENGTH_LONG).show();

							}

						} catch (JSONException e) {
							// A reply that is not JSON, or lacks the expected MESSAGE keys, ends
							// here with only a stack trace; the dialog was already dismissed
							// above.
							e.printStackTrace();
						}

					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				progressDialog.dismiss();
				Toast.makeText(Login.this, "Something goes Wrong, Please try again.", Toast.LENGTH_LONG).show();
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();

				params.put("USERNAME", Username);
				params.put("PASSWORD", Password);
				params.put("feapl", "true");
				params.put("LOGINSUBMIT", "null");

				return params;
			}
		};

		WebService.Queue(this).add(stringRequest);
	}

}
