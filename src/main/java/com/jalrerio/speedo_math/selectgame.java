/*
 * Menu where the player picks addition, subtraction, multiplication, division or all of them
 * before moving on to the levels screen. Every operation button follows one pattern. Its touch
 * listener swaps in a pressed image on ACTION_DOWN and restores the normal one on ACTION_UP. Its
 * click listener closes this screen, starts levels, and commits a "click" code and a "gtype" label
 * to the shared "Speedomath" preferences. Close and Back both return to MathgameActivity. onPause
 * and onResume keep the shared common.mp2 player in step with the "st" music flag.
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

public class selectgame extends Activity {

    SharedPreferences prefs;
	SharedPreferences.Editor editor;
	AlertDialog.Builder showDialog;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back goes to the main menu without writing "sound", unlike Close below, which stores 1
	    // first; Menu is swallowed so it has no effect on this screen.
	    if (keyCode == KeyEvent.KEYCODE_BACK)  {
	    	finish();
	  		Intent i= new Intent(selectgame.this,MathgameActivity.class);
	     		startActivityForResult(i,0);
	     		return true;
	  		} 
	  	else if (keyCode == KeyEvent.KEYCODE_MENU) {    
	  		return true;
	    }	
	    return super.onKeyDown(keyCode, event);
	}
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectgame);
		prefs = getSharedPreferences("Speedomath", MODE_PRIVATE);
		editor = prefs.edit();
		
		final Button add = findViewById(R.id.add);
		final Button sub = findViewById(R.id.sub);
		final Button mul = findViewById(R.id.mul);
		final Button div = findViewById(R.id.div);
		final Button close = findViewById(R.id.close);
		final Button playall = findViewById(R.id.playall);
		// Close stores "sound" = 1 and commits it before leaving for MathgameActivity.
		close.setOnClickListener(new View.OnClickListener() {
 			 public void onClick(View v) {
 				editor.putInt("sound", 1);
	      		 editor.commit();
 				finish();
 				Intent i = new Intent(selectgame.this,MathgameActivity.class);
 				startActivity(i);
 	            
           }
       });
		// Each button pairs a pressed image, whose name ends in g, with its normal image.
		add.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	        	switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					add.setBackgroundResource(R.drawable.addg);
					break;
				case MotionEvent.ACTION_UP:
					add.setBackgroundResource(R.drawable.add);
					break;
	        	}
	        	// Returning false leaves the event unconsumed, so the click listener on the same
	        	// button still fires after the image swap.
	        	return false;
	        }
	    });

		add.setOnClickListener(new View.OnClickListener() {
 			 public void onClick(View v) {
 				try
 				{
 				// The two strings committed here are all that tell the operations apart; this
 				// button writes "Add" and "Addition", and each other button writes its own pair
 				// the same way.
 				finish();
          		Intent i = new Intent(selectgame.this,levels.class);
         		startActivityForResult(i,0);
          		editor.putString("click", "Add");
 			  	editor.putString("gtype", "Addition");
 			  	editor.commit();
 				}
 				catch(Exception e)
 				{
 					e.getMessage();
 				}
           }
       });
		playall.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	        	switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					playall.setBackgroundResource(R.drawable.playallg);
					break;
				case MotionEvent.ACTION_UP:
					playall.setBackgroundResource(R.drawable.playall);
					break;
	        	}
	        	return false;
	        }
	    });	
		playall.setOnClickListener(new View.OnClickListener() {
 			 public void onClick(View v) {
 				 try
	 				{
	 				finish();
	          		Intent i = new Intent(selectgame.this,levels.class);
	         		startActivityForResult(i,0);
	         		
	         		// Play-all writes the same value to both keys, whereas each single operation
	         		// uses a short code for "click" and a full name for "gtype".
	         		editor.putString("click", "Playall");
	 			  	editor.putString("gtype", "Playall");
	 			  	editor.commit();
	 				}
	 				catch(Exception e)
	 				{
	 					e.getMessage();
	 				}
           }
       });
		sub.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	        	switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					sub.setBackgroundResource(R.drawable.subtractg);
					break;
				case MotionEvent.ACTION_UP:
					sub.setBackgroundResource(R.drawable.subtract);
					break;
	        	}
	        	return false;
	        }
	    });
		sub.setOnClickListener(new View.OnClickListener() {
 			 public void onClick(View v) {
 				 try
	 				{
	 				finish();
	          		Intent i = new Intent(selectgame.this,levels.class);
	         		startActivityForResult(i,0);
	         		
	         		// Subtraction follows the same order: finish, start levels, then write and
	         		// commit "Sub" and "Subtraction".
	         		editor.putString("click", "Sub");
	 			  	editor.putString("gtype", "Subtraction");
	 			  	editor.commit();
	 				}
	 				catch(Exception e)
	 				{
	 					e.getMessage();
	 				}
           }
       });
		
		mul.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	        	switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mul.setBackgroundResource(R.drawable.multiplyg);
					break;
				case MotionEvent.ACTION_UP:
					mul.setBackgroundResource(R.drawable.multiply);
					break;
	        	}
	        	return false;
	        }
	    });	
		mul.setOnClickListener(new View.OnClickListener() {
 			 public void onClick(View v) {
 				try
 				{
 				finish();
          		Intent i = new Intent(selectgame.this,levels.class);
         		startActivityForResult(i,0);
         		editor.putString("click", "Mul");
 			  	editor.putString("gtype", "Multiplication");
 			  	editor.commit();
 				}
 				catch(Exception e)
 				{
 					e.getMessage();
 				}
           }
       });
		div.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	        	switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					div.setBackgroundResource(R.drawable.divideg);
					break;
				case MotionEvent.ACTION_UP:
					div.setBackgroundResource(R.drawable.divide);
					break;
	        	}
	        	return false;
	        }
	    });
		div.setOnClickListener(new View.OnClickListener() {
 			 public void onClick(View v) {
 				try
 				{
 				finish();
          		Intent i = new Intent(selectgame.this,levels.class);
         		startActivityForResult(i,0);
         		// Division writes "Div" and "Division", completing the four single-operation
         		// pairs.
         		editor.putString("click", "Div");
 			  	editor.putString("gtype", "Division");
 			  	editor.commit();
         	}
 			catch(Exception e)
 			{
 	            e.getMessage();
 			}
		}
	});
}
    
	@Override
	protected void onPause()
	{
		super.onPause();
		// The shared player is paused whenever it exists, whatever "st" holds, so music stops
		// while this screen is hidden.
		if(common.mp2!=null)
		common.mp2.pause();
	}
	
	@Override
	protected void onResume()
	{
		// "st" false means music is on, so the player is restarted, or built through common's
		// constructor first when none exists; prefs comes from onCreate, which runs before this.
		if(prefs.getBoolean("st",false) == false)
		{
			if(common.mp2!=null)
			common.mp2.start();
	    	else
	    	{
	    		 new common(selectgame.this);
	    		 common.mp2.start();
	    	}
		}
		super.onResume();
	}
}
