/*
 * Lists saved player names and scores read through DBAdapter, with a back button to the main
 * screen. onCreate opens the database, takes two parallel lists from getColumnData, closes it, and
 * turns each name and score pair into a map that the SimpleAdapter shows in the row layout. The
 * static list holding those maps is cleared first, so each creation shows only what the database
 * currently returns. Back and the back key both store 1 under sound and open MathgameActivity;
 * onPause and onResume handle common.mp2 as the other screens do.
 */
package com.jalrerio.speedo_math;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class score extends ListActivity {
	// Arraylist to populate list with multiple data
	static final ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

	SQLiteDatabase database;

	String tablename = "score";
	/**
	 * Created with this activity as its context when the instance is built, before onCreate runs.
	 */
	DBAdapter	db = new DBAdapter(this);
	Button back;
	Button close;
	TextView name, score;
	String str;

	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	int[] highscore;
	String[] hname;

	// Back key returns to the main screen; menu key is swallowed
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu are consumed by returning true; other keys go to the superclass.
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			editor.putInt("sound", 1);
			editor.commit();
			finish();
			Intent i = new Intent(score.this,MathgameActivity.class);
			startActivity(i);
			
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {

		} else
			ret = super.onKeyDown(keyCode, event);
		return ret;
	}

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.score);
		
		prefs = getSharedPreferences("Speedomath", MODE_PRIVATE);
		editor = prefs.edit();
		
		name = findViewById(R.id.name);

		score = findViewById(R.id.score);
		back = findViewById(R.id.back);

		// Adapter to set data in list
		SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.row,
				new String[] { "Name", "Score" }, new int[] {
						R.id.t1, R.id.t3 });
		// The adapter is built over the static list before it is filled; the database stays open
		// only long enough to read the columns.
		db.open();
		
		 ArrayList<Object> ob = db.getColumnData();
		 db.close();
				list.clear();
			 
			 // Index 0 is taken as the names and index 1 as the scores, matched by position; this
			 // local name hides the name TextView field for the rest of onCreate.
			 ArrayList<String> name = (ArrayList<String>) ob.get(0);
			 ArrayList<Integer> score1 = (ArrayList<Integer>) ob.get(1);
			

		 // With no rows, no adapter is set and the list stays empty. For names P1, P2 and scores
		 // 40, 25, two maps {Name=P1, Score=40} and {Name=P2, Score=25} are added, each score
		 // turned into text by concatenation and shown in t1 and t3.
		 if (name.size() > 0) {
		 for (int i = 0; i < name.size(); i++) {
		 HashMap<String, String> map = new HashMap<String, String>();
		 map.put("Name", "" + name.get(i));
		 map.put("Score", score1.get(i) + "");
		
		 list.add(map);
		 
		 setListAdapter(adapter);
		 }
		 
		 }

		back.setOnTouchListener(new OnTouchListener(){

			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
				
				case MotionEvent.ACTION_DOWN:
					back.setBackgroundResource(R.drawable.backg);
					break;
				case MotionEvent.ACTION_UP:
					back.setBackgroundResource(R.drawable.back);
					break;
				}
				return false;
			}	
			});

		back.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Same as the back key: store 1 under sound, finish, open the main screen.
				editor.putInt("sound", 1);
				editor.commit();
				score.this.finish();
				Intent i = new Intent(score.this,
						MathgameActivity.class);
				startActivity(i);
			}
		});

		
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		Object o = this.getListAdapter().getItem(position);
		o.toString();

	}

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
				new common(score.this);
				common.mp2.start();
			}
		}
		super.onResume();
	}
}
