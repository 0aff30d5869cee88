/*
 * Runs the start screen. Four buttons open either the country info screen or a map viewer, and the
 * back and menu keys open an options dialog instead of leaving. onCreate wires the buttons, starts
 * a banner ad and loads one interstitial ad. Each button calls ShowInterstitialAd just before
 * starting its activity, so the interstitial appears only if it has loaded by then. The map
 * buttons pass WebView_WMAP the image file name as "Data1" and its title as "Data2". The activity
 * ends only through the options dialog.
 */
package com.solleza.worldmap.countries.maps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.solleza.worldmap.countries.maps.lib.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends Activity {

	/**
	 * Bound in onCreate to the four buttons of activity_main. Each lookup must find its view, or
	 * the setOnClickListener call that follows it throws.
	 */
	private Button mWorldMaps, mWorldinfo, mEurope, mAsia;
	private AdView adView;
	/**
	 * Created and loaded once in onCreate, then read by ShowInterstitialAd on every button click.
	 */
	private InterstitialAd mInterstitialAd;

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_main);
		// --------------------------------------------------------------------------------//

		mWorldinfo = findViewById(R.id.Worldinfo);
		mWorldMaps = findViewById(R.id.WorldMaps);
		mEurope = findViewById(R.id.Europe);
		mAsia = findViewById(R.id.Asia);

		// --------------------------------------------------------------------------------//
		mWorldinfo.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
                // Unlike the map buttons, this one sets no action or extras on the intent.
                Intent hIntent = new Intent(MainActivity.this.getBaseContext(), CountriesInfo.class);
                ShowInterstitialAd();
                MainActivity.this.startActivity(hIntent);
                
			}
		});
		// --------------------------------------------------------------------------------//
		mWorldMaps.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(MainActivity.this.getBaseContext(), WebView_WMAP.class);
				myIntent.setAction(Intent.ACTION_VIEW);
				String map = "worldmap.jpg";
				// Data1 carries the image file name and Data2 the title. The Europe and Asia
				// buttons below use the same two keys.
				myIntent.putExtra("Data1", map);
				String mapName = "World Map";
				myIntent.putExtra("Data2", mapName);
				// Called before the map is started. If the interstitial has not loaded yet,
				// nothing is shown and the map opens directly.
				ShowInterstitialAd();
				startActivity(myIntent);

			}
		});
		// --------------------------------------------------------------------------------//
		mEurope.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(MainActivity.this.getBaseContext(), WebView_WMAP.class);
				myIntent.setAction(Intent.ACTION_VIEW);
				String map = "europe.png";
				myIntent.putExtra("Data1", map);
				String mapName = "Europe";
				myIntent.putExtra("Data2", mapName);
				ShowInterstitialAd();
				startActivity(myIntent);

			}
		});
		// --------------------------------------------------------------------------------//
		mAsia.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(MainActivity.this.getBaseContext(), WebView_WMAP.class);
				myIntent.setAction(Intent.ACTION_VIEW);
				String map = "asia.png";
				myIntent.putExtra("Data1", map);
				String mapName = "Asia";
				myIntent.putExtra("Data2", mapName);
				ShowInterstitialAd();
				startActivity(myIntent);

			}
		});
		// --------------------------------------------------------------------------------//
		
  		// Advertisement
		MobileAds.initialize(getApplicationContext(), getString(R.string.app_id));
      	
  		// Failures in finding the banner view or starting its load are ignored, so the rest of
  		// onCreate still runs and the interstitial is still set up.
  		try{
			adView = findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
    		adView.loadAd(adRequest);
        }catch(Exception e){}
        
        // Created after MobileAds.initialize, using the ad unit id from string resources. Its load
        // runs in the background, and until it completes ShowInterstitialAd shows nothing.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.inter_ad_unit_id));
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
        
	}
	
	/**
	 * Sends the store listing link as plain text through the system chooser, with the country
	 * picker library's app_name string as the subject. Any exception is swallowed.
	 */
	public void Share() {
		try {
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = "https://play.google.com/store/apps/details?id=com.solleza.worldmap.countries.maps.lib";
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(com.countrypicker.R.string.app_name));
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share Via:"));
		} catch (Exception e) {
		}
	}
	/**
	 * Returning true consumes both back and menu, so the activity stays open and shows the options
	 * dialog. Other keys fall through to the default handling.
	 */
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	public boolean onKeyDown(int keycode, KeyEvent e) {
		// Back and menu keys both open the options dialog
		switch (keycode) {
			case KeyEvent.KEYCODE_BACK:
			    settings();
			    return true;
			case KeyEvent.KEYCODE_MENU:
			    settings();
			    return true;
		}
	
		return super.onKeyDown(keycode, e);
	}
	private void settings() {
		// Actions follow each entry's index in optionsMain: 0 opens country info, 1 shares, 2 and
		// 3 open web pages, and 4 finishes. Any higher index does nothing.
		final CharSequence[] items = getResources().getStringArray(R.array.optionsMain);

		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
		builder.setTitle(getString(R.string.optitle));
		builder.setItems(items, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		        if(item == 0)   
				{
		        	Intent hIntent = new Intent(MainActivity.this.getBaseContext(), CountriesInfo.class);
		        	startActivity(hIntent);
				}	
				if(item == 1)	
				{
		        	Share();
				}	
		        
		        if(item == 2)
		        {
		        	String url = "http://www.appmaker.example/";

  	            	Intent i = new Intent(Intent.ACTION_VIEW);

  	          		i.setData(Uri.parse(url));

  	          		startActivity(i);

		        }else if(item == 3)
				{
					String url = "http://m.facebook.com/AppMakerPage/";
					
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}else if(item == 4)
				{
					// Because onKeyDown replaces the back key's default, this is the only path out
					// of the screen.
					finish();
				}
		        
		    }
		});
		builder.create().show();

	}
	
	public void ShowInterstitialAd(){
		
    	// The null check covers calls made before onCreate creates the ad. isLoaded keeps show
    	// from running while the load is pending or has failed.
    	if(mInterstitialAd != null){
			if(mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}
		}
	}
    
}
