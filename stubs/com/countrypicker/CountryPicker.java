// Stand-in for the country-picker library, which no registry serves: written from its callers.
package com.countrypicker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists every country of the app's res/raw/countries.txt (one country a line, fields split by
 * ';' in the listener's order) by name; a tap hands that country's fields to the listener.
 */
public class CountryPicker extends Fragment {
	private CountryPickerListener listener;

	public void setListener(CountryPickerListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final List<String[]> countries = new ArrayList<String[]>();
		List<String> names = new ArrayList<String>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					getResources().openRawResource(R.raw.countries), "UTF-8"));
			for (String line; (line = reader.readLine()) != null;) {
				String[] f = line.split(";");
				countries.add(f);
				names.add(f[0]);
			}
			reader.close();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		ListView list = new ListView(getActivity());
		list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String[] f = countries.get(position);
				listener.onSelectCountry(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11], f[12], f[13], f[14]);
			}
		});
		return list;
	}
}
