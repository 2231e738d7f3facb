/*
 * Fetches the channels of one category from Config.CHANNEL and shows them as a three-column
 * staggered grid. The category id and name travel in the fragment's arguments, and onCreateView
 * reads them back before calling Channels. Channels builds a GET URL carrying the saved checksum
 * and queues a Volley request. The response listener parses the DATA array through ChannelList
 * into listMetadatas and binds a ChannelListAdapter to the RecyclerView, with SpacesItemDecoration
 * padding each cell. A network failure shows a toast; a non-success status or malformed JSON
 * leaves the grid empty.
 */
package com.zalvitec.iptv;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zalvitec.iptv.adapter.ChannelListAdapter;
import com.zalvitec.iptv.async.WebService;
import com.zalvitec.iptv.config.Config;
import com.zalvitec.iptv.model.ChannelListMetadata;
import com.zalvitec.iptv.preferences.DefaultPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListChannel extends Fragment {
	View rootView;
	List<ChannelListMetadata> channelListMetadatas = new ArrayList<ChannelListMetadata>();

	List<ChannelListMetadata> listMetadatas;
	ChannelListAdapter adapter;
	RecyclerView recyclerView;
	GridLayoutManager layoutManager;
	StaggeredGridLayoutManager staggeredGridLayoutManager;
	/**
	 * These hold the values read from the arguments; a single space as CATEGORY_ID means no
	 * category filter (see Channels).
	 */
	String CATEGORY_ID, CATEGORY_NAME;

	/**
	 * The category goes into the arguments bundle as well as the fields, so the values survive
	 * when the system recreates the fragment through the no-argument constructor.
	 */
	public ListChannel(String id, String name) {
		super();

		CATEGORY_ID = id;
		CATEGORY_NAME = name;
		Bundle arguments = new Bundle();
		arguments.putString("CATEGORY_ID", id);
		arguments.putString("CATEGORY_NAME", name);
		setArguments(arguments);
	}

	/**
	 * For the system, which recreates the fragment with its arguments; onCreateView reads the
	 * category from them.
	 */
	public ListChannel() {
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.tv_channels, container, false);
		recyclerView = rootView.findViewById(R.id.recyclerViewtvchannels);
		// Reading from the arguments covers both construction paths. This must run before
		// Channels, which reads the CATEGORY_ID field.
		CATEGORY_ID = getArguments().getString("CATEGORY_ID");
		CATEGORY_NAME = getArguments().getString("CATEGORY_NAME");
		Channels(CATEGORY_ID);

		return rootView;
	}

	/**
	 * Builds the URL from the CATEGORY_ID field. For " " it is Config.CHANNEL plus ?checksum=...;
	 * otherwise &CATEGORYID= is appended, so id 7 gives ...?checksum=abc&CATEGORYID=7. The
	 * checksum is the value Login saved in preferences.
	 */
	public void Channels(String Cat_id) {

		try {
			String url = null;
			if (CATEGORY_ID.equalsIgnoreCase(" ")) {
				url = Config.CHANNEL + "?checksum="
						+ new DefaultPreferences(getActivity()).getValueString("checksum");

			} else {
				url = Config.CHANNEL + "?checksum="
						+ new DefaultPreferences(getActivity()).getValueString("checksum")
						+ "&CATEGORYID=" + CATEGORY_ID;
			}

			// A fresh list is made for each call and is filled only once the reply arrives.
			listMetadatas = new ArrayList<ChannelListMetadata>();
			StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {

							Log.i("Creating Response", response);
							try {
								JSONObject jsonObject = new JSONObject(response);
								String STATUS = jsonObject.optString("STATUS");

								// Only a STATUS of "success", in any letter case, fills the grid;
								// any other status is dropped without a message.
								if (!STATUS.isEmpty() && STATUS.equalsIgnoreCase("success")) {
									JSONArray DATA = jsonObject.getJSONArray("DATA");
									// ChannelList throws on the first channel that lacks a key, so
									// one bad entry sends the whole reply to the JSONException
									// catch below.
									listMetadatas.addAll(ChannelList(DATA));

									try {
										ChannelListAdapter adapter = new ChannelListAdapter(listMetadatas, getActivity(), null);
										layoutManager = new GridLayoutManager(getActivity(), 2);

										// Three vertical columns whose cells may differ in height;
										// this manager, not the two-column grid, is the one
										// attached.
										staggeredGridLayoutManager = new StaggeredGridLayoutManager(3,
												StaggeredGridLayoutManager.VERTICAL);

										recyclerView.setLayoutManager(staggeredGridLayoutManager);
										recyclerView.setAdapter(adapter);
										// Adds 10 pixels on every side of each cell, so
										// neighbouring cells sit 20 pixels apart.
										recyclerView.addItemDecoration(new SpacesItemDecoration(10));

									} catch (Exception e) {
										e.printStackTrace();
									}

								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError arg0) {
					Toast.makeText(getActivity(), "Something goes wrong Please try Again",
							Toast.LENGTH_LONG).show();
				}
			});

			// Volley calls onResponse or onErrorResponse later on the main thread, while Channels
			// itself returns at once.
			WebService.Queue(getActivity()).add(stringRequest);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getActivity(), "Something goes wrong Please try Again",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Reads the channels of a Config.CHANNEL reply's DATA array.
	 */
	public static List<ChannelListMetadata> ChannelList(JSONArray DATA) throws JSONException {
		List<ChannelListMetadata> channels = new ArrayList<ChannelListMetadata>();
		// Keeps the array's order; an empty array yields an empty list.
		for (int i = 0; i < DATA.length(); i++) {

			JSONObject dATAJsonObject = DATA.getJSONObject(i);

			// Every key is read with getString, so each must be present; numeric JSON values come
			// back in their string form.
			ChannelListMetadata channelListMetadata = new ChannelListMetadata(
					dATAJsonObject.getString("CHANNEL_ID"),
					dATAJsonObject.getString("CHANNEL_IMAGE"),
					dATAJsonObject.getString("CHANNEL_TITLE"),
					dATAJsonObject.getString("CHANNEL_URL"),
					dATAJsonObject.getString("CATEGORY_ID"),
					dATAJsonObject.getString("COST"),
					dATAJsonObject.getString("PACKAGE_ID"),
					dATAJsonObject.getString("CHANNEL_GROUP_ID"),
					dATAJsonObject.getString("CURRENCY_ID"),
					dATAJsonObject.getString("INSDTTM"),
					dATAJsonObject.getString("DEPT_ID"),
					dATAJsonObject.getString("DESIGN_ID"),
					dATAJsonObject.getString("CRCVAL"));

			channels.add(channelListMetadata);

		}
		return channels;
	}

	public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
		 private int space;

	    public SpacesItemDecoration(int space) {
	      this.space = space;
	    }

			@Override
	    public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
	        // Applied to every item, including those on the outer edges, so the grid also gets a
	        // 10-pixel margin inside the RecyclerView bounds.
	        outRect.left = space;
	        outRect.right = space;
	        outRect.bottom = space;
	        outRect.top = space;
	    }
	}

}
