package com.tech.lang.keyboard.telugukeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class) @GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StubsShotTmpTest {
  static void shot(View v, String n) throws Exception {
    Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
    v.draw(new Canvas(b));
    try (FileOutputStream o = new FileOutputStream("target-stubs/shot-" + n + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
  }
  static void idle(long ms) throws Exception { for (int i = 0; i < ms / 50; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); } }
  @Test public void shots() throws Exception {
    File store = new File("target-stubs/shotstore"); new File(store, "sticker").mkdirs();
    TeluguUtils.storePath = store.getAbsolutePath();
    com.stickerserver.StickerServer s = new com.stickerserver.StickerServer(8642, new File("stubs/stickerpacks"));
    s.start();
    com.koushikdutta.ion.Ion.getDefault(RuntimeEnvironment.getApplication()).configure().setLogging("IONX", android.util.Log.VERBOSE);
    StickerDownloadActivity a = Robolectric.buildActivity(StickerDownloadActivity.class).setup().get();
    idle(4000);
    shot(a.getWindow().getDecorView(), "store");
    idle(3000);
    shot(a.getWindow().getDecorView(), "store");
    for (int i = 0; i < 2; i++) { android.widget.ImageView iv = ((android.widget.ListView) a.findViewById(R.id.stickerList)).getChildAt(i).findViewById(R.id.imageView1); System.out.println("IV " + i + " " + iv.getDrawable() + " " + iv.getWidth() + " " + (iv.getDrawable() == null ? "" : iv.getDrawable().getBounds() + " " + iv.getDrawable().getIntrinsicWidth())); }
    android.widget.ListView l = a.findViewById(R.id.stickerList);
    l.getChildAt(0).findViewById(R.id.download).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    shot(a.getWindow().getDecorView(), "downloading");
    idle(4000);
    shot(a.getWindow().getDecorView(), "downloaded");
    idle(3000);
    shot(a.getWindow().getDecorView(), "downloaded");
    s.stop();
    a = Robolectric.buildActivity(StickerDownloadActivity.class).setup().get();
    idle(1000);
    shot(a.getWindow().getDecorView(), "down");
    KeyboardSettingActivityGreen k = Robolectric.buildActivity(KeyboardSettingActivityGreen.class).setup().get();
    idle(200);
    ((ViewGroup) ((ViewGroup) k.findViewById(R.id.tabHost)).getChildAt(0)).getChildAt(2).performClick();
    idle(300);
    shot(k.getWindow().getDecorView(), "settings");
    k.findViewById(R.id.textColorBtn).performClick();
    idle(200);
    shot(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "picker");
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("israted", true).commit();
    TextArtActivity t = Robolectric.buildActivity(TextArtActivity.class).setup().get();
    idle(200);
    ((ViewGroup) ((ViewGroup) t.findViewById(R.id.tabHost)).getChildAt(0)).getChildAt(9).performClick();
    idle(800);
    shot(t.getWindow().getDecorView(), "textart");
  }
}
