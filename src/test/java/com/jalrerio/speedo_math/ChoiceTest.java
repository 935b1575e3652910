/*
 * Walks the three choice screens in order, selectgame, levels and duration, tapping each option
 * and checking the preference keys it writes and the screen it starts, then where close and back
 * lead from each. Every tap gets a freshly opened screen, so that follow sees only the one intent
 * which that tap started.
 */
package com.jalrerio.speedo_math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Game type, level and duration: what each choice stores, and where close and back lead. */
public class ChoiceTest extends Screens {

	@Test
	public void eachGameTypeIsStoredAndOpensLevels() {
		int[] buttons = {R.id.add, R.id.sub, R.id.mul, R.id.div, R.id.playall};
		// Per button, the "click" code and the "gtype" name; Playall stores the same word in both.
		String[][] stored = {{"Add", "Addition"}, {"Sub", "Subtraction"}, {"Mul", "Multiplication"},
				{"Div", "Division"}, {"Playall", "Playall"}};
		for (int i = 0; i < buttons.length; i++) {
			ActivityController<selectgame> types = open(selectgame.class);
			tap(types, buttons[i]);
			assertEquals(stored[i][0], prefs.getString("click", ""));
			assertEquals(stored[i][1], prefs.getString("gtype", ""));
			follow(types, levels.class);
		}
		ActivityController<selectgame> types = open(selectgame.class);
		tap(types, R.id.close);
		assertEquals(1, prefs.getInt("sound", 0));
		follow(types, MathgameActivity.class);
		// Back and close both lead to the menu here, whereas back from levels leads to selectgame
		// and back from duration to levels.
		back(types = open(selectgame.class));
		follow(types, MathgameActivity.class);
	}

	@Test
	public void eachLevelIsStoredAndOpensDuration() {
		int[] buttons = {R.id.easy, R.id.medium, R.id.hard};
		String[] stored = {"Easy", "Medium", "Difficult"};
		for (int i = 0; i < buttons.length; i++) {
			ActivityController<levels> level = open(levels.class);
			tap(level, buttons[i]);
			assertEquals(stored[i], prefs.getString("level", ""));
			follow(level, duration.class);
		}
		ActivityController<levels> level = open(levels.class);
		tap(level, R.id.close);
		follow(level, MathgameActivity.class);
		back(level = open(levels.class));
		follow(level, selectgame.class);
	}

	@Test
	public void eachDurationStartsATrialRound() {
		int[] buttons = {R.id.sec30, R.id.sec60};
		String[] stored = {"30", "60"};
		for (int i = 0; i < buttons.length; i++) {
			// Seeding "resume" lets the next checks prove that a duration tap overwrites "str2"
			// with "trial".
			prefs.edit().putString("str2", "resume").commit();
			ActivityController<duration> time = open(duration.class);
			tap(time, buttons[i]);
			assertEquals(stored[i], prefs.getString("duration", ""));
			assertEquals("trial", prefs.getString("str2", ""));
			follow(time, playgame.class);
		}
		ActivityController<duration> time = open(duration.class);
		tap(time, R.id.close);
		follow(time, MathgameActivity.class);
		back(time = open(duration.class));
		follow(time, levels.class);
		// Back on duration starts levels without finishing itself, so follow left it alive.
		assertFalse(time.get().isFinishing());
	}
}
