/*
 * Opens MoreActivity and taps each menu item in turn. For each item it checks the intent that was
 * started, and for the privacy item it also checks the screen that intent opens.
 */
package com.tech.lang.keyboard.telugukeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

	@Test
	public void moreItemsOpenTheirScreens() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		ShadowApplication app = shadowOf((Application) more.getApplicationContext());
		String pkg = more.getPackageName();

		more.findViewById(R.id.sharelay).performClick();
		Intent share = app.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		// Share must go out through a chooser marked FLAG_ACTIVITY_NEW_TASK.
		assertTrue((share.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		// The wrapped send intent's text carries the store link for this very package.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + pkg));

		more.findViewById(R.id.ratelay).performClick();
		// Rate opens the market details page of this package, and "more" opens a market search by
		// publisher.
		assertEquals("market://details?id=" + pkg, app.getNextStartedActivity().getDataString());
		more.findViewById(R.id.morelay).performClick();
		assertTrue(app.getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));

		more.findViewById(R.id.btnhome).performClick();
		Intent home = shadowOf(more).getNextStartedActivity();
		assertEquals(StartingActivity.class.getName(), home.getComponent().getClassName());

		more.findViewById(R.id.privacylay).performClick();
		Intent privacy = shadowOf(more).getNextStartedActivity();
		assertEquals(Privacy_Policy.class.getName(), privacy.getComponent().getClassName());
		// The privacy screen is built from the same intent MoreActivity started, and its layout's
		// first child must show the privacy_policy string.
		Privacy_Policy pp = Robolectric.buildActivity(Privacy_Policy.class, privacy).setup().get();
		ViewGroup root = (ViewGroup) ((ViewGroup) pp.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(pp.getString(R.string.privacy_policy), ((TextView) root.getChildAt(0)).getText().toString());
	}
}
