/*
 * Shows the preference screen inflated from R.xml.preferences. The values it stores are read by
 * the screens that use them.
 */
package com.norledor.textviewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The font and text size that Write applies, kept in the default SharedPreferences.
 */
public class SettingsActivity extends PreferenceActivity {

	/**
	 * This only builds the intent; the caller must still start it.
	 */
	public static Intent start(Context context) {
		return new Intent(context, SettingsActivity.class);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
