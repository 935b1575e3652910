/*
 * Checks the main menu's music switch, its tap areas at a screen size other than the default
 * w480dp-h800dp from Screens, and its quit dialog, then the close and back routes of the help and
 * info screens, with the music kept playing across info.
 */
package com.jalrerio.speedo_math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The main menu's music and quit, and the help and info screens that it opens. */
public class MenuTest extends Screens {

	@Test
	public void menuStartsNoMusicWhenSwitchedOff() {
		prefs.edit().putBoolean("st", true).commit();
		open(MathgameActivity.class);
		// resetSharedState clears common.mp2 before each test, so null here means the menu never
		// built a player.
		assertNull(common.mp2);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void menuAtAnUnlistedScreenSizeStillOffersItsFiveAreas() {
		ActivityController<MathgameActivity> menu = open(MathgameActivity.class);
		ViewGroup areas = StartTest.areas(menu);
		assertEquals(5, areas.getChildCount());
		areas.getChildAt(0).performClick();
		follow(menu, selectgame.class);
	}

	@Test
	public void backAsksThenYesClearsPreferencesAndEndsTheProcess() {
		ActivityController<MathgameActivity> menu = open(MathgameActivity.class);
		back(menu);
		// Yes must request exit status 0 and leave the preferences empty.
		assertEquals(Integer.valueOf(0), quitWithYes("Are you sure you want to quit?"));
		assertTrue(prefs.getAll().isEmpty());
		assertTrue(menu.get().isFinishing());
	}

	@Test
	public void helpClosesAndGoesBackToTheMenu() {
		ActivityController<help> help = open(help.class);
		tap(help, R.id.close);
		assertEquals(1, prefs.getInt("sound", 0));
		follow(help, MathgameActivity.class);
		back(help = open(help.class));
		follow(help, MathgameActivity.class);
	}

	@Test
	public void infoOpensFromTheMenuAndClosesBackToIt() {
		ActivityController<MathgameActivity> menu = open(MathgameActivity.class);
		// Child 1 is the info area, in the order start, info, score, settings, help.
		StartTest.areas(menu).getChildAt(1).performClick();
		ActivityController<info> info = follow(menu, info.class);
		assertTrue(common.mp2.isPlaying());
		tap(info, R.id.close);
		assertEquals(1, prefs.getInt("sound", 0));
		ActivityController<MathgameActivity> again = follow(info, MathgameActivity.class);
		assertTrue(common.mp2.isPlaying());
		back(info = open(info.class));
		follow(info, MathgameActivity.class);
		// The menu reached from info stays alive when another info screen is opened and left.
		assertFalse(again.get().isFinishing());
	}
}
