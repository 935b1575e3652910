/*
 * Asks for a player name and, once it passes the checks, stores it under playername in the
 * Speedomath preferences and opens dbtest. The save click reads the EditText and takes one of
 * three paths: an empty name gets a blank-name alert, a name over ten characters gets an alert and
 * is cut back to its first ten, and anything else is saved. Cancel asks for confirmation before
 * returning to MathgameActivity. Each button swaps its image on press and release, and onPause and
 * onResume pause or restart common.mp2 according to the st flag.
 */
package com.jalrerio.speedo_math;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.EditText;

public class pname extends Activity {
	SharedPreferences.Editor editor;
	SharedPreferences prefs;
	/**
	 * Text last read from the name field by the save click.
	 */
	String playername;
	
	// Back key closes this screen; menu key is swallowed
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
				// Back just finishes this screen, without the sound write the cancel path makes.
				finish();
			
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {

		} else
			ret = super.onKeyDown(keyCode, event);
		return ret;
	}
	@Override
	protected void onPause() {
		super.onPause();
		if(common.mp2!=null){
			common.mp2.pause();
		}
	}
	protected void onResume() {
		// A true st flag leaves the music alone; otherwise mp2 is restarted, or created through
		// common first.
		if (prefs.getBoolean("st", false)) {

		} else {
			if (common.mp2 != null)
				common.mp2.start();
			else {
				new common(pname.this);
				common.mp2.start();
			}
		}
		super.onResume();
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pname);

		
		prefs = getSharedPreferences("Speedomath", MODE_PRIVATE);
		editor = prefs.edit();
		
		final Button save = findViewById(R.id.ok);
		final Button cancel = findViewById(R.id.cancel);
	
		final EditText name = findViewById(R.id.name);
		
		cancel.setOnTouchListener(new OnTouchListener(){

			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
				
				case MotionEvent.ACTION_DOWN:
					cancel.setBackgroundResource(R.drawable.cancelg);
					break;
				case MotionEvent.ACTION_UP:
					cancel.setBackgroundResource(R.drawable.cancel);
					break;
				}
				return false;
			}	
			});

		cancel.setOnClickListener(new OnClickListener() {

		public void onClick(View v) {
		
			
			// Builds the cancel confirmation; only Yes has a listener, and No passes null, so it
			// just dismisses the dialog.
			AlertDialog.Builder alt = new AlertDialog.Builder(pname.this);

			alt.setIcon(R.drawable.gameicon).setTitle("Speedo Math");

			alt.setMessage("Are you sure you want to cancel?");

			alt.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog,
								int which) {
							
							// Finishes, stores 1 under sound and opens MathgameActivity; finish
							// does not stop the rest of this handler.
							pname.this.finish();
							editor.putInt("sound", 1);
							editor.commit();
							Intent i = new Intent(pname.this,
									MathgameActivity.class);
							startActivity(i);

						}

			});

			alt.setNegativeButton("No", null);

			alt.show();
								
							}
						});

		save.setOnTouchListener(new OnTouchListener(){

			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					save.setBackgroundResource(R.drawable.okg);
					break;
				case MotionEvent.ACTION_UP:
					save.setBackgroundResource(R.drawable.ok);
					break;
				}
				return false;
			}	
			});	
		save.setOnClickListener(new OnClickListener() {

							public void onClick(View v) {

            try {
            	
            		playername = name.getText().toString();
            		// A length of zero means nothing was typed, which leads to the blank-name
            		// alert in the else branch.
            		if(playername.length() != 0){
             // Checking length of playername
             
            		   if (playername.length() > 10) 
            		   {
            		   
// An over-long name is never saved; the alert is shown and the field is trimmed so the player can
// press OK again.
new AlertDialog.Builder(pname.this)
		.setMessage("Please enter name within 10 characters")
		.setNeutralButton("Ok", null).show();

try {
    // The field still holds the same text, so this length matches the check above. For example, an
    // 11-character entry abcdefghijk becomes abcdefghij through substring(0, 10).
    int nameLength = name.length();
    
    if (nameLength > 10) 
    {
    	String s1 = name.getText().toString().substring(0, 10);
        name.setText("");
        name.setText(s1);
        name.setFocusable(true);
    }
}
catch (Exception e) {

}

            		} else {

            			// Only a name of 1 to 10 characters reaches this save.
            			editor.putString("playername", playername);
            			editor.commit();
                         
                            pname.this.finish();
                            Intent i = new Intent(pname.this,    
                                       dbtest.class);
                            startActivity(i);
}
            		}
                       else {
                           new AlertDialog.Builder(pname.this)
                           		.setMessage("Blank space not allowed")
                           		.setNeutralButton("Ok", null).show();

                           // Keeps the field focusable so the player can type a name and retry.
                           name.setFocusable(true);

                        }

                     }

              catch (Exception e) {
                     e.getMessage();

              }

           }

  

       });

          

}

}
