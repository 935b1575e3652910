/*
 * Drives rounds the way a player reaches them: type and level go into the preferences, the
 * duration screen is tapped and the playgame it starts is followed. The checks read playgame's
 * fields directly: the six choice buttons, the answer ans, the operands num and num1, the question
 * views, the remaining clock and the player mp. idleFor moves the main looper's clock, which runs
 * the feedback delays, the countdown and the end of the round.
 */
package com.jalrerio.speedo_math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** A round: questions, choices, scoring, the clock, and pausing and going on. */
public class PlaygameTest extends Screens {

	/** Starts a round as the duration screen does, after a game type and level were picked. */
	ActivityController<playgame> startRound(String click, String level, int durationButton) {
		prefs.edit().putString("click", click).putString("gtype", click).putString("level", level).commit();
		ActivityController<duration> pick = open(duration.class);
		tap(pick, durationButton);
		return follow(pick, playgame.class);
	}

	static Button[] choices(playgame game) {
		return new Button[] {game.b1, game.b2, game.b3, game.b4, game.b5, game.b6};
	}

	static Button choice(playgame game, boolean right) {
		for (Button b : choices(game)) {
			// Returns the first button whose number matches ans when right is true, or differs
			// from it when false; ans is unboxed for the comparison.
			if ((Integer.parseInt(b.getText().toString()) == game.ans) == right) {
				return b;
			}
		}
		throw new AssertionError("no such choice");
	}

	static int number(android.widget.TextView view) {
		return number(view.getText().toString());
	}

	static int number(String text) {
		// Drops every non-digit, so "Score: 15" gives 15 and a minus sign is lost too: "-3" gives
		// 3.
		return Integer.parseInt(text.replaceAll("\\D", ""));
	}

	@Test
	public void roundScoresChoicesAndEndsWithGameOver() {
		ActivityController<playgame> round = startRound("Add", "Easy", R.id.sec30);
		playgame game = round.get();
		assertEquals("ADDITION", game.tv6.getText().toString());
		assertEquals((int) game.ans, number(game.tv1) + number(game.tv3));

		choice(game, true).performClick();
		assertEquals(5, number(game.score));
		assertEquals(View.VISIBLE, game.right.getVisibility());
		// With "sound1" unset, the buttons stay disabled only while the feedback shows, at most
		// 300 ms.
		assertFalse(game.b1.isEnabled());
		idleFor(300);
		assertEquals(View.INVISIBLE, game.right.getVisibility());
		assertTrue(game.b1.isEnabled());

		choice(game, false).performClick();
		assertEquals(View.VISIBLE, game.wrong.getVisibility());
		// After one right answer at 5, a wrong one leaves the stored Score at 0, and a second
		// wrong one keeps it at 0 rather than going below.
		assertEquals(0, prefs.getInt("Score", -1));
		idleFor(300);
		choice(game, false).performClick();
		assertEquals(0, number(game.score));
		assertEquals(1, prefs.getInt("corect", 0));
		assertEquals(2, prefs.getInt("incorect", 0));

		String before = game.t2.getText().toString();
		idleFor(1000);
		assertEquals(number(before) - 1, number(game.t2.getText().toString()));
		idleFor(30_000);
		assertEquals("Game Over", ShadowToast.getTextOfLatestToast());
		ActivityController<scoreboard> result = follow(round, scoreboard.class);
		// tq1 counts all questions answered: 1 right plus 2 wrong gives 3.
		assertEquals("3", ((android.widget.TextView) result.get().findViewById(R.id.tq1)).getText().toString());
	}

	@Test
	public void withSoundTheNextQuestionWaitsForTheClip() {
		prefs.edit().putInt("sound1", 1).commit();
		playgame game = startRound("Mul", "Medium", R.id.sec60).get();
		Button right = choice(game, true);
		right.performClick();
		idleFor(250);
		assertEquals(View.VISIBLE, game.right.getVisibility());
		assertEquals(DataSource.toDataSource("android.resource://com.jalrerio.speedo_math/" + R.raw.newcorrect),
				shadowOf(game.mp).getDataSource());
		// Screens gives every sound but the music a length of CLIP_MS, 100 ms, so waiting CLIP_MS
		// + 50 lets the clip finish before the feedback is checked again.
		idleFor(CLIP_MS + 50);
		assertEquals(View.INVISIBLE, game.right.getVisibility());
		assertTrue(right.isEnabled());
	}

