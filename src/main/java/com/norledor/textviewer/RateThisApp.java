/*
 * Three keys in the private "RateThisApp" preferences file link the two methods. onStart stamps
 * the first-launch time once and adds one to the launch count on every call.
 * showRateDialogIfNeeded reads both values plus the opt-out flag. The dialog's buttons then change
 * that state: rating or declining opts out for good, while "Later" deletes the time and the count
 * so that the next onStart restarts both.
 */
package com.norledor.textviewer;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

/**
 * Counts launches and keeps the first launch's time; asks for a rating once the app has been
 * started often enough over enough days, until the user rates it or declines.
 */
public class RateThisApp {

	/**
	 * These keys are package-visible, which lets RateThisAppTest seed and read them.
	 */
	static final String PREF_NAME = "RateThisApp";
	static final String KEY_INSTALL_DATE = "rta_install_date";
	static final String KEY_LAUNCH_TIMES = "rta_launch_times";
	static final String KEY_OPT_OUT = "rta_opt_out";
	private static final int LAUNCH_TIMES = 10;
	/**
	 * Seven days in milliseconds: 7*24*60*60*1000 = 604,800,000. The L keeps the product a long.
	 */
	private static final long INSTALL_DAYS_MILLIS = 7L * 24 * 60 * 60 * 1000;

	public static void onStart(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// Only the first call stamps the time, so later launches keep the original date.
		if (!pref.contains(KEY_INSTALL_DATE)) {
			editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
		}
		editor.putInt(KEY_LAUNCH_TIMES, pref.getInt(KEY_LAUNCH_TIMES, 0) + 1);
		// apply writes to disk asynchronously but updates the in-memory values at once, so a check
		// right after this call sees the new count.
		editor.apply();
	}

	public static void showRateDialogIfNeeded(final Context context) {
		final SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		// Any one of three conditions holds the prompt off: the user opted out, there have been
		// fewer than 10 launches, or less than 7 days have passed since the stamp. For example, 10
		// launches on day 6 waits, and 10 launches on day 8 prompts. A missing date reads as 0,
		// which always counts as old, so only the count holds the prompt back then.
		if (pref.getBoolean(KEY_OPT_OUT, false) || pref.getInt(KEY_LAUNCH_TIMES, 0) < LAUNCH_TIMES
				|| System.currentTimeMillis() - pref.getLong(KEY_INSTALL_DATE, 0) < INSTALL_DAYS_MILLIS) {
			return;
		}
		new AlertDialog.Builder(context)
				.setTitle("Rate this app")
				.setMessage("If you enjoy using this app, please take a moment to rate it. Thanks for your support!")
				.setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Opt-out is saved before the store is started, so the prompt never
						// returns even when no app handles the market link and the toast shows
						// instead.
						pref.edit().putBoolean(KEY_OPT_OUT, true).apply();
						try {
							context.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=" + context.getPackageName())));
						} catch (ActivityNotFoundException e) {
							Toast.makeText(context, "Could not open Android market, please install the market app.",
									Toast.LENGTH_SHORT).show();
						}
					}
				})
				.setNeutralButton("Later", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Removing the keys instead of zeroing them lets onStart's contains check
						// stamp a new date, so the 10-launch, 7-day wait starts over.
						pref.edit().remove(KEY_INSTALL_DATE).remove(KEY_LAUNCH_TIMES).apply();
					}
				})
				.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						pref.edit().putBoolean(KEY_OPT_OUT, true).apply();
					}
				})
				.show();
	}
}
