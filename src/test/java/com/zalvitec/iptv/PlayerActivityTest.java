/*
 * Opens PlayerActivity with the same intent shape that a channel tap in MainWindow produces. It
 * then checks the video source, the mini channel list, the reuse of Volley's threads and the error
 * toast.
 */
package com.zalvitec.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.VideoView;

import com.android.volley.NetworkDispatcher;
import com.zalvitec.iptv.async.WebService;
import com.zalvitec.iptv.exo.PlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PlayerActivityTest extends AppTestBase {

	@Test
	public void playsTheChannelAndSwitchesFromTheMiniList() {
		// Logging in first gives the channel request a valid checksum.
		signUp("Ann Lee", "ann@example.org", "secret");
		logIn("ann@example.org", "secret");
		PlayerActivity player = play();

		VideoView video = player.findViewById(R.id.video);
		assertEquals("http://streams.example/live/21/index.m3u8", shadowOf(video).getVideoURIString());
		assertTrue(video.isPlaying());

		RecyclerView channels = player.findViewById(R.id.channels);
		// More than one child is needed, because the tap below goes to the second channel.
		waitFor(() -> channels.getAdapter() != null && channels.getChildCount() > 1);
		// getItemCount counts all six channels, not only the visible ones.
		assertEquals(6, channels.getAdapter().getItemCount());
		channels.getChildAt(1).findViewById(R.id.channelbg).performClick();
		Intent next = shadowOf(player).getNextStartedActivity();
		assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("http://streams.example/live/12/index.m3u8", next.getDataString());

		// RequestQueue.start() spawns NetworkDispatcher threads, so an unchanged count shows that
		// a second FetchChannels reuses a running queue instead of starting another.
		long dispatchers = dispatchers();
		new WebService(player, player).FetchChannels();
		assertEquals(dispatchers, dispatchers());
	}

	@Test
	public void aChannelListThatFailsToLoadIsToldToTheUser() {
		// With the server stopped, the request fails to connect, and that failure reaches the user
		// as a toast.
		server.stop();
		ShadowToast.reset();
		play();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Something goes wrong Please try Again", ShadowToast.getTextOfLatestToast());
	}

	static PlayerActivity play() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
				.setData(Uri.parse("http://streams.example/live/21/index.m3u8"))
				.putExtra("content_id", " ")
				.putExtra("content_type", 2);
		return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
	}

	static long dispatchers() {
		// Counts the live threads of that class across the whole JVM.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
	}
}
