/*
 * Wraps background work in an optional progress dialog: the dialog is shown before the work
 * starts, takes up to two progress values while it runs, and is dismissed when it ends. Every hook
 * does nothing while mDlg is null.
 */
package com.norledor.textviewer.widgets;

import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * A convenience class for when you want to execute something in the
 * background while displaying a progress dialog.
 */
public abstract class ProgressDialogAsyncTask<Params, Result> extends AsyncTask<Params, Integer, Result> {

    protected ProgressDialog mDlg;
    protected Exception mException;

    @Override
    protected void onPreExecute() {
        // The isShowing check keeps an already visible dialog from being shown again.
        if (mDlg != null && !mDlg.isShowing()) {
            mDlg.show();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (mDlg != null) {
            // For example, publishProgress(40, 70) sets primary progress 40 and secondary progress
            // 70; any further values are ignored.
            if (values.length > 0) {
                mDlg.setProgress(values[0]);
            }
            if (values.length > 1) {
                mDlg.setSecondaryProgress(values[1]);
            }
        }
    }

    @Override
    protected void onPostExecute(Result unused) {
        // The dialog is dismissed whatever the result is.
        if (mDlg != null) {
            mDlg.dismiss();
        }
    }
}
