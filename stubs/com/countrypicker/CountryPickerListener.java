// Stand-in for the country-picker library, which no registry serves: written from its caller.
package com.countrypicker;

/** Receives the fields of the country picked, in the order of the app's country data. */
public interface CountryPickerListener {
	void onSelectCountry(String name, String code, String capital, String continentName, String currencyCode, String areaInSqKm, String languages, String population, String east, String west, String north, String south, String dialCode, String geonameId, String isoAlpha3);
}
