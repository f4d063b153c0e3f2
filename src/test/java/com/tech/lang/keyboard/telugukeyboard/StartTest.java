/*
 * Drives the app's launch path as a user would meet it. The splash screen starts under a set
 * default keyboard, the clock is advanced past the splash's delay, and the home screen is built
 * from the intent the splash started, with every tile checked as on screen.
 */
package com.tech.lang.keyboard.telugukeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashHandsOverToTheHomeScreenAndItsTiles() {
		// Sets a default input method before launch, as a device always has one, and it names the
		// system keyboard rather than this one.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME");
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertEquals("Telugu\n Keyboard", ((TextView) splash.findViewById(R.id.textView1)).getText().toString());
		// Five seconds of main-looper time let the splash's delayed hand-over run, after which the
		// splash must be finishing and must have queued the home screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(splash.isFinishing());
		Intent home = shadowOf(splash).getNextStartedActivity();
		assertEquals(StartingActivity.class.getName(), home.getComponent().getClassName());

		// The home screen is built from the splash's own intent, so it receives whatever the
		// splash put in it.
		StartingActivity starting = Robolectric.buildActivity(StartingActivity.class, home).setup().get();
		int[] tiles = { R.id.ThemeLay, R.id.ImageLay, R.id.DictionaryLay, R.id.FontLay, R.id.SettingLay,
				R.id.transLay, R.id.artlay, R.id.fancylay, R.id.TellFriednLay, R.id.rateusLay };
		for (int tile : tiles) {
			assertTrue(starting.findViewById(tile).isShown());
		}
	}
}
