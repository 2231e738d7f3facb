/*
 * Each test signs up and logs in, so that MainWindow's category request carries a valid checksum,
 * then waits until the pager has its adapter. The grid helper polls the fragment manager for one
 * category's ListChannel page until its RecyclerView has laid-out children.
 */
package com.zalvitec.iptv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalvitec.iptv.exo.PlayerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainWindowTest extends AppTestBase {

	ActivityController<MainWindow> controller;
	MainWindow main;

	@Before
	public void logInAndOpen() {
		signUp("Ann Lee", "ann@example.org", "secret");
		logIn("ann@example.org", "secret");
		controller = Robolectric.buildActivity(MainWindow.class).setup();
		main = controller.get();
		waitFor(() -> main.viewPager.getAdapter() != null);
	}

	@Test
	public void pagesAreAllThenTheCategories() {
		PagerAdapter adapter = main.viewPager.getAdapter();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			titles.add(adapter.getPageTitle(i).toString());
		}
		assertEquals(Arrays.asList("All", "News", "Sports", "Movies"), titles);
		// Only laid-out children are counted, so six holds only while every channel fits on
		// screen.
		assertEquals(6, titles(grid(" ")).size());
	}

	@Test
	public void categoryPageHoldsItsChannelsAndOpensThePlayer() {
		// ViewPager keeps only adjacent pages by default, so page 2's fragment exists only after
		// moving to it; false makes the switch immediate.
		main.viewPager.setCurrentItem(2, false);
		RecyclerView grid = grid("2");
		assertEquals(Arrays.asList("Sports One", "Sports Two", "Sports Live"), titles(grid));

		grid.getChildAt(0).findViewById(R.id.channelbg).performClick();
		Intent player = shadowOf(main).getNextStartedActivity();
		assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
		assertEquals("http://streams.example/live/21/index.m3u8", player.getDataString());
		assertEquals(2, player.getIntExtra("content_type", 0));
	}

	@Test
	public void pagesThatTheSystemRecreatesStillLoadTheirCategory() {
		grid(" ");
		// recreate() destroys and rebuilds the activity as a configuration change would. The
		// fragment manager restores the earlier pages, and FragmentPagerAdapter calls getItem only
		// for pages it lacks.
		main = controller.recreate().get();
		waitFor(() -> main.viewPager.getAdapter() != null);
		assertEquals(6, titles(grid(" ")).size());
	}

	/** The grid of the page of that category, once its channels are laid out. */
	RecyclerView grid(String categoryId) {
		// A one-element array lets the lambda store the page it finds.
		ListChannel[] page = new ListChannel[1];
		waitFor(() -> {
			for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
				// Every fragment in the manager is cast to ListChannel, so a fragment of any other
				// kind would throw here.
				if (categoryId.equals(((ListChannel) fragment).CATEGORY_ID)) {
					page[0] = (ListChannel) fragment;
				}
			}
			return page[0] != null && page[0].recyclerView.getChildCount() > 0;
		});
		return page[0].recyclerView;
	}

	static List<String> titles(RecyclerView grid) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.channel)).getText().toString());
		}
		return titles;
	}
}
