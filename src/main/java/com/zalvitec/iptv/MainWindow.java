/*
 * Fetches the category list once in onCreate, keyed by the session checksum from
 * DefaultPreferences, and fills categoryMetaDatas from the Volley response on the main thread.
 * Only after that does the ViewPager get a CategoryPagerAdapter, an inner class that reads the
 * same list. Page count and titles therefore follow whatever the response held.
 */
package com.zalvitec.iptv;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zalvitec.iptv.async.WebService;
import com.zalvitec.iptv.config.Config;
import com.zalvitec.iptv.model.ChannelCategoryMetaData;
import com.zalvitec.iptv.preferences.DefaultPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the channel categories from Config.CATEGORY as pages of ListChannel grids, after a first
 * "All" page.
 */
public class MainWindow extends AppCompatActivity {

	ViewPager viewPager;
	List<ChannelCategoryMetaData> categoryMetaDatas = new ArrayList<ChannelCategoryMetaData>();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_window);
		viewPager = findViewById(R.id.pager);

		Categories();
	}

	public void Categories() {
		// With no saved session, getValueString gives "", so the request goes out as "?checksum=".
		String url = Config.CATEGORY + "?checksum="
				+ new DefaultPreferences(MainWindow.this).getValueString("checksum");

		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							String STATUS = jsonObject.optString("STATUS");

							// optString gives "" for a missing STATUS, and the match ignores case,
							// so "success" and "SUCCESS" both pass. Any other status leaves the
							// pager without an adapter and shows nothing.
							if (!STATUS.isEmpty() && STATUS.equalsIgnoreCase("success")) {
								JSONArray DATA = jsonObject.getJSONArray("DATA");
								for (int i = 0; i < DATA.length(); i++) {
									JSONObject dATAJsonObject = DATA.getJSONObject(i);

									// getString throws for a missing field, which ends the loop in
									// the catch below: entries already added stay in the list, but
									// the adapter is never set.
									categoryMetaDatas.add(new ChannelCategoryMetaData(
											dATAJsonObject.getString("CATEGORY_ID"),
											dATAJsonObject.getString("CATEGORY_NAME"),
											dATAJsonObject.getString("DEPT_ID"),
											dATAJsonObject.getString("CRCVAL"),
											dATAJsonObject.getString("DESIGN_ID")));
								}

								// Set after the loop, so the adapter's first getCount already sees
								// every category.
								viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager()));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				// A reply that parses but carries a non-success status never reaches here, so it
				// shows no toast.
				Toast.makeText(MainWindow.this, "Something goes wrong Please try Again",
						Toast.LENGTH_LONG).show();
			}
		});

		WebService.Queue(MainWindow.this).add(stringRequest);
	}

	/**
	 * Page 0 is "All" (every channel); page i is category i - 1.
	 */
	public class CategoryPagerAdapter extends FragmentPagerAdapter {

		public CategoryPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// The "All" page passes a single space as its category id.
			if (position == 0) {
				return new ListChannel(" ", "All");
			}
			ChannelCategoryMetaData category = categoryMetaDatas.get(position - 1);
			return new ListChannel(category.getCATEGORY_ID(), category.getCATEGORY_NAME());
		}

		@Override
		public int getCount() {
			// One more than the categories, for the "All" page: three categories give 4 pages, and
			// page 2 shows categoryMetaDatas.get(1).
			return categoryMetaDatas.size() + 1;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return position == 0 ? "All" : categoryMetaDatas.get(position - 1).getCATEGORY_NAME();
		}
	}
}
