/*
 * Home screen that loads an InMobi banner and interstitial, wires the write and view buttons to
 * the Write and Chooser screens, and handles the options menu for settings, about, exit, sharing
 * and rating. The interstitial loaded in onCreate is shared by every navigation path:
 * showInterstitial and onBackPressed show it only if it is already READY, so navigating before
 * loading finishes opens the next screen with no ad. onStart hands each start to RateThisApp,
 * which decides whether to show its rating prompt. MyStartActivity turns a missing handler into a
 * false result so the rate item can fall back step by step.
 */
package com.norledor.textviewer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;
import com.norledor.textviewer.ui.ActionBarProgressActivity;

import java.util.Map;

public class MainActivity extends ActionBarProgressActivity implements
		View.OnClickListener {
	IMInterstitial interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		InMobi.initialize(this, "YOUR_INMOBI_PROPERTY_ID");
		setContentView(R.layout.activity_main);

		// Loading starts here so the ad may be READY by the time the user navigates or presses
		// back.
		interstitial = new IMInterstitial(this, "YOUR_INMOBI_PROPERTY_ID");
		interstitial.loadInterstitial();

		IMBanner banner = (IMBanner) findViewById(R.id.banner);
		banner.loadBanner();
		banner.setRefreshInterval(300); // set the banner to refresh after
										// 300secs

		Button write = (Button) findViewById(R.id.write);
		Button view = (Button) findViewById(R.id.View);
		write.setOnClickListener(this);
		view.setOnClickListener(this);

	}

	protected void onStop() {
		super.onStop();
	}

	public void onBackPressed() {

		super.onBackPressed();
		// The default back handling runs before the ad check; when the interstitial is not READY
		// nothing else happens.
		if (interstitial.getState() == IMInterstitial.State.READY) {

			interstitial.setIMInterstitialListener(new IMInterstitialListener() {

				@Override
				public void onShowInterstitialScreen(IMInterstitial imInterstitial) {
					Log.d("onShowInterstitialScreen", "inside");
				}

				@Override
				public void onLeaveApplication(IMInterstitial imInterstitial) {
					Log.d("onLeaveApplication", "inside");
				}

				@Override
				public void onDismissInterstitialScreen(IMInterstitial imInterstitial) {
					Log.d("onDismissInterstitialScreen", "inside");
				}

				@Override
				public void onInterstitialLoaded(IMInterstitial imInterstitial) {
					if (interstitial.getState() == IMInterstitial.State.READY) {
						Log.d("Inside Interstitial Ready state", "Ready");
						interstitial.loadInterstitial();
						interstitial.show();
					}
				}

				@Override
				public void onInterstitialInteraction(IMInterstitial interstitial, Map<String, String> params) {
					Log.d("onInterstitialInteraction", "inside");
				}

				@Override
				public void onInterstitialFailed(IMInterstitial imInterstitial, IMErrorCode errorCode) {
					Log.d("onInterstialFailed", "Failed " + errorCode);
				}
			});
			interstitial.show();
		}

	}

	@Override
	protected void onStart() {
		super.onStart();

		// Monitor launch times and interval from installation
		RateThisApp.onStart(this);
		// If the criteria is satisfied, "Rate this app" dialog will be shown
		RateThisApp.showRateDialogIfNeeded(this);
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.cool_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_settings:
			// Each navigation item starts its screen and then calls showInterstitial, which shows
			// an ad only when one is READY.
			startActivity(SettingsActivity.start(this));
			showInterstitial();
			break;
		case R.id.aboutus:
			Intent i = new Intent(this, About.class);
			startActivity(i);
			showInterstitial();

			break;

		case R.id.exit:
			this.finish();
			break;
		case R.id.shr:
			// Shares plain text through the system chooser; the subject extra carries the store
			// page address and the text extra the description.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = "Text Editor:Create Text files,View Text files And Even listen Them!!";
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "https://play.google.com/store/apps/details?id=com.norledor.textviewer");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share via"));

			break;
		case R.id.ratee:

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse("market://details?id=com.norledor.textviewer"));
			// MyStartActivity returns false when no app handles the market scheme, so the same
			// intent is retried with the web address, and only when that also fails is the toast
			// shown.
			if (MyStartActivity(intent) == false) {
				// if market app have failed, try to open with the normal
				// browser
				intent.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.norledor.textviewer"));
				if (MyStartActivity(intent) == false) {
					// if 'market://' , 'https://' have both failed, this means
					// that the device cannot
					// redirect the user to the google play;
					// so a manual toast is displayed
					Toast.makeText(
							this,
							"Could not open Android market, please install the market app.",
							Toast.LENGTH_SHORT).show();
				}

			}
			break;

		default:
			break;
		}

		// Returns false for every item, handled or not.
		return false;
	}

	/**
	 * Wraps startActivity so that ActivityNotFoundException becomes a false result instead of
	 * propagating; any other exception still propagates.
	 */
	private boolean MyStartActivity(Intent aIntent) {
		try {
			startActivity(aIntent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		// Both buttons start their screen first and then offer the interstitial; other ids are
		// ignored.
		switch (v.getId()) {
		case R.id.write:
			Intent write = new Intent(this, Write.class);
			startActivity(write);
			showInterstitial();
			break;
		case R.id.View:
			Intent view = new Intent(this, Chooser.class);
			startActivity(view);
			showInterstitial();
			break;
		default:
			break;
		}
	}

	private void showInterstitial() {
		// If the ad is not READY, nothing is shown and no listener is set, so the call does
		// nothing until loading finishes.
		if (interstitial.getState() == IMInterstitial.State.READY) {
			// A fresh listener is set each time the ad is shown; apart from onInterstitialLoaded
			// its callbacks only log.
			interstitial.setIMInterstitialListener(new IMInterstitialListener() {

				@Override
				public void onShowInterstitialScreen(IMInterstitial imInterstitial) {
					Log.d("onShowInterstitialScreen", "inside");
				}

				@Override
				public void onLeaveApplication(IMInterstitial imInterstitial) {
					Log.d("onLeaveApplication", "inside");
				}

				@Override
				public void onDismissInterstitialScreen(IMInterstitial imInterstitial) {
					Log.d("onDismissInterstitialScreen", "inside");
				}

				@Override
				public void onInterstitialLoaded(IMInterstitial imInterstitial) {
					if (interstitial.getState() == IMInterstitial.State.READY) {
						Log.d("Inside Interstitial Ready state", "Ready");
						interstitial.loadInterstitial();
						interstitial.show();
					}
				}

				@Override
				public void onInterstitialInteraction(IMInterstitial interstitial, Map<String, String> params) {
					Log.d("onInterstitialInteraction", "inside");
				}

				@Override
				public void onInterstitialFailed(IMInterstitial imInterstitial, IMErrorCode errorCode) {
					Log.d("onInterstialFailed", "Failed " + errorCode);
				}
			});
			interstitial.show();
		}

	}
}
