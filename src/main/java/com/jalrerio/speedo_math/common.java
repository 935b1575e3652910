/*
 * Holds one looping background player for all screens; constructing a common replaces it,
 * unstarted.
 */
package com.jalrerio.speedo_math;

import android.content.Context;
import android.media.MediaPlayer;

public class common {
	
	public static MediaPlayer mp2; 
	public common(Context c)
	{
		mp2 = MediaPlayer.create(c, R.raw.newbgm);
		mp2.setLooping(true);
		
	}	
}
