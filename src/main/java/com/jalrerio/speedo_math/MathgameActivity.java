/*
 * Shows the main menu: five text views placed at absolute pixel positions on a background image,
 * each opening another screen when tapped. onCreate reads the screen size, picks a 16-value
 * position table and passes it to Screensize. Screensize copies the values into the x, y, h and w
 * fields, starts the shared background music when the preferences allow, and then calls Drawlayout
 * to build the views. The "Speedomath" preferences are shared with the other screens, and their
 * "sound" key decides whether Screensize starts the music afresh. onPause and onResume pause and
 * restart the player held in common.
 */
package com.jalrerio.speedo_math;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

public class MathgameActivity extends Activity 
{

	TextView start,info,settings,score,help;
	SharedPreferences s;
	SharedPreferences.Editor e;
		
	int x1,x2,x3,x4;
	int y1,y2,y3,y4;
	int w1,w2,w3,w4;
	int h1,h2,h3,h4;
	/**
	 * Each table holds four groups of x, y, height and width, read by Screensize. The groups
	 * belong to the menu items in the order start, scores, settings, help.
	 */
	int sm[]={73,135,20,80,83,180,20,75,	83,232,20,70,79,285,23,65};
	int no[]={101,205,30,100,110,270,25,95,	107,345,40,90,102,419,35,100};
	int lar[]={143,355,50,175,160,468,35,140, 155,582,50,120,142,699,60,140}; 
	int tab[]={230,510,100,350,270,690,80,280,265,853,105,240,245,1050,120,280};
	int tab7[]={230,410,80,250,250,520,80,250,270,694,105,200,270,840,100,190};
	int xlar[]={141,380,50,175,153,502,45,140,152,620,50,155,145,755,60,150};
	DisplayMetrics dm=new DisplayMetrics();
	DBAdapter db=new DBAdapter(MathgameActivity.this);
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		
		boolean ret = true;
		// Back asks for confirmation; Yes clears every value in the Speedomath preferences,
		// including the sound flags, and then ends the process.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			new AlertDialog.Builder(this)
            .setIcon(R.drawable.gameicon)
            .setTitle("Speedo Math")
            .setMessage("Are you sure you want to quit?")
            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    
                	
