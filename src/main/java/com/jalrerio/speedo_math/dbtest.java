/*
 * Saves the last finished game as a score row, taking every field from the shared preferences, and
 * then opens the score list. When a field is missing, it shows a message and returns to the menu
 * instead.
 */
package com.jalrerio.speedo_math;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

public class dbtest extends Activity 
{
	DBAdapter db= new DBAdapter(dbtest.this);
	String tablename="score";
	String str;
	SharedPreferences s;
	SharedPreferences.Editor e;
	int total;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		s=getSharedPreferences("Speedomath",MODE_PRIVATE);
		e=s.edit();
		db.open();
		// Questions asked are the right and wrong answers added up; for example, 7 corect plus 3
		// incorect gives 10.
		total=s.getInt("incorect",0)+s.getInt("corect", 0);
		
		ContentValues content= new ContentValues();
		// A row is stored only with a non-empty player name, game type, duration and level, and a
		// nonzero Score.
		if(!(s.getString("playername", "").equals("")) && s.getInt("Score",0)!=0 && !s.getString("gtype","").equals("") && !s.getString("duration","").equals("") && !s.getString("level","").equals(""))
		{
			try
			{
				
		content.put("pname", s.getString("playername",""));
		content.put("score", s.getInt("Score", 0));
		content.put("level",s.getString("level", ""));
		content.put("type",s.getString("gtype", ""));
		content.put("time",s.getString("duration", ""));
		content.put("Cans",s.getInt("corect", 0));
		content.put("WAns",s.getInt("incorect", 0));
		content.put("questions", total);
				
		db.insertTable(tablename, "", content);
		db.close();
		finish();
		Intent i= new Intent(dbtest.this,score.class);
		startActivity(i);
			}
			catch(Exception e)
			{
				e.getMessage();
			}
		}
		else
		{
			Toast.makeText(getApplicationContext(),"Please Enter Valid Input",Toast.LENGTH_LONG).show();
			// Nothing is saved: the database is closed and the main menu opens, as on the other
			// ways back to it.
			db.close();
			// Setting sound to 1 makes the menu's Screensize skip creating the music again.
			e.putInt("sound", 1);
			e.commit();
			finish();
			startActivity(new Intent(dbtest.this,MathgameActivity.class));
		}
	}

}
