package com.jalrerio.speedo_math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: the launcher named in the manifest, its wait, and the main menu that follows. */
public class StartTest extends Screens {

	@Test
	public void launcherOpensMenuWhoseFiveAreasOpenTheirScreens() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.jalrerio.speedo_math");
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class, launch).setup();
		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
		splash.get().t1.join(5000);
		assertTrue(splash.get().isFinishing());
		ActivityController<MathgameActivity> menu = follow(splash, MathgameActivity.class);

		ViewGroup board = (ViewGroup) menu.get().findViewById(android.R.id.content);
		assertEquals(1, board.getChildCount());
		ViewGroup areas = (ViewGroup) board.getChildAt(0);
		assertEquals(5, areas.getChildCount());
		assertTrue(common.mp2.isPlaying());
		assertTrue(common.mp2.isLooping());
		System.out.println("Started: " + menu.get().getClass().getSimpleName() + " with "
				+ areas.getChildCount() + " tap areas");

		@SuppressWarnings("unchecked")
		Class<? extends Activity>[] screens =
				new Class[] {selectgame.class, info.class, score.class, settings.class, help.class};
		for (int i = 0; i < 5; i++) {
			ActivityController<MathgameActivity> again = open(MathgameActivity.class);
			View area = ((ViewGroup) ((ViewGroup) again.get().findViewById(android.R.id.content)).getChildAt(0))
					.getChildAt(i);
			area.performClick();
			follow(again, screens[i]);
		}
		assertEquals(1, prefs.getInt("set", 0));
	}
}
