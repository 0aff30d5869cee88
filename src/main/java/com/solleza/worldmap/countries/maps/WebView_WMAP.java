/*
 * Reads both extras from the launching intent and builds its WebView in code rather than from a
 * layout. The map file must ship under assets, as MainActivity's buttons name it.
 */
package com.solleza.worldmap.countries.maps;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Map viewer: shows the asset map named by the extra "Data1", zoomable, under the title "Data2".
 */
public class WebView_WMAP extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("Data2"));

		WebView webView = new WebView(this);
		webView.getSettings().setBuiltInZoomControls(true);
		// A missing "Data1" extra makes this URL end in "null".
		webView.loadUrl("file:///android_asset/" + getIntent().getStringExtra("Data1"));
		setContentView(webView);
	}
}
