/*
 * Stand-in for Google Maps' MapFragment: no map is rendered, the fragment shows a plain View and
 * hands out a GoogleMap stand-in that keeps what it was given.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {

	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new View(getActivity());
	}

	/**
	 * Never null here, unlike Google Maps, where getMap could return null.
	 */
	public final GoogleMap getMap() {
		return map;
	}
}
