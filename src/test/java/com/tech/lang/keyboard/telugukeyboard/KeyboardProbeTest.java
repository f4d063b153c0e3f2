package com.tech.lang.keyboard.telugukeyboard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class) @GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeyboardProbeTest {
  static void shot(View v, int w, String name) throws Exception {
    v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
    v.draw(new Canvas(b));
    try (FileOutputStream o = new FileOutputStream("target-keyboard/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
  }
  @Test public void probe() throws Exception {
    TeluguUtils.CurrentLang = 0;
    android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
    android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("theme_no", 1).commit();
    String bg = app.getAssets().list("background")[1];
    java.nio.file.Files.copy(app.getAssets().open("background/" + bg), new java.io.File(app.getFilesDir(), "keyboard_image.png").toPath());
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    EditText edit = new EditText(a); a.setContentView(edit); edit.requestFocus();
    EditorInfo ei = new EditorInfo();
    InputConnection ic = edit.onCreateInputConnection(ei);
    TeluguKeypad s = Robolectric.setupService(TeluguKeypad.class);
    ((InputMethodService.InputMethodImpl) s.onCreateInputMethodInterface()).startInput(ic, ei);
    View v = s.onCreateInputView();
    s.setInputView(v);
    s.onStartInputView(ei, false);
    System.out.println("ctx " + s.keyboardView.getContext());
    int w = s.getResources().getDisplayMetrics().widthPixels;
    Thread.sleep(500); Shadows.shadowOf(Looper.getMainLooper()).idle();
    System.out.println("words " + TeluguUtils.SuggestionWords.size());
    shot(v, w, "kb_te");
    s.onPress(0x0C28); s.onKey(0x0C28, null);
    System.out.println("preview " + TeluguUtils.popup.isShowing() + " " + TeluguUtils.tt.getText());
    shot(TeluguUtils.tt, 60, "kb_preview");
    s.onRelease(0x0C28);
    shot(v, w, "kb_sugg");
    s.onKey(-1, null); shot(v, w, "kb_te2");
    s.onPress(-97886);
    System.out.println("popup " + TeluguUtils.p.isShowing() + " " + TeluguUtils.p.getWidth() + "x" + TeluguUtils.p.getHeight());
    View pc = TeluguUtils.p.getContentView();
    pc.measure(View.MeasureSpec.makeMeasureSpec(TeluguUtils.p.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(TeluguUtils.p.getHeight(), View.MeasureSpec.EXACTLY));
    pc.layout(0, 0, pc.getMeasuredWidth(), pc.getMeasuredHeight());
    Bitmap pb = Bitmap.createBitmap(pc.getWidth(), pc.getHeight(), Bitmap.Config.ARGB_8888);
    pc.draw(new Canvas(pb));
    try (FileOutputStream o = new FileOutputStream("target-keyboard/kb_lang.png")) { pb.compress(Bitmap.CompressFormat.PNG, 100, o); }
    android.widget.ListView lv = (android.widget.ListView) TeluguUtils.p.getContentView().findViewById(R.id.keyboardLangList);
    lv.getAdapter().getView(1, null, lv).performClick();
    System.out.println("lang " + TeluguUtils.CurrentLang + " popup " + TeluguUtils.p.isShowing() + " caps " + TeluguKeypad.caps);
    shot(v, w, "kb_en");
    s.onKey(-1, null); shot(v, w, "kb_en_shift");
    s.onKey(-6003, null); shot(v, w, "kb_num");
    s.onKey(-1762, null); shot(v, w, "kb_sym");
    System.out.println("TEXT [" + edit.getText() + "]");
  }
}
