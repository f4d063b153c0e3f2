package com.tech.lang.keyboard.telugukeyboard;
import android.app.Activity; import android.app.Dialog;
import android.graphics.Bitmap; import android.graphics.Canvas; import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test; import org.junit.runner.RunWith;
import org.robolectric.Robolectric; import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
@RunWith(RobolectricTestRunner.class) @GraphicsMode(GraphicsMode.Mode.NATIVE) @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeShotTmpTest {
  static void shot(View v, String n) throws Exception {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    if (v.getWidth() == 0) { v.measure(View.MeasureSpec.makeMeasureSpec(320*2, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST)); v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight()); }
    Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
    v.draw(new Canvas(b));
    try (FileOutputStream o = new FileOutputStream("target-home/" + n + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
  }
  @Test public void shots() throws Exception {
    shot(Robolectric.buildActivity(SplashScreen.class).setup().get().getWindow().getDecorView(), "splash");
    android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), "default_input_method", "com.android.inputmethod.latin/.LatinIME");
    StartingActivity s = Robolectric.buildActivity(StartingActivity.class).setup().get();
    shot(s.getWindow().getDecorView(), "home");
    shot(Robolectric.buildActivity(MoreActivity.class).setup().get().getWindow().getDecorView(), "more");
    shot(Robolectric.buildActivity(Privacy_Policy.class).setup().get().getWindow().getDecorView(), "privacy");
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    AppRater.rateNow(a); AppRater.rateNow(a);
    shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "rate");
    LockUnlockDialog.rateNow(a);
    shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "unlock");
    s.Support_Dialog();
    shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "support");
    View p = s.getLayoutInflater().inflate(R.layout.pop_window, null);
    p.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
    p.layout(0, 0, p.getMeasuredWidth(), p.getMeasuredHeight());
    shot(p, "popwindow");
  }
}