	@Test
	public void questionsFollowLevelAndTypeWithSixDistinctChoices() {
		playgame game = startRound("Add", "Easy", R.id.sec60).get();
		String[][] types = {{"Add", "+"}, {"Sub", "-"}, {"Mul", "X"}, {"Div", "/"}, {"Playall", null}};
		// Per level, the bounds of num and then of num1: Easy 1 to 9 for both, Medium 5 to 34 and
		// 5 to 14, Difficult 5 to 84 and 5 to 24.
		int[][] ranges = {{1, 9, 1, 9}, {5, 34, 5, 14}, {5, 84, 5, 24}};
		String[] levels = {"Easy", "Medium", "Difficult"};
		for (int l = 0; l < 3; l++) {
			for (String[] type : types) {
				prefs.edit().putString("level", levels[l]).putString("click", type[0]).commit();
				Set<String> operators = new HashSet<>();
				for (int n = 0; n < 1000; n++) {
					// setvalue is called again on the same game, and the checks expect each call
					// to follow the "level" and "click" just written.
					game.setvalue();
					String op = game.tv2.getText().toString();
					operators.add(op);
					// The larger operand is shown first, so a difference is never negative and a
					// quotient uses integer division: 9 and 4 give 2.
					int big = Math.max(game.num, game.num1), small = Math.min(game.num, game.num1);
					assertTrue(game.num >= ranges[l][0] && game.num <= ranges[l][1]);
					assertTrue(game.num1 >= ranges[l][2] && game.num1 <= ranges[l][3]);
					assertEquals(big, number(game.tv1));
					assertEquals(small, number(game.tv3));
					int expected = op.equals("+") ? big + small : op.equals("-") ? big - small
							: op.equals("X") ? big * small : big / small;
					assertEquals(expected, (int) game.ans);
					Set<Integer> shown = new HashSet<>();
					for (Button b : choices(game)) {
						shown.add(Integer.parseInt(b.getText().toString()));
					}
					assertEquals("choices of " + big + op + small, 6, shown.size());
					assertTrue(shown.contains(game.ans));
				}
				// Playall, marked by null, must produce all four operators over the 1000 draws;
				// every other type must produce exactly its own.
				assertEquals(type[1] == null ? 4 : 1, operators.size());
				if (type[1] != null) {
					assertTrue(operators.contains(type[1]));
				}
			}
		}
	}

	@Test
	public void newRoundLeftUntouchedScoresZeroAfterAScoredRound() {
		// The first round leaves a score and counts behind; the second, never answered, must still
		// report 0, so a new round starts from zero.
		ActivityController<playgame> first = startRound("Add", "Easy", R.id.sec30);
		choice(first.get(), true).performClick();
		idleFor(31_000);
		follow(first, scoreboard.class);

		ActivityController<playgame> second = startRound("Add", "Easy", R.id.sec30);
		idleFor(31_000);
		ActivityController<scoreboard> result = follow(second, scoreboard.class);
		assertEquals("0", ((android.widget.TextView) result.get().findViewById(R.id.score1)).getText().toString());
		assertEquals("0", ((android.widget.TextView) result.get().findViewById(R.id.tq1)).getText().toString());
		tap(result, R.id.cont1);
		follow(result, MathgameActivity.class);
	}

	@Test
	public void pausedRoundGoesOnWithTimeAndScoreKept() {
		ActivityController<playgame> round = startRound("Sub", "Difficult", R.id.sec60);
		choice(round.get(), true).performClick();
		idleFor(10_000);
		long left = round.get().clock;
		// clock holds the milliseconds left; 10 s into a 60 s round it is at most 50000.
		assertTrue(left <= 50_000);
		tap(round, R.id.pause);
		ActivityController<resume> pause = follow(round, resume.class);
		idleFor(20_000);
		tap(pause, R.id.resume);
		playgame again = follow(pause, playgame.class).get();
		assertEquals(5, number(again.score));
		assertTrue(again.b1.isEnabled());
		// The 20 s spent paused must not count: the clock stays within 1000 ms of its value before
		// pausing.
		assertEquals(left, again.clock, 1000);
		choice(again, true).performClick();
		assertEquals(10, prefs.getInt("Score", 0));
		assertEquals(2, prefs.getInt("corect", 0));
	}

	@Test
	public void backAsksBeforeLeavingTheRound() {
		ActivityController<playgame> round = startRound("Div", "Easy", R.id.sec30);
		back(round);
		answer("Do you want to exit current game?", DialogInterface.BUTTON_POSITIVE);
		follow(round, MathgameActivity.class);
	}
}
