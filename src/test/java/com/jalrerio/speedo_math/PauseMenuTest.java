/*
 * Tests the pause menu, the resume screen, and the settings screen. The pause menu's settings
 * button stores "set" 0, after which close and back on settings return to the pause menu; opened
 * from the main menu, settings returns there. Home asks first and on Yes resets "Score" to 0,
 * while quit clears all preferences. The music pair bg1/bg2 writes "st" and stops or starts
 * common.mp2, the sound pair bt1/bt2 writes "sound1", and each pair shows one button at a time.
 */
package com.jalrerio.speedo_math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The pause menu and the settings screen, with the routes that "set" gives it. */
public class PauseMenuTest extends Screens {

	static int shown(ActivityController<settings> screen, int id) {
		return screen.get().findViewById(id).getVisibility();
	}

	@Test
	public void pauseMenuOpensSettingsAndGoesHomeOrQuits() {
		ActivityController<resume> pause = open(resume.class);
		tap(pause, R.id.settings);
		// The default -1 tells a stored 0 apart from a missing key.
		assertEquals(0, prefs.getInt("set", -1));
		ActivityController<settings> setup = follow(pause, settings.class);
		tap(setup, R.id.close);
		pause = follow(setup, resume.class);

		// A nonzero score makes the reset to 0 on Yes visible.
		prefs.edit().putInt("Score", 20).commit();
		tap(pause, R.id.home);
		answer("Do you want to exit current game?", DialogInterface.BUTTON_NEGATIVE);
		// No keeps the pause screen open.
		assertFalse(pause.get().isFinishing());
		tap(pause, R.id.home);
		answer("Do you want to exit current game?", DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, prefs.getInt("Score", -1));
		follow(pause, MathgameActivity.class);

		pause = open(resume.class);
		tap(pause, R.id.quit);
		assertEquals(Integer.valueOf(0), quitWithYes("Are you sure you want to quit?"));
		assertTrue(prefs.getAll().isEmpty());
	}

	@Test
	public void settingsSwitchMusicAndSoundAndReturnToTheMenu() {
		ActivityController<MathgameActivity> menu = open(MathgameActivity.class);
		StartTest.areas(menu).getChildAt(3).performClick();
		ActivityController<settings> setup = follow(menu, settings.class);
		assertTrue(common.mp2.isPlaying());
		assertEquals(View.VISIBLE, shown(setup, R.id.bg1));
		assertEquals(View.INVISIBLE, shown(setup, R.id.bg2));
		assertEquals(View.VISIBLE, shown(setup, R.id.bt1));

		tap(setup, R.id.bg1);
		assertFalse(common.mp2.isPlaying());
		assertTrue(prefs.getBoolean("st", false));
		assertEquals(View.VISIBLE, shown(setup, R.id.bg2));
		tap(setup, R.id.bt1);
		assertEquals(0, prefs.getInt("sound1", -1));
		assertEquals(View.VISIBLE, shown(setup, R.id.bt2));
		back(setup);
		menu = follow(setup, MathgameActivity.class);
		assertFalse(common.mp2.isPlaying());

		StartTest.areas(menu).getChildAt(3).performClick();
		setup = follow(menu, settings.class);
		// Reopened, settings reads the stored "st" and "sound1" and shows bg2 and bt2 in place of
		// bg1 and bt1.
		assertEquals(View.INVISIBLE, shown(setup, R.id.bg1));
		assertEquals(View.INVISIBLE, shown(setup, R.id.bt1));
		tap(setup, R.id.bg2);
		assertTrue(common.mp2.isPlaying());
		assertFalse(prefs.getBoolean("st", true));
		tap(setup, R.id.bt2);
		assertEquals(1, prefs.getInt("sound1", -1));
		tap(setup, R.id.close);
		follow(setup, MathgameActivity.class);
	}

	@Test
	public void settingsBackReturnsToThePauseMenuWhenOpenedFromIt() {
		// Stores what the pause menu's settings button would, without opening it.
		prefs.edit().putInt("set", 0).commit();
		ActivityController<settings> setup = open(settings.class);
		back(setup);
		follow(setup, resume.class);
	}
}
