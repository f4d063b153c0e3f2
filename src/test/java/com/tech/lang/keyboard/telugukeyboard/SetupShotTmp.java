package com.tech.lang.keyboard.telugukeyboard;
import android.app.Activity; import android.content.Intent; import android.graphics.*; import android.view.View;
import java.io.*;
import org.junit.Test; import org.junit.runner.RunWith;
import org.robolectric.Robolectric; import org.robolectric.RobolectricTestRunner; import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.GraphicsMode;
import android.provider.Settings; import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class) @GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetupShotTmp {
  static void shot(Activity m, String n) throws Exception {
    for (int i = 0; i < 20; i++) { Thread.sleep(100); ShadowLooper.idleMainLooper(); }
    View v = m.getWindow().getDecorView();
    Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
    v.draw(new Canvas(b));
    new File("target-setup/shots").mkdirs();
    try (FileOutputStream o = new FileOutputStream("target-setup/shots/" + n + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
  }
  @Test public void shots() throws Exception {
    android.content.Context c = RuntimeEnvironment.getApplication();
    TeluguUtils.w = c.getResources().getDisplayMetrics().widthPixels;
    Settings.Secure.putString(c.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.other/.Ime");
    shot(Robolectric.buildActivity(SetKeypadKeyBoardActivityGreen.class).setup().get(), "wizard");
    shot(Robolectric.buildActivity(ApplyKeypadTheme.class, new Intent().putExtra("flgbool", false)).setup().get(), "themes");
    shot(Robolectric.buildActivity(FontActivity.class).setup().get(), "fonts");
    Bitmap p = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888); p.eraseColor(Color.BLUE);
    StartingActivity.mFileTemp = new File(c.getFilesDir(), "tmp.jpg");
    try (FileOutputStream o = new FileOutputStream(StartingActivity.mFileTemp)) { p.compress(Bitmap.CompressFormat.JPEG, 90, o); }
    shot(Robolectric.buildActivity(PhotoCropActivity.class).setup().get(), "crop");
  }
}
