/*
 * Settings screen that toggles background music and sound. Each is shown as an on/off pair of
 * buttons, and only the button matching the stored state is visible. The music pair writes the
 * "st" boolean, true meaning music off, and pauses or starts the shared common.mp2 player. The
 * sound pair writes the "sound1" int. Close and Back go to MathgameActivity when "set" is 1, or to
 * the resume screen when it is 0. onPause and onResume keep the player in step with "st".
 */
package com.jalrerio.speedo_math;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

public class settings extends Activity {
	
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	String text,label;
	public boolean pause, resumeHasRun = false;
	Button btOn, btOff, bkOn, bkOff, close;
	AlertDialog.Builder showDialog;
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// For "set" values other than 0 or 1, Back is still consumed but the screen stays open.
    	if(keyCode == KeyEvent.KEYCODE_BACK){
    		if(prefs.getInt("set",0)==1)
    		{
      		finish();
    		Intent i= new Intent(settings.this,MathgameActivity.class);
      		startActivity(i);
       		}
    		else if(prefs.getInt("set",0)==0)
    		{
    			finish();
    	        Intent i=new Intent(settings.this,resume.class);
    	        startActivity(i);
     		}    		
    		return true;
    	}
    	else if(keyCode == KeyEvent.KEYCODE_MENU){    	
    		return true;
    		}
    	return super.onKeyDown(keyCode, event);
    }

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		prefs = getSharedPreferences("Speedomath", MODE_PRIVATE);
		editor = prefs.edit();
		
		btOn = findViewById(R.id.bt1);
		btOff = findViewById(R.id.bt2);
		bkOn = findViewById(R.id.bg1);
		bkOff = findViewById(R.id.bg2);
		close = findViewById(R.id.close);
		// Only one of each on/off pair is shown,
		// matching the stored state.
		if(prefs.getBoolean("st",false) == false)
		{
			bkOn.setVisibility(View.VISIBLE);
			bkOff.setVisibility(View.INVISIBLE);
		}
		else
		{
			bkOff.setVisibility(View.VISIBLE);
			bkOn.setVisibility(View.INVISIBLE);
		}
		// A stored 1 shows the on button, while 0 or a missing key shows the off button; any other
		// value leaves both as the layout defines them.
		if(prefs.getInt("sound1",0) == 1)
		{
			btOn.setVisibility(View.VISIBLE);
			btOff.setVisibility(View.INVISIBLE);
		}
		else if(prefs.getInt("sound1",0) == 0)
		{
			btOn.setVisibility(View.INVISIBLE);
			btOff.setVisibility(View.VISIBLE);
		}
		// Each touch listener only swaps the pressed image in and out and returns false, so the
		// click listener on the same button still runs.
		bkOn.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	        	switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					bkOn.setBackgroundResource(R.drawable.musicong);
					break;
				case MotionEvent.ACTION_UP:
					bkOn.setBackgroundResource(R.drawable.musicon);
					break;
	        	}
	        	return false;
	        }
	    });
		bkOn.setOnClickListener(new View.OnClickListener() {
 			 public void onClick(View v) {
   		 try
   		 {
   			 // Pausing and writing "st" = true happen together only while the player is playing;
   			 // the visible buttons swap in either case.
   			 if(common.mp2.isPlaying())
   	 		 {
				  common.mp2.pause();
				  editor.putBoolean("st",true);
		     	  editor.commit();
   	 		 }
               bkOn.setVisibility(View.INVISIBLE);
               bkOff.setVisibility(View.VISIBLE);
           }
   		 catch(Exception e)
   		 {
   			 e.getMessage();
   		 }
             
           }
       });
		
		bkOff.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	        	switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					bkOff.setBackgroundResource(R.drawable.musicoffg);
					break;
				case MotionEvent.ACTION_UP:
					bkOff.setBackgroundResource(R.drawable.musicoff);
					break;
	        	}
	        	return false;
	        }
	    });
		bkOff.setOnClickListener(new View.OnClickListener() {
 			 public void onClick(View v) {
   		 try
   		 {        			  
   			 // "st" is set false even when there is no player to start, so the next onResume
   			 // builds one through common's constructor and starts it.
   			 if(common.mp2!=null)
   				 common.mp2.start();
				  editor.putBoolean("st",false);
		     	  editor.commit();
               bkOn.setVisibility(View.VISIBLE);
               bkOff.setVisibility(View.INVISIBLE);
   		 }
   		 catch(Exception e)
   		 {
   			 e.getMessage();
   		 }
             
           }
       });
		
		
		btOn.setOnClickListener(new View.OnClickListener() {
 			 public void onClick(View v) {
 				// Tapping the visible "on" sound button stores 0 and shows "off"; btOff below does
 				// the reverse with 1, so the stored value matches the button left showing.
 				btOn.setVisibility(View.INVISIBLE);
			btOff.setVisibility(View.VISIBLE);
			editor.putInt("sound1", 0);
       		editor.commit();
		}
	});
	 	
		btOff.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	        	switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btOff.setBackgroundResource(R.drawable.soundoffg);
					break;
				case MotionEvent.ACTION_UP:
					btOff.setBackgroundResource(R.drawable.soundoff);
					break;
	        	}
	        	return false;
	        }
	    });
		btOn.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	        	switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btOn.setBackgroundResource(R.drawable.soundong);
					break;
				case MotionEvent.ACTION_UP:
					btOn.setBackgroundResource(R.drawable.soundon);
					break;
	        	}
	        	return false;
	        }
	    });
		btOff.setOnClickListener(new View.OnClickListener() {
 			 public void onClick(View v) {
 				editor.putInt("sound1", 1);
	      		 editor.commit();
	      		btOn.setVisibility(View.VISIBLE);
	    			btOff.setVisibility(View.INVISIBLE);
           }
       });
		
		close.setOnClickListener(new View.OnClickListener() {
 			 public void onClick(View v) {
 				 // Same routing as the Back key: "set" 1 leads to the main menu, 0 to the resume
 				 // screen.
 				 if(prefs.getInt("set",0)==1)
 		    		{
 		      		finish();
 		    		Intent i= new Intent(settings.this,MathgameActivity.class);
 		      		startActivity(i);
 		       		}
 		    		else if(prefs.getInt("set",0)==0)
 		    		{
 		    			finish();
 		    	        Intent i=new Intent(settings.this,resume.class);
 		    	        startActivity(i);
 		     		}    		
 		    	}
       });
		
		
	}
	
	
	@Override
	protected void onPause()
	{
		
		super.onPause();
		 
		if(common.mp2!=null)
		common.mp2.pause();
		
	}
	
	@Override
	protected void onResume()
	{
		 
		// The player starts only when "st" is false, so music switched off on this screen stays
		// off when the screen returns to the front.
		if(prefs.getBoolean("st",false) == false)
		{
			if(common.mp2!=null)
			common.mp2.start();
	    	else
	    	{
	    		 new common(settings.this);
	    		 common.mp2.start();
	    	}
		}
		
		super.onResume();
	}
	
	
	
	
	

}
