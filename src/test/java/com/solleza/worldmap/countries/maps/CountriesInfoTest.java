/*
 * Robolectric tests of CountriesInfo. Each test gets a freshly set-up activity and finds the
 * picker's list inside the home container. It taps rows through tap() and checks the latest
 * AlertDialog for the country's facts and flag, using R.raw.countries as the reference for list
 * order and content.
 */
package com.solleza.worldmap.countries.maps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.countrypicker.CountryPickerListener;
import com.solleza.worldmap.countries.maps.lib.R;

import java.util.Locale;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CountriesInfoTest {
	private final CountriesInfo activity = Robolectric.setupActivity(CountriesInfo.class);
	private ListView list;

	@Before
	public void setUp() {
		// Runs pending main-looper work so the picker fragment's view exists before the list is
		// looked up.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup home = (ViewGroup) activity.findViewById(android.support.v7.appcompat.R.id.home);
		// Relies on the list being the first child of the first child of the home container.
		list = (ListView) ((ViewGroup) home.getChildAt(0)).getChildAt(0);
	}

	/**
	 * Gives null if no dialog has been shown.
	 */
	private AlertDialog tap(int position) {
		shadowOf(list).performItemClick(position);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void listsEveryCountryOfTheData() {
		Scanner data = new Scanner(activity.getResources().openRawResource(R.raw.countries), "UTF-8");
		int i = 0;
		for (; data.hasNextLine(); i++) {
			// Row i must equal the first ';' field of line i, and the final count must match the
			// line count, so no extra rows may appear.
			assertEquals(data.nextLine().split(";")[0], list.getItemAtPosition(i));
		}
		assertEquals(i, list.getCount());
	}

	@Test
	public void tapShowsTheFactsWithTheFlagAndRequestsABanner() {
		AlertDialog dialog = tap(1);
		assertEquals("Germany", shadowOf(dialog).getTitle().toString());
		String facts = shadowOf(dialog).getMessage().toString();
		assertEquals(15, facts.split("\n").length);
		assertTrue(facts.contains("\nCode: DE\nCapital: Berlin\nDial Phone code: +49\n"));
		assertTrue(facts.endsWith("\nGeo Name Id: 2921044\nIso Alpha3: DEU"));
		ImageView icon = (ImageView) dialog.findViewById(android.R.id.icon);
		assertEquals(R.drawable.flag_de, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// The banner reads "Ad" only once the stub AdView's loadAd has run.
		assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
	}

	@Test
	public void turkishLocaleStillFindsTheFlagOfACodeWithI() {
		Locale locale = Locale.getDefault();
		// In Turkish, "IT".toLowerCase() gives "ıt" with a dotless i, so a locale-sensitive flag
		// lookup for Italy at row 2 would miss.
		Locale.setDefault(new Locale("tr", "TR"));
		try {
			assertEquals("Italy", shadowOf(tap(2)).getTitle().toString());
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void selectionWithoutAFlagShowsNoDialogAndTheListStaysUsable() {
		// The stub picker keeps its listener private, so it is read by reflection.
		CountryPickerListener listener = ReflectionHelpers.getField(activity.picker, "listener");
		listener.onSelectCountry("Nowhere", "ZZ", "", "", "", "", "", "", "", "", "", "", "", "", "");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("France", shadowOf(tap(0)).getTitle().toString());
	}
}
