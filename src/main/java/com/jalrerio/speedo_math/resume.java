/*
 * Pause menu shown during a game, offering resume, home, settings and quit. Resume writes resume
 * under str2 and reopens playgame; home and the back key both ask before going to MathgameActivity
 * and, on Yes, reset Score to 0. Settings stores 0 under set and 1 under sound before opening the
 * settings screen, and quit clears the Speedomath preferences and ends the process. Each button
 * swaps its image on press and release, and onPause and onResume pause or restart common.mp2
 * following the st flag.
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

public class resume extends Activity {
	SharedPreferences.Editor editor;
	SharedPreferences prefs;
	
	// Back key asks whether to leave the current game; menu key is swallowed
			@Override
			public boolean onKeyDown(int keyCode, KeyEvent event) {
				// Back never leaves directly: it shows the same exit dialog as the home button and
				// returns true, so the system does not also close the screen.
				boolean ret = true;
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					
					AlertDialog.Builder alert = new AlertDialog.Builder(
							resume.this);
					alert.setIcon(R.drawable.gameicon);
					alert.setTitle("Speedo Math");
					alert.setMessage("Do you want to exit current game?");

					alert.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int arg1) {
									// Yes finishes the pause menu, opens the main screen and sets
									// Score to 0.
									resume.this.finish();
									Intent i = new Intent(resume.this,
											MathgameActivity.class);
									startActivity(i);
									editor.putInt("Score", 0);
									editor.commit();
								}
							});
					// No does nothing, leaving the pause menu on screen.
					alert.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int arg1) {

								}
							});
					alert.show();

				} else if (keyCode == KeyEvent.KEYCODE_MENU) {

				} else
					ret = super.onKeyDown(keyCode, event);
				return ret;
			}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume);
		
		
		prefs = getSharedPreferences("Speedomath", MODE_PRIVATE);
		editor = prefs.edit();
		
		final Button settings = findViewById(R.id.settings);
		final Button home = findViewById(R.id.home);
		// Inside the listeners, resume means this Button, while resume.this still refers to the
		// activity.
		final Button resume = findViewById(R.id.resume);
		final Button exit = findViewById(R.id.quit);
		
		resume.setOnTouchListener(new OnTouchListener(){

			// Pressed image on ACTION_DOWN, normal on ACTION_UP; returning false lets the click
			// listener run.
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
				
				case MotionEvent.ACTION_DOWN:
					resume.setBackgroundResource(R.drawable.resumeg);
					break;
				case MotionEvent.ACTION_UP:
					resume.setBackgroundResource(R.drawable.resume);
					break;
				}
				return false;
			}	
			});	
		resume.setOnClickListener(new OnClickListener() {

						public void onClick(View v) {
							// Marks the game mode as resume, replacing the trial value the
							// duration screen writes, then reopens playgame.
							resume.this.finish();
							editor.putString("str2", "resume");
							editor.commit();
							Intent i = new Intent(resume.this,
									playgame.class);
							startActivity(i);
						}
					});

		home.setOnTouchListener(new OnTouchListener(){

			public boolean onTouch(View arg0, MotionEvent arg1) {
				    switch (arg1.getAction()) {
				            case MotionEvent.ACTION_DOWN:
				            	home.setBackgroundResource(R.drawable.homeg);
				                break;
				            case MotionEvent.ACTION_UP:
				            	home.setBackgroundResource(R.drawable.home);
				                break;
				    }
				    return false;
			}	
			});	
		home.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				AlertDialog.Builder alert = new AlertDialog.Builder(
						resume.this);
				alert.setIcon(R.drawable.gameicon);
				alert.setTitle("Speedo Math");
				alert.setMessage("Do you want to exit current game?");

				alert.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int arg1) {

								resume.this.finish();
								Intent i = new Intent(resume.this,
										MathgameActivity.class);
								startActivity(i);
								editor.putInt("Score", 0);
								editor.commit();
							}
						});
				alert.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int arg1) {
								// No puts back the normal home image and leaves the menu open.
								home.setBackgroundResource(R.drawable.home);
							}
						});
				alert.show();
			}
		});
		
		settings.setOnTouchListener(new OnTouchListener(){

			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					settings.setBackgroundResource(R.drawable.psettingsg);
					break;
				case MotionEvent.ACTION_UP:
					settings.setBackgroundResource(R.drawable.psettings);
					break;
				}
				return false;
			}	
			});
	settings.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Two writes, set 0 and sound 1, each committed, before this menu is replaced by
				// the settings screen.
				editor.putInt("set", 0);
				editor.commit();
				editor.putInt("sound", 1);
				editor.commit();
				resume.this.finish();
				Intent i = new Intent(resume.this, settings.class);
				startActivity(i);
				}
		});
		
	exit.setOnTouchListener(new OnTouchListener(){

			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
				
				case MotionEvent.ACTION_DOWN:
					exit.setBackgroundResource(R.drawable.quitg);
					break;
				case MotionEvent.ACTION_UP:
					exit.setBackgroundResource(R.drawable.quit);
					break;
				}
				return false;
			}	
			});
		exit.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				
				AlertDialog.Builder alert = new AlertDialog.Builder(
						resume.this);
				alert.setIcon(R.drawable.gameicon);
				alert.setTitle("Speedo Math");
				alert.setMessage("Are you sure you want to quit?");

				alert.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int arg1) 
							
							{
								try{
								// clear then commit removes every key in the Speedomath
								// preferences, including playername, level, duration, str2 and
								// Score, before the process is ended with System.exit(0).
								editor.clear();
								editor.commit();
								resume.this.finish();
								System.exit(0);
								
								if(common.mp2.isPlaying())
									common.mp2.stop();
								} catch(Exception e){}
								
							}
						});
				alert.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int arg1) {

							}
						});
				alert.show();

			
		
	}	
		});
	}
	protected void onPause() {
		super.onPause();
		if(common.mp2!=null)	{
				common.mp2.pause();
		}
	}
	
	/**
	 * When st is true the music stays paused; otherwise mp2 restarts, being created through common
	 * first if it is null.
	 */
	protected void onResume() { 
		if(prefs.getBoolean("st", false)){
			
		} else {
			if(common.mp2!=null)
				common.mp2.start();
			else{
				new common(resume.this);
				common.mp2.start();
			}
		}
		super.onResume();
	}
}
