/*
 * Shows the info layout and keeps the shared background music in step with this screen: onPause
 * pauses common.mp2 if it exists, and onResume starts it unless preference "st" is true, building
 * a common first when the player is null. prefs and editor are set only in onCreate, so the back
 * key and the close button need onCreate to have run.
 */
package com.jalrerio.speedo_math;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * Info screen, opened from the main menu. Back and close both set "sound" to 1 and return to
 * MathgameActivity.
 */
public class info extends Activity {
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	// Back key returns to the main screen; menu key is swallowed
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// True marks the key as handled; back and menu keep it, and any other key takes the
		// superclass's answer.
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			info.this.finish();
			editor.putInt("sound", 1);
			editor.commit();
			Intent i = new Intent(info.this,MathgameActivity.class);
			startActivityForResult(i, 0);

		} else if (keyCode == KeyEvent.KEYCODE_MENU) {

		} else
			ret = super.onKeyDown(keyCode, event);
		return ret;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.info);
		prefs = getSharedPreferences("Speedomath", MODE_PRIVATE);
		editor = prefs.edit();
		final Button close = findViewById(R.id.close);

		close.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				editor.putInt("sound", 1);
				editor.commit();
				info.this.finish();
				Intent i = new Intent(info.this,MathgameActivity.class);
				startActivityForResult(i, 0);

			}
		});
	}
	@Override
	protected void onPause() {
		super.onPause();
		if(common.mp2!=null){
			common.mp2.pause();
		}
	}

	protected void onResume() {
		// "st" true means the music was switched off, so the player is left as it is.
		if (prefs.getBoolean("st", false)) {

		} else {
			if (common.mp2 != null)
				common.mp2.start();
			else {
				// The next line relies on this constructor having assigned common.mp2.
				new common(info.this);
				common.mp2.start();
			}
		}
		super.onResume();
	}
}
