/*
 * Starts playback in onCreate, then passes this activity, which implements VolleyResponse, to
 * WebService to request the channel list. The list is wired up only when VolleyResponse(String)
 * receives a reply whose STATUS is success. This class reads only the intent's data, not its
 * extras.
 */
package com.zalvitec.iptv.exo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.zalvitec.iptv.ListChannel;
import com.zalvitec.iptv.R;
import com.zalvitec.iptv.VolleyResponse;
import com.zalvitec.iptv.adapter.MiniChannelListAdapter;
import com.zalvitec.iptv.async.WebService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plays the stream whose URL is the intent's data, with every channel in a horizontal list below
 * it; tapping one of them plays that channel.
 */
public class PlayerActivity extends AppCompatActivity implements VolleyResponse {

	VideoView videoView;
	RecyclerView recyclerView;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player);
		videoView = findViewById(R.id.video);
		recyclerView = findViewById(R.id.channels);

		MediaController mediaController = new MediaController(this);
		// Anchoring to the video places the play and seek controls over it.
		mediaController.setAnchorView(videoView);
		videoView.setMediaController(mediaController);
		videoView.setVideoURI(getIntent().getData());
		videoView.start();

		// Playback does not wait for this request, and a non-success reply leaves the list empty
		// while the video keeps running.
		new WebService(this, this).FetchChannels();
	}

	@Override
	public void VolleyResponse(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			String STATUS = jsonObject.optString("STATUS");

			if (!STATUS.isEmpty() && STATUS.equalsIgnoreCase("success")) {
				// The layout manager is set only here, so until a successful reply the
				// RecyclerView lays out nothing.
				recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
				recyclerView.setAdapter(new MiniChannelListAdapter(
						ListChannel.ChannelList(jsonObject.getJSONArray("DATA")), this, recyclerView));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
