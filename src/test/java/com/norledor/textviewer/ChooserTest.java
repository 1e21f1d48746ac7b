/*
 * Drives Chooser through MainActivity on Robolectric's external storage. The test creates a folder
 * holding a text file, plus a JPEG and a text file at the root, then checks the row order and
 * types. It goes into the folder and back through "..", opens the text file, taps the image, and
 * finally taps the text file after deleting it. Rows are compared as "name:type" strings taken
 * from the adapter.
 */
package com.norledor.textviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChooserTest {

    private static List<String> rows(ListView list) {
        ListViewAdapter adapter = (ListViewAdapter) list.getAdapter();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(adapter.getItem(i).getName() + ":" + adapter.getItem(i).getType());
        }
        return rows;
    }

    private static void tap(ListView list, int position) {
        // performItemClick calls the listener with the given position. A null view is fine because
        // Chooser reads only the adapter's item.
        list.performItemClick(null, position, position);
        // Idling runs posted main-thread work, such as ReadTask's onPostExecute, before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsFoldersThenFilesAndReadsTextFiles() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        new File(root, "docs").mkdir();
        new File(root, "docs/inner.txt").createNewFile();
        new File(root, "b.jpg").createNewFile();
        FileOutputStream out = new FileOutputStream(new File(root, "A.txt"));
        out.write("hello there".getBytes());
        out.close();
        // AsyncTask bodies run on the calling thread, so ReadTask finishes within tap.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        MainActivity main = MainActivityTest.startMain();
        main.findViewById(R.id.View).performClick();
        ListView list = (ListView) MainActivityTest.next(main, Chooser.class).findViewById(R.id.list);
        // "docs" comes first as a folder, then "A.txt" before "b.jpg" by case-insensitive name.
        // The start folder has no ".." row.
        assertEquals("[docs:2, A.txt:0, b.jpg:3]", rows(list).toString());

        tap(list, 0);
        // Inside docs, the parent row comes first with type 1.
        assertEquals("[..:1, inner.txt:0]", rows(list).toString());
        tap(list, 0);
        assertEquals("[docs:2, A.txt:0, b.jpg:3]", rows(list).toString());

        tap(list, 1);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A.txt", shadowOf(shown).getTitle().toString());
        assertEquals("hello there", shadowOf(shown).getMessage().toString());

        tap(list, 2);
        assertEquals("Only text files can be opened", ShadowToast.getTextOfLatestToast());

        new File(root, "A.txt").delete();
        // A.txt is still listed because nothing refilled the list. The tap therefore reaches
        // ReadTask, whose FileInputStream fails, and the failure becomes the error toast.
        tap(list, 1);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not read A.txt: "));
    }
}
