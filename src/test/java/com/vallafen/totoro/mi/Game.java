/*
 * Builds UnityActivity through setup, then reads the calls system property as semicolon-separated
 * "method argument" entries. It invokes each named public one-String method on the activity by
 * reflection, then pauses it.
 */
package com.vallafen.totoro.mi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The start: launches UnityActivity, makes the game's calls by name, pauses it (README). */
@RunWith(RobolectricTestRunner.class)
public class Game {
	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		ActivityController<UnityActivity> controller = Robolectric.buildActivity(UnityActivity.class).setup();
		for (String call : System.getProperty("calls", "").split(";")) {
			// Splitting at the first space only keeps spaces inside the argument. An entry with no
			// space, including the empty default, is skipped.
			String[] nameAndArgument = call.trim().split(" ", 2);
			if (nameAndArgument.length == 2) {
				UnityActivity.class.getMethod(nameAndArgument[0], String.class).invoke(controller.get(), nameAndArgument[1]);
			}
		}
		controller.pause();
	}
}
