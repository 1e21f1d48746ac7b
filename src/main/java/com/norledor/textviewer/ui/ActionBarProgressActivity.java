package com.norledor.textviewer.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.norledor.textviewer.R;

/**
 * Activity that wraps its content in a layout with a toolbar used as the
 * support action bar.
 * 
 */
public class ActionBarProgressActivity extends ActionBarActivity {

	/**
	 * The content frame id. Home views should be inflated in to this layout.
	 */
	public static final int CONTENT_FRAME_ID = R.id.content_frame;
	private Toolbar mToolbar;
	/**
	 * Method which returns the content frame id.
	 * 
	 * @return the content frame id
	 */
	public static int getContentFrameId() {
		return CONTENT_FRAME_ID;
	}

	@Override
	public void setContentView(final View view) {
		// Every setContentView overload goes through progressBarInit, so the toolbar layout is
		// installed first and content lands in the content frame.
		progressBarInit().addView(view);
	}

	@Override
	public void setContentView(final int layoutResID) {
		getLayoutInflater().inflate(layoutResID, progressBarInit(), true);
	}

	@Override
	public void setContentView(final View view, final ViewGroup.LayoutParams params) {
		progressBarInit().addView(view, params);
	}

	/**
	 * This method utilizes the actionbar_progress_activity_layout layout to set the activity
	 * layout and sets its toolbar as the support action bar. Activity implementing classes
	 * can overload setContentView and call this method with modifications to functionality.
	 * 
	 * @return the content frame of the activity layout
	 */
	private ViewGroup progressBarInit() {
		// Replaces the whole window content, so each setContentView call discards what an earlier
		// one added.
		super.setContentView(R.layout.actionbar_progress_activity_layout);
		mToolbar = (Toolbar) findViewById(R.id.app_bar);
		// The toolbar must be the support action bar before changeActionBarColor calls
		// getSupportActionBar().
		setSupportActionBar(mToolbar);
		return (ViewGroup) findViewById(CONTENT_FRAME_ID);
	}

	@Override
	protected void onResume() {
		super.onResume();

		
	}
	/**
	 * Returns the toolbar used as the action bar.
	 * @return the toolbar
	 */
	public Toolbar getToolbar(){
		return mToolbar;
	}
	/**
	 * Used by the drawable callback for scheduling; it must be non-null before a drawable
	 * schedules through that callback.
	 */
	protected Handler mHandler;
	private Drawable mOldBackground = null;
	/**
	 * Used to change the ActionBar color.
	 * @param newColor
	 */
	protected void changeActionBarColor(int newColor) {
		// Below Honeycomb the color never changes.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			Drawable colorDrawable = new ColorDrawable(newColor);
			// The first call has no previous color to fade from, so the new one is applied
			// directly.
			if (mOldBackground == null) {

				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
				       colorDrawable.setCallback(mDrawableCallback);
				       // A plain color never invalidates itself, so the callback is run once here.
				       colorDrawable.invalidateSelf();
				} else 

				       getSupportActionBar().setBackgroundDrawable(colorDrawable);

			} else  {

				TransitionDrawable td = new TransitionDrawable(new Drawable[]{ mOldBackground, colorDrawable }); 

				// before API 17 the drawable is applied through a callback
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)			       td.setCallback(mDrawableCallback);

				else 

				       getSupportActionBar().setBackgroundDrawable(td);

				// Cross-fades from the old to the new color over 200 ms.
				td.startTransition(200);

			}
			// Keeps the plain color, not the transition, so the next fade starts from a single
			// color.
			mOldBackground = colorDrawable;

			// toggle the title display to refresh the action bar
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
		
		}
	}
	
	private Drawable.Callback mDrawableCallback = new Drawable.Callback() {

	     @Override
	     public void invalidateDrawable(Drawable who) {

	           getSupportActionBar().setBackgroundDrawable(who);

	     }


	     @Override
	     public void scheduleDrawable(Drawable who, Runnable what, long when) {

	           mHandler.postAtTime(what, when);

	     }


	     @Override
	     public void unscheduleDrawable(Drawable who, Runnable what) {

	           mHandler.removeCallbacks(what);

	     }

		};
}
