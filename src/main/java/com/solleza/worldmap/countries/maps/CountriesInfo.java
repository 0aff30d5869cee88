/*
 * Shows a country picker full-screen and, when the user picks a country, opens a dialog that
 * describes it with its flag as the icon. onCreate sets the layout and registers the pick listener
 * through FlagsList. It then commits the picker fragment into the screen. Each pick goes from the
 * picker's callback into showMsg, which builds the dialog, looks up the flag drawable by name and
 * starts loading a banner ad into the layout's adView.
 */
package com.solleza.worldmap.countries.maps;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

import java.util.Locale;

import com.solleza.worldmap.countries.maps.lib.R;
import com.countrypicker.CountryPicker;
import com.countrypicker.CountryPickerListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class CountriesInfo extends FragmentActivity {
	public AdView adView;
	/**
	 * Created with the activity, so FlagsList can register its listener before the fragment
	 * transaction puts the picker on screen.
	 */
	public CountryPicker picker = new CountryPicker();

	/**
	 * title and msg are shown as given, while flagName selects the drawable. If no drawable has
	 * that name, getIdentifier returns 0 and getDrawable throws before the dialog is shown.
	 */
	public void showMsg(String title,String msg,String flagName) {

		 AlertDialog alertDialog = new AlertDialog.Builder(CountriesInfo.this).create();
         alertDialog.setTitle(title);
         alertDialog.setMessage(msg);
         
     	// The handler is empty because an AlertDialog button dismisses the dialog by itself after
     	// the click.
     	alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

    	     public void onClick(DialogInterface dialog, int which) {
           
    	     }
    	});
     	// Flag drawables are named "flag_" + lower-case country code
     	String drawableName = "flag_" + flagName.toLowerCase(Locale.ROOT);
        int resID = getResources().getIdentifier(drawableName, "drawable", getPackageName());
	   	Drawable drawable = getResources().getDrawable(resID);
	   	
        alertDialog.setIcon(drawable);
        alertDialog.show();
        
        // Advertisement
        MobileAds.initialize(getApplicationContext(), getString(R.string.app_id));
		
		try{
			adView = findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
    		adView.loadAd(adRequest);
        }catch(Exception e){}
	}

	public void FlagsList(){
		picker.setListener(new CountryPickerListener() {
			@Override
			public void onSelectCountry(String name, String code, String capital, String continentName, String currencyCode, String areaInSqKm, String languages, String population, String east, String west, String north, String south, String dialCode, String geonameId, String isoAlpha3) {
				
				String msg = "Flag Name: " + name + "\nCode: " + code + "\nCapital: " + capital + "\nDial Phone code: " + dialCode + "\nContinent: " + continentName + "\nCurrency Code: " + currencyCode + "\nArea In SqKm: " + areaInSqKm + "\nLanguages: " + languages + "\nPopulation: " + population +"\nEast: " + east + "\nWest: " + west + "\nNorth: " + north + "\nSouth: " + south +"\nGeo Name Id: " + geonameId + "\nIso Alpha3: " + isoAlpha3;
				
				// Catches lookup failures from showMsg so one country without a flag does not
				// crash the picker.
				// The country code doubles as the flag resource suffix, e.g. "US" gives "flag_us".
				try {
					showMsg(name, msg, code);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
 });
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            setContentView(R.layout.info);
            
    		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    		
    		// Sets the listener on the picker before the commit below, so the fragment already has
    		// it when the user starts picking.
    		FlagsList();
    		
    		try {
    			// The picker goes into the view with the appcompat home id. Exceptions raised
    			// while queuing the transaction are only printed.
    			ft.replace(android.support.v7.appcompat.R.id.home, picker);
    			ft.commit();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    }
    
}
