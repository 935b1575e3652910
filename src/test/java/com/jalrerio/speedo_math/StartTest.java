/*
 * Starts the app as the launcher would, from the launch intent that the manifest gives, which must
 * name SplashScreen. The test waits on the splash's thread t1 until the splash has finished and
 * started the menu, then checks the menu's five labelled areas, its looping music, and that each
 * area opens its screen.
 */
package com.jalrerio.speedo_math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: the launcher named in the manifest, its wait, and the main menu that follows. */
public class StartTest extends Screens {

	/** The menu's board, whose children are its tap areas: start, info, score, settings, help. */
	static ViewGroup areas(ActivityController<MathgameActivity> menu) {
		ViewGroup content = (ViewGroup) menu.get().findViewById(android.R.id.content);
		// The content frame must hold just the board, or the test fails here.
		assertEquals(1, content.getChildCount());
		return (ViewGroup) content.getChildAt(0);
	}

	@Test
	public void launcherOpensMenuWhoseFiveAreasOpenTheirScreens() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.jalrerio.speedo_math");
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class, launch).setup();
		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
		// Waits on the thread itself, at most 20 s; if it is still running then, the finishing
		// check below fails.
		splash.get().t1.join(20000);
		assertTrue(splash.get().isFinishing());
		ActivityController<MathgameActivity> menu = follow(splash, MathgameActivity.class);

		ViewGroup areas = areas(menu);
		assertEquals(5, areas.getChildCount());
		assertTrue(common.mp2.isPlaying());
		assertTrue(common.mp2.isLooping());
		System.out.println("Started: " + menu.get().getClass().getSimpleName() + " with "
				+ areas.getChildCount() + " tap areas");

		@SuppressWarnings("unchecked")
		Class<? extends Activity>[] screens =
				new Class[] {selectgame.class, info.class, score.class, settings.class, help.class};
		String[] words = {"Start", "Info", "Scores", "Settings", "Help"};
		for (int i = 0; i < 5; i++) {
			// A fresh menu for each area, so each follow sees only the intent of that one tap.
			ActivityController<MathgameActivity> again = open(MathgameActivity.class);
			assertEquals(words[i], ((TextView) areas(again).getChildAt(i)).getText().toString());
			areas(again).getChildAt(i).performClick();
			follow(again, screens[i]);
		}
		// Going through all five areas leaves "set" at 1, where the pause menu's settings button
		// stores 0.
		assertEquals(1, prefs.getInt("set", 0));
	}
}
