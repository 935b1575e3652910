/*
 * Checks what follows a round. The scoreboard shows the "Score", "corect" and "incorect" values
 * from the preferences plus their total, then leads to pname, which refuses an empty or over-long
 * name and otherwise stores "playername" and starts dbtest. dbtest writes one row to the score
 * table of the SQLite database "Mat" and opens the score list; with a zero score or no level it
 * writes nothing and returns to the menu.
 */
package com.jalrerio.speedo_math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The round's result: the scoreboard, the name, the save and the score list. */
public class ResultTest extends Screens {

	/** What a finished round leaves in the preferences. */
	void roundEnded(int score, int right, int wrong) {
		prefs.edit().putString("gtype", "Multiplication").putString("level", "Medium").putString("duration", "60")
				.putInt("Score", score).putInt("corect", right).putInt("incorect", wrong).commit();
	}

	static String text(ActivityController<?> screen, int id) {
		return ((TextView) screen.get().findViewById(id)).getText().toString();
	}

	@Test
	public void scoreboardShowsTheRoundAndContinuesToTheName() {
		roundEnded(15, 4, 1);
		ActivityController<scoreboard> board = open(scoreboard.class);
		assertEquals("15", text(board, R.id.score1));
		assertEquals("4", text(board, R.id.cor1));
		assertEquals("1", text(board, R.id.incor1));
		// tq1 is the total: 4 right plus 1 wrong gives 5.
		assertEquals("5", text(board, R.id.tq1));
		tap(board, R.id.cont1);
		follow(board, pname.class);
	}

	@Test
	public void nameMustBeGivenAndAtMostTenCharacters() {
		ActivityController<pname> entry = open(pname.class);
		EditText name = (EditText) entry.get().findViewById(R.id.name);
		tap(entry, R.id.ok);
		// With the field empty, OK shows this warning; the neutral button dismisses it.
		answer("Blank space not allowed", DialogInterface.BUTTON_NEUTRAL);
		name.setText("abcdefghijkl");
		tap(entry, R.id.ok);
		answer("Please enter name within 10 characters", DialogInterface.BUTTON_NEUTRAL);
		// After the warning the field holds only the first ten of the twelve letters typed.
		assertEquals("abcdefghij", name.getText().toString());
		// Neither failed attempt started a screen or stored a name.
		assertNull(shadowOf(entry.get()).getNextStartedActivity());
		assertFalse(prefs.contains("playername"));

		tap(entry, R.id.cancel);
		answer("Are you sure you want to cancel?", DialogInterface.BUTTON_POSITIVE);
		follow(entry, MathgameActivity.class);
	}

	@Test
	public void namedRoundIsSavedAndListedWithItsScore() {
		roundEnded(25, 6, 1);
		ActivityController<pname> entry = open(pname.class);
		((EditText) entry.get().findViewById(R.id.name)).setText("Ada");
		tap(entry, R.id.ok);
		assertEquals("Ada", prefs.getString("playername", ""));
		ActivityController<dbtest> save = follow(entry, dbtest.class);
		ActivityController<score> list = follow(save, score.class);

		try (Cursor row = RuntimeEnvironment.getApplication().openOrCreateDatabase("Mat", 0, null)
				.rawQuery("select pname, type, level, time, questions, Cans, WAns, score from score", null)) {
			row.moveToFirst();
			assertEquals(1, row.getCount());
			// questions is 7, the 6 right plus 1 wrong; every column is compared as text.
			String[] expected = {"Ada", "Multiplication", "Medium", "60", "7", "6", "1", "25"};
			for (int i = 0; i < expected.length; i++) {
				assertEquals(expected[i], row.getString(i));
			}
		}
		ListAdapter rows = list.get().getListAdapter();
		assertEquals(1, rows.getCount());
		// Each adapter item is a map from column label to shown text.
		Map<?, ?> shown = (Map<?, ?>) rows.getItem(0);
		assertEquals("Ada", shown.get("Name"));
		assertEquals("25", shown.get("Score"));

		tap(list, R.id.back);
		follow(list, MathgameActivity.class);
		back(list = open(score.class));
		follow(list, MathgameActivity.class);
	}

	@Test
	public void saveRefusesMissingDataOrAZeroScore() {
		roundEnded(0, 0, 3);
		prefs.edit().putString("playername", "Ada").commit();
		ActivityController<dbtest> save = open(dbtest.class);
		// A zero score is refused even with a name and the other values present.
		assertEquals("Please Enter Valid Input", ShadowToast.getTextOfLatestToast());
		follow(save, MathgameActivity.class);

		roundEnded(10, 2, 0);
		// A valid score without "level" is refused too, and the screen returns to the menu.
		prefs.edit().remove("level").commit();
		follow(open(dbtest.class), MathgameActivity.class);
		// Neither refused save left a row, so the list is empty.
		assertEquals(0, open(score.class).get().getListView().getCount());
	}
}
