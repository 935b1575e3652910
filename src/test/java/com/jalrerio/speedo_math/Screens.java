package com.jalrerio.speedo_math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import java.time.Duration;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Test helper: opens screens and follows the intents that they start, as the system would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public abstract class Screens {
	/**
	 * The length that the shadow player reports for every source except the background music.
	 */
	static final int CLIP_MS = 100;
	SharedPreferences prefs;

	@Before
	public void resetSharedState() {
		// common.mp2 is static and outlives a test in the same JVM. Resetting it lets each test
		// see whether a screen creates the music.
		common.mp2 = null;
		DataSource bgm = DataSource.toDataSource("android.resource://com.jalrerio.speedo_math/" + R.raw.newbgm);
		// The looping music outlasts any test; the answer clips end after CLIP_MS.
		ShadowMediaPlayer.setMediaInfoProvider(
				source -> new ShadowMediaPlayer.MediaInfo(source.equals(bgm) ? 3_600_000 : CLIP_MS, 0));
		// This is the same preferences file as the app's "Speedomath", and mode 0 equals
		// MODE_PRIVATE.
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Speedomath", 0);
	}

	static <T extends Activity> ActivityController<T> open(Class<T> screen) {
		// setup() takes the screen through create, start and resume, so it is showing and live.
		return Robolectric.buildActivity(screen).setup();
	}

	/** Starts the screen that the given one asked for, pausing (and, if it finished, ending) that one. */
	static <T extends Activity> ActivityController<T> follow(ActivityController<?> from, Class<T> expected) {
		Intent next = shadowOf(from.get()).getNextStartedActivity();
		assertNotNull("no screen was started from " + from.get().getClass().getSimpleName(), next);
		assertEquals(expected.getName(), next.getComponent().getClassName());
		// This order mirrors the system: the old screen pauses before the new one resumes, and it
		// stops only afterwards. The music pause and start in onPause and onResume therefore
		// happen in device order.
		from.pause();
		ActivityController<T> to = Robolectric.buildActivity(expected, next).setup();
		from.stop();
		if (from.get().isFinishing()) {
			from.destroy();
		}
		return to;
	}

	/** Presses the back key on the screen. */
	static void back(ActivityController<? extends Activity> screen) {
		// Calls onKeyDown directly, so only the screen's own key handling runs.
		screen.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	static void tap(ActivityController<?> screen, int id) {
		screen.get().findViewById(id).performClick();
		idle();
	}

	static void idle() {
		// Runs the tasks already due on the main looper without moving its clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void idleFor(long ms) {
		// Moves the main looper's clock forward, running the delayed tasks and timers that fall
		// due within it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Presses Yes on a quit dialog with System.exit trapped, so that the test JVM lives on; returns
	 * the status that the screen asked to end the process with, or null.
	 */
	static Integer quitWithYes(String message) {
		Integer[] status = {null};
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Every other check is allowed, including the later restore of the previous manager.
			@Override
			public void checkPermission(java.security.Permission permission) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				// Throwing keeps System.exit from ending the test JVM. The exception surfaces from
				// the button click.
				throw new SecurityException("exit " + code);
			}
		});
		try {
			answer(message, AlertDialog.BUTTON_POSITIVE);
		} catch (RuntimeException exit) {
			// Any other RuntimeException fails here, because no exit status was recorded.
			assertNotNull(status[0]);
		} finally {
			// The previous manager is restored even when the dialog checks fail.
			System.setSecurityManager(before);
		}
		return status[0];
	}

	/** Presses a button of the dialog that is showing, after checking its message. */
	static void answer(String message, int button) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertNotNull("no dialog", dialog);
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		idle();
	}
}
