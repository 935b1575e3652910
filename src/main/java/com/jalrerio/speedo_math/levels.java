/*
 * Offers three difficulty levels; each click closes this screen, opens the duration screen and
 * stores Easy, Medium or Difficult under level in the Speedomath preferences. The close button
 * returns to MathgameActivity after storing 1 under sound, and the back key returns to selectgame.
 * Touch listeners swap each button between its pressed and normal image without consuming the
 * event, so the click listeners still run. onPause and onResume pause or restart the shared player
 * in common.mp2 unless st is set.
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

public class levels extends Activity {
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	// Back key returns to game selection; menu key is swallowed
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu are consumed by returning true; any other key falls through to the
		// superclass.
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			levels.this.finish();
			Intent i = new Intent(levels.this,selectgame.class);
			startActivityForResult(i, 0);
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {

		} else
			ret = super.onKeyDown(keyCode, event);
		return ret;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.levels);
		
		prefs = getSharedPreferences("Speedomath", MODE_PRIVATE);
		editor = prefs.edit();
		
		final Button easy = findViewById(R.id.easy);
		final Button medium = findViewById(R.id.medium);
		final Button hard = findViewById(R.id.hard);
		final Button close = findViewById(R.id.close);
		
		easy.setOnTouchListener(new OnTouchListener(){

			// Pressed image on ACTION_DOWN, normal image on ACTION_UP; returning false lets the
			// click go through.
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
				
				case MotionEvent.ACTION_DOWN:
					easy.setBackgroundResource(R.drawable.easyg);
					break;
				case MotionEvent.ACTION_UP:
					easy.setBackgroundResource(R.drawable.easy);
					break;
				}
				return false;
			}	
			});	
			easy.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// finish and startActivity only request the change, so the level write after them
				// still completes within this click.
				levels.this.finish();
				Intent i = new Intent(levels.this, duration.class);

				startActivity(i);
				
				// Levels are kept as the strings Easy, Medium and Difficult, with Difficult used
				// for the hard button.
				editor.putString("level", "Easy");
				editor.commit();
			}
		});

		medium.setOnTouchListener(new OnTouchListener(){

			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
				
				case MotionEvent.ACTION_DOWN:
					medium.setBackgroundResource(R.drawable.mediumg);
					break;
				case MotionEvent.ACTION_UP:
					medium.setBackgroundResource(R.drawable.medium);
					break;
				}
				return false;
			}	
			});	
		
		medium.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				levels.this.finish();
				Intent i = new Intent(levels.this, duration.class);
				startActivity(i);
				
				editor.putString("level", "Medium");
				editor.commit();

			}
		});
		
		close.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				
				// Same order as the level buttons: finish, launch, then write; here 1 is stored
				// under sound on the way back to the main screen.
				levels.this.finish();
				Intent i = new Intent(levels.this,MathgameActivity.class);
				startActivityForResult(i, 0);
				editor.putInt("sound", 1);
				editor.commit();
				
			}
		});
		
	hard.setOnTouchListener(new OnTouchListener(){

			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					hard.setBackgroundResource(R.drawable.difficultg);
					break;
				case MotionEvent.ACTION_UP:
					hard.setBackgroundResource(R.drawable.difficult);
					break;
				}
				return false;
			}	
			});	
	hard.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Same flow as easy and medium, storing Difficult.
				levels.this.finish();
				Intent i = new Intent(levels.this, duration.class);
				startActivityForResult(i, 0);
				editor.putString("level", "Difficult");
				editor.commit();
			}

		});
		
	}
	protected void onPause() {
		super.onPause();
		if(common.mp2!=null){
			common.mp2.pause();
		}
	}

	protected void onResume() {
		// st true leaves the music alone; otherwise mp2 restarts, being built through common first
		// when it is null.
		if (prefs.getBoolean("st", false)) {

		} else {
			if (common.mp2 != null)
				common.mp2.start();
			else {
				new common(levels.this);
				common.mp2.start();
			}
		}
		super.onResume();
	}
}
