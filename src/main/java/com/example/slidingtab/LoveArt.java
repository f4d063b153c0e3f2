package com.example.slidingtab;

import java.io.IOException;
import java.io.InputStream;

// Pet's page (grid, copy/share dialog) over its own art: the asset named in "asset".
public class LoveArt extends Pet {
	String asset = "Love.json";

	@Override
	public String loadJSONFromAsset() {
		try {
			InputStream is = getActivity().getAssets().open(asset);
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			is.close();
			return new String(buffer, "UTF-8");
		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
