/*
 * Shows the last round's results from the "Speedomath" preferences and sends the player onward.
 * The Continue button goes to the pname screen when the stored score is positive. Otherwise it
 * goes back to MathgameActivity, as the Back key also does. onCreate sets up prefs and editor,
 * which onKeyDown, the click handler and onResume all rely on. onPause and onResume pause or
 * restart the shared common.mp2 player according to the "st" flag.
 */
package com.jalrerio.speedo_math;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class scoreboard extends Activity {
		
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	
	/**
	 * Back writes "sound" = 1 and commits before returning to MathgameActivity, the same step
	 * Continue takes on a non-positive score; Menu is consumed so it does nothing here.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if(keyCode == KeyEvent.KEYCODE_BACK){
    		editor.putInt("sound", 1);
  			 editor.commit();
      		finish();
    		Intent i= new Intent(scoreboard.this,MathgameActivity.class);
      		startActivity(i);
      		return true;
    	}
    	else if(keyCode == KeyEvent.KEYCODE_MENU){    	
    		return true;
    		}
    	return super.onKeyDown(keyCode, event);
    }
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scoreboard);
        prefs = getSharedPreferences("Speedomath", MODE_PRIVATE);
		editor = prefs.edit();
		  final Button continueButton = findViewById(R.id.cont1);
		  final TextView totalQuestions = findViewById(R.id.tq1);
		  final TextView correct = findViewById(R.id.cor1);
		  final TextView incorrect = findViewById(R.id.incor1);
		  final TextView score = findViewById(R.id.score1);
		  
		  score.setText(new Integer(prefs.getInt("Score", 0)).toString());
		  // The total is not stored but summed: 7 under "corect" plus 3 under "incorect" shows 10.
		  int total = (prefs.getInt("incorect", 0) )+ (prefs.getInt("corect", 0));
		  incorrect.setText(new Integer(prefs.getInt("incorect", 0)).toString());
		  correct.setText(new Integer(prefs.getInt("corect", 0)).toString());
		  totalQuestions.setText(new Integer(total).toString());
		  
		  continueButton.setOnTouchListener(new View.OnTouchListener() {
		        public boolean onTouch(View v, MotionEvent event) {
		        	// Returning false leaves the event unconsumed, so the click listener below
		        	// still gets the tap; this only swaps the pressed and normal images.
		        	switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						continueButton.setBackgroundResource(R.drawable.continug);
						break;
					case MotionEvent.ACTION_UP:
						continueButton.setBackgroundResource(R.drawable.continu);
						break;
		        	}
		        	return false;
		        }
		    });
		  
		  
		  
		  continueButton.setOnClickListener(new View.OnClickListener() {
			  
			  public void onClick(View v) {
				  
				  // A score of 0, which is also the default when nothing is stored, or below skips
				  // the pname screen.
				  if(prefs.getInt("Score", 0)>0)
				  { 
					  finish();					  
					  Intent i= new Intent(scoreboard.this,pname.class);
					  startActivity(i);
				  }
				  else
				  {
					  editor.putInt("sound", 1);
		  			 editor.commit();
		        	  Intent i = new Intent(scoreboard.this,MathgameActivity.class);
		        	  startActivity(i);
		        	  finish();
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
    	// prefs is set in onCreate, which runs first; "st" false means music is on, so the player
    	// is restarted, or built through common's constructor first when there is none yet.
    	if(prefs.getBoolean("st",false) == false)
		{
			if(common.mp2!=null)
				common.mp2.start();
	    	else
	    	{
	    		 new common(scoreboard.this);
	    		 common.mp2.start();
	    	}
		} 
		super.onResume();
    }
}
