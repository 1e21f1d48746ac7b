/*
 * Screen for composing a text file: Cancel opens MainActivity, and Save reads the name and body
 * fields, applies the stored font and text size preferences to both fields, then writes the body
 * to a file in the external storage root named after the name field with .txt appended, reporting
 * the result in a toast.
 */
package com.norledor.textviewer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.norledor.textviewer.ui.ActionBarProgressActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Write extends ActionBarProgressActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.write);
		
		Button save=(Button)findViewById(R.id.save);
		Button cancel=(Button)findViewById(R.id.cacel);
		final SharedPreferences sharedPreferences=PreferenceManager.getDefaultSharedPreferences(this);
		
			// Starts a new MainActivity instance without finishing this one.
			cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(Write.this,MainActivity.class);
				startActivity(intent);
				
			}
		});
		save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				EditText fileNameText=(EditText)findViewById(R.id.file);
				EditText bodyText=(EditText)findViewById(R.id.filename);
				String filename=fileNameText.getText().toString();
				String msg=bodyText.getText().toString(); 
				File textfile;
				FileOutputStream fos=null;
				// The extension is always added, so typing notes gives notes.txt and an empty name
				// gives just .txt.
				filename=filename+".txt";
				String fontPath=sharedPreferences.getString("preference_font_face_2", "fonts/Roboto-Thin.ttf");
				Typeface typeface=Typeface.createFromAsset(getAssets(), fontPath);
				fileNameText.setTypeface(typeface);
				bodyText.setTypeface(typeface);
				// The size preference is stored as a string; a value that is not an integer makes
				// Integer.parseInt throw here, before the file is opened.
				bodyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(sharedPreferences.getString("prefsize","18")));
				textfile=new File(Environment.getExternalStorageDirectory(), filename);
				// Encodes with the platform default charset.
				byte[] data = msg.getBytes(); 
				try {
					// Opening the stream creates the file or truncates an existing one of the same
					// name.
					fos=new FileOutputStream(textfile);
					fos.write(data);
					fos.flush();
					fos.close();
					// Shown only when write and close succeed; on failure the catch below tells the user.
					Toast.makeText(getApplicationContext(), "Saved !!: "+filename+" in Sd Card",Toast.LENGTH_SHORT).show();
				} catch (FileNotFoundException e) {
					Toast.makeText(getApplicationContext(), "Could not save "+filename,Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					Toast.makeText(getApplicationContext(), "Could not save "+filename,Toast.LENGTH_SHORT).show();
				} finally {
					// A failed write or flush skips the close above.
					if (fos!=null) try { fos.close(); } catch (IOException e) { }
				}

			}
		});
		
	}

}
