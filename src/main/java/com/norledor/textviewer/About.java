/*
 * Inflates R.layout.about on the shared action-bar activity base; AboutTest checks that the layout
 * supplies the text, link and font.
 */
package com.norledor.textviewer;

import android.os.Bundle;

import com.norledor.textviewer.ui.ActionBarProgressActivity;

/**
 * Describes the app, with a link to its store page.
 */
public class About extends ActionBarProgressActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
