/*
 * Lets the player pick a 30- or 60-second round, saves the choice in the Speedomath preferences
 * and opens playgame. onCreate opens the preferences first, because the key handler, the button
 * listeners and onResume all read or write through prefs and editor. Each button swaps its
 * background on press and release, and its click listener does the saving and the navigation.
 * onPause and onResume pause or restart the shared player in common.mp2 unless the st flag is set,
 * the same pattern the other screens here repeat.
 */
package com.jalrerio.speedo_math;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;

public class duration extends Activity {
	/**
	 * Opened in onCreate, which always runs before onResume reads the st flag through it.
	 */
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	
	// Back key returns to level selection; menu key is swallowed
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back and menu both return true, so the system does no default handling of either;
			// every other key goes to the superclass.
			boolean ret = true;
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				
					// Opens level selection without finishing this screen.
					Intent i1 = new Intent(duration.this,levels.class);
					startActivityForResult(i1, 0);
				
			} else if (keyCode == KeyEvent.KEYCODE_MENU) {

			} else
				ret = super.onKeyDown(keyCode, event);
			return ret;
		}
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.duration);
		
		prefs = getSharedPreferences("Speedomath", MODE_PRIVATE);
		editor = prefs.edit();
		
		final Button b1 = findViewById(R.id.sec30);
		final Button b2 = findViewById(R.id.sec60);
		final Button close = findViewById(R.id.close);
		
		// storing game mode
		editor.putString("str2", "trial");
		// commit writes synchronously, so the trial mode is stored before either duration button
		// can be pressed; the resume screen later overwrites str2 with resume.
		editor.commit();
	
		b1.setOnTouchListener(new OnTouchListener(){

			// Shows the pressed image on ACTION_DOWN and the normal one on ACTION_UP; returning
			// false leaves the event unconsumed, so the click listener still fires.
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
				
				case MotionEvent.ACTION_DOWN:
					b1.setBackgroundResource(R.drawable.sec30g);
					break;
				case MotionEvent.ACTION_UP:
					b1.setBackgroundResource(R.drawable.sec30);
					break;
				}
				return false;
			}	
			});
		
		b1.setOnClickListener(new OnClickListener() {
public void onClick(View v) {
				
				try {
					// The duration is saved as text, 30 or 60, not as a number.
					editor.putString("duration", "30");
					editor.commit();
					// finish does not stop this handler, so the launch below still runs; with this
					// screen finished, backing out of the game does not return here.
					duration.this.finish();
					Intent i = new Intent(duration.this, playgame.class);
					startActivityForResult(i, 0);
				
				} catch (Exception e) {
					e.getMessage();
				}

			}

		});
		
		b2.setOnTouchListener(new OnTouchListener(){

			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
				
				case MotionEvent.ACTION_DOWN:
					b2.setBackgroundResource(R.drawable.sec60g);
					break;
				case MotionEvent.ACTION_UP:
					b2.setBackgroundResource(R.drawable.sec60);
					break;
				}
				return false;
			}	
			});	
		
		b2.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				
				try {
					// Same flow as the 30-second button, storing 60 instead.
					editor.putString("duration", "60");
					editor.commit();
					duration.this.finish();
					Intent i1 = new Intent(duration.this, playgame.class);
					startActivityForResult(i1, 0);
					

				} catch (Exception e) {
					e.getMessage();
				}

			}

		});	
		close.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Stores 1 under sound, as the help, levels and score close handlers also do, then
				// replaces this screen with MathgameActivity.
				editor.putInt("sound", 1);
				editor.commit();
				duration.this.finish();
				Intent i = new Intent(duration.this,MathgameActivity.class);
				startActivityForResult(i, 0);
				
			}
		});
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// mp2 stays null until some screen creates it, and onResume skips creation while st is
		// true, so the check is needed.
		if(common.mp2!=null){
			common.mp2.pause();
		}
	}
	
	protected void onResume() {
		// When st is true the music is left as it is; otherwise the existing player is restarted,
		// or a new common is built first, which this code relies on to set common.mp2 before start
		// is called.
		if (prefs.getBoolean("st", false)) {

		} else {
			if (common.mp2 != null)
				common.mp2.start();
			else {
				new common(duration.this);
				common.mp2.start();
			}
		}
		super.onResume();

	}
	
}
