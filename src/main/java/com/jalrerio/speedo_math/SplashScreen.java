package com.jalrerio.speedo_math;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shows the splash layout for about one second, then opens the main menu.
 */
public class SplashScreen extends Activity {

	Thread t1;	
	@Override		
		public void onCreate(Bundle savedInstanceState)
		{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.splashxml);
		
		// The wait runs on a worker thread so the UI thread is not blocked.
		t1 = new Thread()
	 	{
	 	  public void run()
	 	  {
	 		  
	 		  try{
	 			  synchronized(this)
	 			 	{
	 			   	wait(1000);
	 			 	}
	 			}
	 		  catch(Exception e)
	 		  {	}
	 		 // Back during the wait has already closed the splash: then no menu follows.
	 		 if(SplashScreen.this.isFinishing())
	 			 return;
	 		 // Finishing before startActivity keeps the splash out of the back stack.
	 		 SplashScreen.this.finish();//close the splash after the wait
	  		Intent in=new Intent();
	  		in.setClass(SplashScreen.this,MathgameActivity.class);
	  		startActivity(in);
	 		
	 	  }
	  
	 	};
	 t1.start();//start the thread
	}
}
