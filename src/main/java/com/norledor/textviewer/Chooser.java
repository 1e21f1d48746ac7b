/*
 * Chooser builds each listing in fill, and the click listener calls fill again for the ".." and
 * folder rows, so moving between folders just refills the same ListView. Every row carries a type
 * code from type(): 0 for .txt, 1 for the parent row, 2 for folders, and 3 to 6 for other files.
 * Only type 0 starts a ReadTask. ReadTask reads the whole file off the main thread, publishes
 * percent progress, and hands either the text or the caught exception to onPostExecute.
 */
package com.norledor.textviewer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.norledor.textviewer.ui.ActionBarProgressActivity;
import com.norledor.textviewer.widgets.ProgressDialogAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the external storage folder: ".." to go up, then folders, then files; a tapped .txt file
 * is read in the background and its text shown.
 */
public class Chooser extends ActionBarProgressActivity {

	/**
	 * This is the root of browsing. Fill leaves out the ".." row only for this folder, so the list
	 * never offers a way above it.
	 */
	private File startDir;
	private ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chooser);
		list = (ListView) findViewById(R.id.list);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Option o = (Option) parent.getItemAtPosition(position);
				// Types 1 and 2 are navigation rows. Both refill the list from the row's path, and
				// the ".." row holds the parent's path.
				if (o.getType() == 1 || o.getType() == 2) {
					fill(new File(o.getPath()));
				} else if (o.getType() == 0) {
					// The row's name becomes the loading message, the error toast and the title of
					// the text dialog.
					new ReadTask(o.getName()).execute(new File(o.getPath()));
				} else {
					Toast.makeText(Chooser.this, "Only text files can be opened", Toast.LENGTH_SHORT).show();
				}
			}
		});
		startDir = Environment.getExternalStorageDirectory();
		fill(startDir);
	}

	private void fill(File dir) {
		List<Option> dirs = new ArrayList<Option>();
		List<Option> files = new ArrayList<Option>();
		// listFiles gives null for an unreadable folder or an I/O error, and the folder then lists
		// as empty instead of throwing.
		File[] all = dir.listFiles();
		if (all != null) {
			for (File f : all) {
				if (f.isDirectory()) {
					dirs.add(new Option(f.getName(), f.getPath(), 2));
				} else {
					files.add(new Option(f.getName(), f.getPath(), type(f.getName())));
				}
			}
		}
		// Each group is sorted by Option's case-insensitive name, so "A.txt" comes before "b.jpg".
		// Folders always precede files.
		Collections.sort(dirs);
		Collections.sort(files);
		List<Option> options = new ArrayList<Option>();
		if (!dir.equals(startDir)) {
			options.add(new Option("..", dir.getParent(), 1));
		}
		options.addAll(dirs);
		options.addAll(files);
		list.setAdapter(new ListViewAdapter(this, options));
	}

	/** The icon's type by the file's extension. */
	private static int type(String name) {
		// With no dot, lastIndexOf gives -1, so the whole name becomes the extension: "README"
		// becomes "readme" and falls to 6. "Photo.JPG" gives "jpg" and 3.
		String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
		if (ext.equals("txt")) {
			return 0;
		} else if (ext.matches("jpg|jpeg|png|gif|bmp")) {
			return 3;
		} else if (ext.matches("mp3|wav|ogg")) {
			return 4;
		} else if (ext.matches("mp4|3gp|avi")) {
			return 5;
		}
		return 6;
	}

	/**
	 * The task is built on the main thread with its dialog ready. doInBackground returns the text
	 * or null, and onPostExecute picks the toast or the text dialog.
	 */
	private class ReadTask extends ProgressDialogAsyncTask<File, String> {

		private final String name;

		ReadTask(String name) {
			this.name = name;
			mDlg = new ProgressDialog(Chooser.this);
			mDlg.setMessage("Loading " + name + "...");
			mDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		}

		@Override
		protected String doInBackground(File... files) {
			try {
				FileInputStream in = new FileInputStream(files[0]);
				try {
					// length() is 0 for an empty file, and the floor of 1 keeps the percent
					// division defined.
					long length = Math.max(files[0].length(), 1);
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) != -1;) {
						out.write(buf, 0, n);
						// This is the percent read so far. For a 20000-byte file, the first
						// 8192-byte chunk gives 8192*100/20000 = 40. The long multiply keeps
						// size*100 from overflowing int past about 21 MB.
						publishProgress((int) (out.size() * 100L / length));
					}
					// ByteArrayOutputStream.toString decodes with the platform's default charset.
					return out.toString();
				} finally {
					in.close();
				}
			} catch (IOException e) {
				// The exception is kept for onPostExecute, which runs on the main thread and can
				// show a toast. The null text then stands for failure.
				mException = e;
				return null;
			}
		}

		@Override
		protected void onPostExecute(String text) {
			super.onPostExecute(text);
			// The kept exception is checked first, because text is null only when reading failed.
			if (mException != null) {
				Toast.makeText(Chooser.this, "Could not read " + name + ": " + mException.getMessage(), Toast.LENGTH_LONG).show();
			} else {
				new AlertDialog.Builder(Chooser.this).setTitle(name).setMessage(text).setPositiveButton("OK", null).show();
			}
		}
	}
}
