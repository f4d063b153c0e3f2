package com.tech.lang.keyboard.telugukeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

// The app's start on its host here (Robolectric): SplashScreen, its hand-over to the home screen, and the screens
// that shows, each drawn into a PNG under target/. Run by the README's start command (not part of the test suite).
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void run() throws Exception {
		// a device always has a default keyboard: the system's own until this one is chosen
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME");
		// setup takes the splash through create, resume and layout, so the decor view has a size
		// to draw.
		Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		shot(splash, "1-splash");
		// Five seconds of main-looper time lets the splash's delayed hand-over run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Intent home = shadowOf(splash).getNextStartedActivity();
		Activity starting = Robolectric.buildActivity(StartingActivity.class, home).setup().get();
		// Two seconds for the home screen's posted work, which may start another screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		shot(starting, "2-home");
		Intent next = shadowOf(starting).getNextStartedActivity();
		// Only an explicit screen of this app can be built. Intents that name no component are
		// skipped.
		if (next != null && next.getComponent() != null) {
			Activity shown = Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			shot(shown, "3-" + shown.getClass().getSimpleName());
		}
	}

	static void shot(Activity activity, String name) throws Exception {
		View v = activity.getWindow().getDecorView();
		// Uses the decor view's laid-out size, because createBitmap throws on a zero width or
		// height.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		File f = new File("target/start-" + name + ".png");
		// target/ may not exist yet.
		f.getParentFile().mkdirs();
		try (FileOutputStream o = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		System.out.println("Screen " + activity.getClass().getSimpleName() + " drawn to " + f.getAbsolutePath());
	}
}
