/*
 * Robolectric tests of MainActivity. Each test gets a freshly set-up activity, clicks its buttons
 * or presses keys through the helpers, and inspects the intent Robolectric records as next
 * started. The ad stubs make the interstitial load at once and clear on show, so its loaded flag
 * tells whether it was shown.
 */
package com.solleza.worldmap.countries.maps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.solleza.worldmap.countries.maps.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

	private InterstitialAd interstitial() {
		// Read by reflection because the field is private.
		return ReflectionHelpers.getField(activity, "mInterstitialAd");
	}

	private Intent click(int id) {
		activity.findViewById(id).performClick();
		// Null if the click started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	private Intent option(int keycode, int item) {
		// The key must be consumed and must raise an "Options" list dialog, whose item at the
		// given index is then clicked.
		assertTrue(activity.onKeyDown(keycode, new KeyEvent(KeyEvent.ACTION_DOWN, keycode)));
		ShadowAlertDialog options = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Options", options.getTitle());
		options.clickOnItem(item);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launchShowsFullScreenButtonsAndRequestsAds() {
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		for (int id : new int[] { R.id.Worldinfo, R.id.WorldMaps, R.id.Europe, R.id.Asia }) {
			// The regex needs at least one word character, so a blank label fails.
			assertTrue(((TextView) activity.findViewById(id)).getText().toString().matches(".*\\w.*"));
		}
		assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
		assertTrue(interstitial().isLoaded());
	}

	@Test
	public void worldinfoShowsTheInterstitialAndOpensCountriesInfo() {
		assertEquals(CountriesInfo.class.getName(), click(R.id.Worldinfo).getComponent().getClassName());
		// The stub's show() clears this flag, so false proves the interstitial was shown on the
		// way.
		assertFalse(interstitial().isLoaded());
	}

	@Test
	public void mapButtonsOpenTheViewerWithTheirMap() {
		int[] buttons = { R.id.WorldMaps, R.id.Europe, R.id.Asia };
		// Asset and title pairs: button i uses entries 2i and 2i+1, so the Europe button at i=1
		// expects "europe.png" and "Europe".
		String[] maps = { "worldmap.jpg", "World Map", "europe.png", "Europe", "asia.png", "Asia" };
		for (int i = 0; i < 3; i++) {
			Intent intent = click(buttons[i]);
			assertEquals(WebView_WMAP.class.getName(), intent.getComponent().getClassName());
			assertEquals(maps[2 * i], intent.getStringExtra("Data1"));
			assertEquals(maps[2 * i + 1], intent.getStringExtra("Data2"));
		}
	}

	@Test
	public void mapViewerShowsTheShippedMapZoomableUnderItsTitle() throws Exception {
		// The viewer is started with the very intent the Europe button produced.
		WebView_WMAP viewer = Robolectric.buildActivity(WebView_WMAP.class, click(R.id.Europe)).setup().get();
		WebView webView = (WebView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Europe", viewer.getTitle().toString());
		assertEquals("file:///android_asset/europe.png", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getBuiltInZoomControls());
		// Throws, failing the test, if europe.png is not shipped in assets.
		viewer.getAssets().open("europe.png").close();
	}

	@Test
	public void backOptionsOpenInfoWebsiteFacebookAndClose() {
		assertEquals(CountriesInfo.class.getName(), option(KeyEvent.KEYCODE_BACK, 0).getComponent().getClassName());
		assertEquals("http://www.appmaker.example/", option(KeyEvent.KEYCODE_BACK, 2).getDataString());
		assertEquals("http://m.facebook.com/AppMakerPage/", option(KeyEvent.KEYCODE_BACK, 3).getDataString());
		// Before item 4 the activity must still be running; only item 4 finishes it.
		assertFalse(activity.isFinishing());
		option(KeyEvent.KEYCODE_BACK, 4);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuShareOffersTheStoreLink() {
		// The started intent carries the share intent in EXTRA_INTENT, as a chooser built by
		// Intent.createChooser does.
		Intent share = option(KeyEvent.KEYCODE_MENU, 1).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.solleza.worldmap.countries.maps.lib"));
		assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