              e.clear();
    			e.commit();
    			finish();
    			System.exit(0);
    			if(common.mp2.isPlaying())
    			{
            	common.mp2.stop();
    			}	
                }
            })
            .setNegativeButton("No", null)
            .show();
        
    	}
		else if (keyCode == KeyEvent.KEYCODE_MENU){
					
				// The menu key is consumed with no action, so no options menu opens.
				ret = true;
		}
		else {
			// Call the superclass.
			ret = super.onKeyDown(keyCode, event);
	   	}
	
		return(ret); 
   }
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	 	super.onCreate(savedInstanceState);
	 	// Opening makes the database and its tables on the first run; the menu reads nothing.
	 	db.open();
	 	db.close();
		
		// The preferences and editor must be set before the size checks below, because Screensize
		// reads and writes them.
		s=getSharedPreferences("Speedomath",MODE_PRIVATE);
		e=s.edit();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		start=new TextView(this);
		start.setText("Start");
		settings=new TextView(this);
		settings.setText("Settings");
		score=new TextView(this);
		score.setText("Scores");
		help=new TextView(this);
		help.setText("Help");
		info=new TextView(this);		
		info.setText("Info");
		
		
		 // These exact or ranged resolutions have their own table; any other size gets the
		 // 480x800 table scaled to the screen.
		 if(dm.heightPixels==320 && dm.widthPixels==240)
		 {
			 Screensize(sm);
		 }
		 	else if(dm.heightPixels==480 && dm.widthPixels==320)
		 	{	Screensize(no);	
			 }
		 else if(dm.heightPixels>=480 && dm.heightPixels<=800 && dm.widthPixels==480)
			{			
				Screensize(lar);
				
			}
		 else if(dm.heightPixels>=800 && dm.heightPixels<=854 && dm.widthPixels==480)
			{
				// Reached only for heights 801 to 854, because a 480x800 screen has already
				// matched the lar branch above.
				Screensize(xlar);
			}
		 else if(dm.heightPixels>854 && dm.heightPixels<=1024 && dm.widthPixels>=600 && dm.widthPixels<800)
			{
				// Widths 600 to 799 with heights 855 to 1024 land here. Width 800, or heights 1025
				// to 1280, fall through to tab.
				Screensize(tab7);
			}
		 else if(dm.heightPixels>854 && dm.heightPixels<=1280 && dm.widthPixels>=600 && dm.widthPixels<=800)
			{
				Screensize(tab);
			}
		 else
			{
				// x and width follow the screen's width, y and height its height.
				int fit[]=new int[lar.length];
				// For a 1080x1920 screen, start's x becomes 143*1080/480 = 321 and its y
				// 355*1920/800 = 852; integer division drops the fraction.
				for(int k=0;k<lar.length;k++)
					fit[k]=(k%4==0 || k%4==3) ? lar[k]*dm.widthPixels/480 : lar[k]*dm.heightPixels/800;
				Screensize(fit);
			}

}
	public boolean onTouchEvent(MotionEvent event) 
	{
	return super.onTouchEvent(event);
	
}
	/**
	 * Builds a fresh AbsoluteLayout on each call and places start, info, scores, settings and help
	 * in that order, using the fields set by Screensize, so it must run after Screensize. Every
	 * tap handler finishes this menu, so onCreate builds the menu again whenever it is reopened.
	 */
	public void Drawlayout()
	{
		AbsoluteLayout menuLayout = new AbsoluteLayout(this);
		menuLayout.setBackgroundResource(R.drawable.mathgame);
		AbsoluteLayout.LayoutParams lp= new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,x1,y1);
		start.setHeight(h1);
		start.setWidth(w1);
		start.setLayoutParams(lp);
		menuLayout.addView(start);
		setContentView(menuLayout);
		
		info.setBackgroundResource(R.drawable.info);
		// AbsoluteLayout applies no alignment rules, so the info view's own width is taken off the
		// screen's to put it at the right edge.
		info.measure(0, 0);
		AbsoluteLayout.LayoutParams layinfo=new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,dm.widthPixels-info.getMeasuredWidth(),0);
		info.setLayoutParams(layinfo);
		menuLayout.addView(info);
		setContentView(menuLayout);
		
		AbsoluteLayout.LayoutParams lp1= new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,x2,y2);
		score.setHeight(h2);
		score.setWidth(w2);
		score.setLayoutParams(lp1);
		menuLayout.addView(score);
		setContentView(menuLayout);
		
		AbsoluteLayout.LayoutParams lp2= new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,x3,y3);
		settings.setHeight(h3);
		settings.setWidth(w3);
		settings.setLayoutParams(lp2);
		menuLayout.addView(settings);
		setContentView(menuLayout);
		AbsoluteLayout.LayoutParams lp3= new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,x4,y4);
		help.setHeight(h4);
		help.setWidth(w4);
		help.setLayoutParams(lp3);
		menuLayout.addView(help);
		setContentView(menuLayout);
	 start.setOnClickListener(new View.OnClickListener() {
         
        public void onClick(View v) {
        	finish();
			Intent i=new Intent(MathgameActivity.this, selectgame.class);
			startActivity(i);
        }
	 });	
		
	   score.setOnClickListener(new View.OnClickListener() {
	         
	          public void onClick(View v) {
	          	finish();
	  		Intent h=new Intent(MathgameActivity.this, score.class);
	  		startActivity(h);
	          }
	  	});
	   settings.setOnClickListener(new View.OnClickListener() {
	         
	         public void onClick(View v) {
	          	
	        	 // Setting sound to 1 before leaving sends the next menu's Screensize into its
	        	 // else branch, so the music is not recreated there.
	        	 e.putInt("set", 1);
	        	 e.putInt("sound", 1);
	     		 e.commit();
	  		Intent i=new Intent(MathgameActivity.this,settings.class);
	  		startActivity(i);		 		
	  		finish();
	          }
	  	});
	   info.setOnClickListener(new View.OnClickListener() {
	         
	         public void onClick(View v) {
	             finish();
	    			Intent info= new Intent(MathgameActivity.this, info.class);
	    			startActivity(info);
	         }
	 	});
	 help.setOnClickListener(new View.OnClickListener() {
   
	        public void onClick(View v) {
	           	finish();
	    		Intent help=new Intent(MathgameActivity.this,help.class);
	    		startActivityForResult(help, 1);
	    		
	        }
	 	});
	   
	}
 

	@Override
	protected void onPause() {
		super.onPause();
		// Only pauses; the player is kept so that onResume can continue it.
		if(common.mp2!=null)
		{
		common.mp2.pause();
		}			
	}
	
	
	public void Screensize(int size[])
	{
		x1=size[0];y1=size[1];h1=size[2];w1=size[3];
		x2=size[4];y2=size[5];h2=size[6];w2=size[7];
	    x3=size[8];y3=size[9];h3=size[10];w3=size[11];
		x4=size[12];y4=size[13];h4=size[14];w4=size[15];
		// Music is created only when sound is 0 and st is false, and sound is then set to 1. Any
		// other case resets sound to 0, so a 1 left by another screen prevents just one restart.
		// For example, sound 1 on entry gives no new player and leaves sound 0 for the next visit.
		if(s.getInt("sound",0)==0 && s.getBoolean("st",false)==false)
		{
			
			// Any earlier player is released before it is replaced, so the old track does not keep
			// playing under the new one.
			if(common.mp2!=null)
				common.mp2.release();
			common.mp2 = MediaPlayer.create(this, R.raw.newbgm);
				common.mp2.setLooping(true);
				common.mp2.start();
				e.putInt("sound", 1);
				e.putInt("sound1", 1);
				e.commit();
				
				
			
		}
		else
		{
			e.putInt("sound", 0);
			e.commit();
		}
		Drawlayout();
	}
	@Override
	protected void onResume() {
		
		// This also runs right after onCreate, so on a fresh start it calls start again on the
		// player Screensize has just started. When no player exists, one is made through common,
		// which does not start it itself.
		if(s.getBoolean("st",false)==false)
		{
		if(common.mp2!=null)
			common.mp2.start();
			else
			{
				new common(MathgameActivity.this);					
				common.mp2.start();
			}
		}
		
		super.onResume();
	}
}
