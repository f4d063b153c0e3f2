/*
 * A keyboard view that draws every key label itself, records where character keys sit, and shows
 * two kinds of popup: a single-key preview and a language list. The constructors call init, which
 * builds two paints and then setPopup, which prepares the shared preview TextView and PopupWindow
 * kept in TeluguUtils static fields. Each onDraw refreshes the key list and stores character-key
 * origins in letterX/letterY. onTouchEvent reads those origins to find the key under one finger,
 * and onPressKey looks a key up by code. Both lead to showPreviewPopup, which places the preview
 * through showKey or, for code -97886, builds the language list through showLangPopup and
 * showKeypopup.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tech.lang.keyboard.telugukeyboard.adapter.MyCustomKeyboardLangAdapter;

import java.util.Iterator;
import java.util.List;

public class TeluguKeyboardView extends KeyboardView {

	/**
	 * Key list captured on every onDraw; onTouchEvent and onPressKey iterate it, so until the
	 * first draw it is null and their loops cannot run.
	 */
	List<Keyboard.Key> keys = null;
	List<Keyboard.Key> totalkey = null;

	/**
	 * Integer coordinates of the latest touch, written at the start of each onTouchEvent.
	 */
	int x = 0, y = 0;
	private PopupWindow langPopup;

	Typeface fontstyle = null;
	Paint letterPaint = new Paint();
	Paint simplePaint = new Paint();
	/**
	 * One width and height, taken from the last key recorded in onDraw, serve as the hit box size
	 * for every character key.
	 */
	int keyWidth = 0;
	int keyHeight = 0;
	/**
	 * Accumulates the labels of keys the finger has hit, so a preview is shown only when the label
	 * differs from the one most recently appended.
	 */
	String hitLatter = new String();
	/**
	 * Origins of recorded character keys in draw order, indexed by a running count; init sizes
	 * both arrays to 126 slots.
	 */
	int letterX[] = null;
	int letterY[] = null;
	/**
	 * Indexed by TeluguUtils.themeNo in setPopup; with ten entries, themeNo has to be 0 to 9.
	 */
	int previewLayout[] = {
			R.layout.keypad_prev,
			R.layout.keypad_prev1,
			R.layout.keypad_prev2,
			R.layout.keypad_prev3,
			R.layout.keypad_prev4,
			R.layout.keypad_prev5,
			R.layout.keypad_prev6,
			R.layout.keypad_prev7,
			R.layout.keypad_prev8,
			R.layout.keypad_prev9 };

	public TeluguKeyboardView(Context context) {
		super(context, null);
		// The context has to be stored before init, because setPopup uses it to get the layout
		// inflater.
		this.context = context;
		this.setPreviewEnabled(false);

		init();
	}

	public TeluguKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.setPreviewEnabled(false);

		init();
	}

	public TeluguKeyboardView(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
		this.context = context;
		this.setPreviewEnabled(false);

		init();
	}

	public void init() {
		letterX = new int[126];
		letterY = new int[126];

		// Language 0 loads its font from the asset file chosen by CurrentFontStyle; the same
		// fontstyle is later given to the preview TextView in setPopup, so it has to exist before
		// setPopup runs.
		if (TeluguUtils.CurrentLang == 0) {
			fontstyle = Typeface
					.createFromAsset(getContext().getAssets(),
							TeluguUtils.fontCollectionFromAsset[TeluguUtils.CurrentFontStyle]);
			letterPaint.setTypeface(fontstyle);
		} else {
			letterPaint.setTypeface(Typeface.DEFAULT_BOLD);
		}

		letterPaint.setTextAlign(Paint.Align.CENTER);
		letterPaint.setColor(Color
				.parseColor(TeluguUtils.tmpthemeTextColor[TeluguUtils.selectThemeNo]));
		// The later setStrokeWidth and setStyle calls replace the earlier values, so the paint
		// ends up with FILL style and stroke width 1.
		letterPaint.setStrokeWidth(0.3f);
		letterPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		letterPaint.setStrokeWidth(1);
		letterPaint.setStyle(Paint.Style.FILL);
		letterPaint.setAntiAlias(true);

		simplePaint.setTypeface(Typeface.DEFAULT);
		simplePaint.setTextAlign(Paint.Align.CENTER);
		simplePaint.setColor(Color
				.parseColor(TeluguUtils.tmpthemeTextColor[TeluguUtils.selectThemeNo]));
		simplePaint.setStrokeWidth(0.3f);
		simplePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		simplePaint.setStrokeWidth(1);
		simplePaint.setStyle(Paint.Style.FILL);
		simplePaint.setAntiAlias(true);

		// The preview popup is prepared only after the paints and font exist, then a redraw is
		// requested.
		setPopup();
		invalidate();

	}

	// True for ordinary character keys, false for the special function keys listed here.
	private boolean hasCharKey(Keyboard.Key key) {
		boolean is = false;

		is = (key.codes[0] == -2830
				|| key.codes[0] == -2831
				|| key.codes[0] == -5000
				|| key.codes[0] == -6002
				|| key.codes[0] == -6003
				|| key.codes[0] == -1762
				|| key.codes[0] == -1763
				|| key.codes[0] == -97886
				|| key.codes[0] == -97890
				|| key.codes[0] == -9789001
				|| key.codes[0] == -972550
				|| key.codes[0] == -978903
				|| key.codes[0] == -99255
				|| key.codes[0] == -97255
				|| key.codes[0] == -978901
				|| key.codes[0] == -978902
				|| key.codes[0] == -9789020
				);

		if (is == false) {
			is = true;
		} else {
			is = false;
		}

		return is;
	}

	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		// The superclass draws the key backgrounds first, and the labels below are painted over
		// them.
		super.onDraw(canvas);

		Keyboard.Key key = null;
		// The key list is fetched again on each draw, so a keyboard swapped in through setKeyboard
		// is picked up on the next frame.
		keys = getKeyboard().getKeys();
		totalkey = getKeyboard().getKeys();
		Iterator<?> ic = keys.iterator();

		// Counts recorded character keys and serves as the write index into letterX/letterY.
		int i = 0;
		while (ic.hasNext()) {
			key = (Keyboard.Key) ic.next();
			if (key.label != null) {

				// Codes -5, -4, -1 and -978903 only get their repeat flag set and then skip the
				// rest of the loop, so this method neither draws their labels nor records them;
				// only -5 repeats while held.
				switch (key.codes[0]) {
				case -5:
					key.repeatable = true;
					continue;
				case -4:
					key.repeatable = false;
					continue;
				case -1:
					key.repeatable = false;
					continue;
				case -978903:
					key.repeatable = false;
					continue;
				default:
					key.repeatable = false;
				}

				// Codes listed in TeluguUtils.defaultCharacter are drawn with simplePaint in the
				// default typeface, and all other codes with letterPaint and the language font.
				if (TeluguUtils.defaultCharacter.contains("" + key.codes[0]) == false) {

					if (key.label.toString().equals("?123")) {
						letterPaint.setTextSize((int) getResources()
								.getDimension(R.dimen.key123_text_size));

					} else if (key.label.toString().equals("sym")) {
						letterPaint.setTextSize((int) getResources()
								.getDimension(R.dimen.keysym_text_size));

					} else {
						letterPaint.setTextSize((int) getResources()
								.getDimension(R.dimen.key_text_size));
					}

					String s = key.label.toString();

					// In language 0, "abc" in any case is turned to lowercase before the caps
					// check, which may then raise it again.
					if (TeluguUtils.CurrentLang == 0
							&& s.equalsIgnoreCase("abc")) {
						s = "abc";
					}

					if (TeluguKeypad.caps) {
						s = s.toUpperCase();
					}
					// With CENTER alignment, x is the key's horizontal midpoint; the baseline sits
					// at the vertical midpoint pushed down by the text_top_margin dimension.
					canvas.drawText(
							s,
							(key.x + (key.width / 2)),
							key.y
									+ (key.height / 2)
									+ (int) getResources().getDimension(
											R.dimen.text_top_margin),
							letterPaint);
					
				} else {
					if (key.label.toString().equals("?123")) {
						simplePaint
								.setTextSize((int) getResources()
										.getDimension(
												R.dimen.key123_text_size));
					} else if (key.label.toString().equals("sym")) {
						simplePaint
								.setTextSize((int) getResources()
										.getDimension(
												R.dimen.keysym_text_size));
					} else {
						simplePaint
								.setTextSize((int) getResources()
										.getDimension(R.dimen.key_text_size));
					}

					String s = key.label.toString();

					if (TeluguKeypad.caps) {
						s = s.toUpperCase();
					}

					canvas.drawText(
							s,
							key.x + (key.width / 2),
							key.y
									+ (key.height / 2)
									+ (int) getResources().getDimension(
											R.dimen.text_top_margin),
							simplePaint);
				}

				// Remember the bounds of character keys for touch hit-testing.
				if (hasCharKey(key) == true) {

					if (key.codes[0] != -2830) {
						if (key.codes[0] != -2831) {
							letterX[i] = key.x;
							letterY[i] = key.y;
							keyHeight = key.height;
							keyWidth = key.width;
							i++;
						}
					}
				}
			}
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		// Both integer fields and float locals keep the touch point; the float values are used for
		// hit-testing.
		x = (int) me.getX();
		y = (int) me.getY();
		float pointXX = me.getX();
		float pointYY = me.getY();

		int i = 0;

		int pointerCount = me.getPointerCount();
		Keyboard.Key key = null;
		try {
			// If onDraw has not run yet, keys is null and the outer catch swallows the failure, so
			// the event only reaches the superclass.
			Iterator<?> ic = keys.iterator();
			while (ic.hasNext()) {
				key = (Keyboard.Key) ic.next();
				// These codes are skipped without moving the index i.
				switch (key.codes[0]) {
				case -2831:
				case -97886:
				case -6002:
				case -6003:
				case -2830:
				case -978903:
				case 32:
				case -5:
				case -4:
				case -1:
					continue;

				}
				try {

					// Only single-pointer touches are hit-tested. i advances for every key that
					// passes hasCharKey, and it indexes the origins onDraw recorded.
					if (hasCharKey(key) == true && pointerCount == 1) {
						if (pointXX >= letterX[i]
								&& pointXX <= (letterX[i] + keyWidth)
								&& pointYY >= letterY[i]
								&& pointYY <= (letterY[i] + keyHeight)) {

							// Example: with hitLatter empty, touching "క" makes it "క" and shows
							// no popup; sliding onto "ఖ" makes it "కఖ" and shows the preview,
							// while further movement over "ఖ" adds nothing.
							if (hitLatter != null
									&& !hitLatter.contains("null")
									&& hitLatter.length() > 0) {

								if (!hitLatter.endsWith(key.label.toString())) {
									hitLatter += key.label;
									showPreviewPopup(key.codes[0], key);

								}
							} else {

								hitLatter += key.label;
							}
						}
						i++;
					}
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {

		}

		// A redraw is queued, and the superclass still handles the key press itself.
		postInvalidate();
		return super.onTouchEvent(me);
	}

	public void onPressKey(int primaryCode) {
		// The preview is shown only for codes outside this list; -97886 is not in the list, so
		// pressing that key opens the language list.
		if (primaryCode != -1 && primaryCode != -5 && primaryCode != -978903
				&& primaryCode != -4 && primaryCode != 32 && primaryCode != -2830
				&& primaryCode != -2831 && primaryCode != -6002
				&& primaryCode != -6003 && primaryCode != -1762
				&& primaryCode != -1763 && primaryCode != -97890
				&& primaryCode != -9789001 && primaryCode != -972550
				&& primaryCode != -978901 && primaryCode != -978902
				&& primaryCode != -9789020 && primaryCode != -99255
				&& primaryCode != -97255 && primaryCode != -5000 ) {

			Iterator<?> ic = keys.iterator();
			Keyboard.Key key;

			while (ic.hasNext()) {
				key = (Keyboard.Key) ic.next();

				// The first key whose primary code matches is used, and the search ends there.
				if (key.codes[0] == primaryCode) {
					showPreviewPopup(primaryCode, key);
					break;
				}
			}
		}
	}

	/**
	 * Window offset computed once, on the first popup, and reused after that; the int offsets
	 * below start at 0.
	 */
	int[] mOffsetInWindow = null;
	int mPreviewOffset;
	int mPopupPreviewOffsetX;
	int mWindowY;
	int mPopupPreviewOffsetY;
	Context context;

	private void showPreviewPopup(int primaryCode, Keyboard.Key currentKey) {
		try {
			// A normal preview also needs TeluguUtils.isPreviewEnabled, while the language list
			// for -97886 opens whether previews are enabled or not.
			if (currentKey.codes[0] != -97886
					&& TeluguUtils.isPreviewEnabled) {

				TeluguUtils.tt.setText(currentKey.label.toString());

				int Orientation;

				Orientation = getResources().getConfiguration().orientation;

				// Portrait adds 20 px of height and 15 px of width to the popup; landscape adds 40
				// and 10.
				if (Orientation == Configuration.ORIENTATION_PORTRAIT) {
					showKey(TeluguUtils.tt, currentKey, 20, 15);
				} else {
					showKey(TeluguUtils.tt, currentKey, 40, 10);
				}

			} else if (currentKey.codes[0] == -97886) {
				if (TeluguUtils.previewActivityisOpen == false) {
					Log.e("preview", "open");
				}
				showLangPopup(currentKey,
						(char) primaryCode);

			}

		} catch (Exception e) {
		}

	}

	private void showKey(TextView tt, Keyboard.Key currentKey,
			int heightPadding, int paddingWidth) {
		if (currentKey != null) {
			tt.measure(android.view.View.MeasureSpec.makeMeasureSpec(0,
					android.view.View.MeasureSpec.UNSPECIFIED),
					android.view.View.MeasureSpec.makeMeasureSpec(0,
							android.view.View.MeasureSpec.UNSPECIFIED));

			// Example: key width 80, no TextView padding, measured text width 60, paddingWidth 15
			// gives size max(60, 80) + 15 = 95, so popupPreviewX = key.x - 7 through integer
			// division.
			int size = Math.max(tt.getMeasuredWidth(),
					currentKey.width + tt.getPaddingLeft()
							+ tt.getPaddingRight())
					+ paddingWidth;
			int popupHeight = currentKey.height + heightPadding;

			int popupPreviewX = currentKey.x
					- (size - currentKey.width) / 2;
			// The popup's top edge is placed popupHeight above the key's top, so it sits directly
			// over the key.
			int popupPreviewY = currentKey.y - popupHeight + mPreviewOffset;

			// Once cached, the offset is not measured again, so later moves of the view are not
			// reflected in it.
			if (mOffsetInWindow == null) {
				mOffsetInWindow = new int[2];
				getLocationInWindow(mOffsetInWindow);
				mOffsetInWindow[0] += mPopupPreviewOffsetX;
				mOffsetInWindow[1] += mPopupPreviewOffsetY;
				int[] windowLocation = new int[2];
				getLocationOnScreen(windowLocation);
				mWindowY = windowLocation[1];
			}

			popupPreviewX += mOffsetInWindow[0];
			popupPreviewY += mOffsetInWindow[1];

			// If the popup would start above the screen top, it moves 2.5 key widths toward the
			// horizontal center (200 px for an 80 px key) and drops by its own height.
			if (mWindowY + popupPreviewY < 0) {
				if (currentKey.x + currentKey.width <= getWidth() / 2) {
					popupPreviewX += (int) (currentKey.width * 2.5);
				} else {
					popupPreviewX -= (int) (currentKey.width * 2.5);
				}
				popupPreviewY += popupHeight;
			}

			// A preview that is already visible is moved in place with a 5 px left and 20 px up
			// nudge; a new one is shown 18 px higher than computed.
			if (TeluguUtils.popup.isShowing()) {
				TeluguUtils.popup.update(popupPreviewX
						- 5, popupPreviewY - 20, size,
						popupHeight);
			} else {

				TeluguUtils.popup.setWidth(size);
				TeluguUtils.popup.setHeight(popupHeight);
				TeluguUtils.popup.showAtLocation(this, Gravity.NO_GRAVITY,
						popupPreviewX, popupPreviewY - 18);

			}

		}
	}

	@SuppressWarnings("deprecation")
	private void showLangPopup(Keyboard.Key currentKey, char value) {
		// A new adapter and content view are built on every call, while the language PopupWindow
		// is created once and its content replaced.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		langadp = new MyCustomKeyboardLangAdapter(context,
				TeluguUtils.langueges, this);
		langPopupView = inflater.inflate(R.layout.langlist_popup, null, false);
		ListView ll = (ListView) langPopupView.findViewById(R.id.keyboardLangList);
		ll.setAdapter(langadp);
		Typeface titlestyle = Typeface.createFromAsset(getContext().getAssets(), "AvenirLTStd-Medium.otf");
		TeluguUtils.tt1 = (TextView) langPopupView.findViewById(R.id.textView1);
		TeluguUtils.tt1.setTypeface(titlestyle);
		if (TeluguUtils.langListPopup == null) {
			TeluguUtils.langListPopup = new PopupWindow(context);

		}
		TeluguUtils.langListPopup.setContentView(langPopupView);
		TeluguUtils.langListPopup.setBackgroundDrawable(null);
		TeluguUtils.langListPopup.setTouchable(true);
		TeluguUtils.langListPopup.setAnimationStyle(R.style.PreviewPopupAnimation);
		if (TeluguUtils.tt1 != null) {
			// The 130 dp and 100 dp paddings go through pxFromDp, so the list popup scales with
			// screen density.
			showKeypopup(currentKey, TeluguUtils.pxFromDp(context, 130), TeluguUtils.pxFromDp(context, 100),
					TeluguUtils.tt1);

		}

	}

	private void showKeypopup(Keyboard.Key currentKey, int heightPadding,
			int paddingWidth, TextView tt) {
		// Because any open list is dismissed first, the popup is normally not showing by the time
		// of the isShowing check below.
		dismissLangPopup();
		if (currentKey != null) {
			tt.measure(android.view.View.MeasureSpec.makeMeasureSpec(0,
					android.view.View.MeasureSpec.UNSPECIFIED),
					android.view.View.MeasureSpec.makeMeasureSpec(0,
							android.view.View.MeasureSpec.UNSPECIFIED));

			int size = Math.max(tt.getMeasuredWidth(),
					currentKey.width + tt.getPaddingLeft()
							+ tt.getPaddingRight())
					+ paddingWidth;
			int popupHeight = currentKey.height + heightPadding;

			int popupPreviewX = currentKey.x
					- (size - currentKey.width) / 2;
			int popupPreviewY = currentKey.y - popupHeight + mPreviewOffset;

			if (mOffsetInWindow == null) {
				mOffsetInWindow = new int[2];
				getLocationInWindow(mOffsetInWindow);
				mOffsetInWindow[0] += mPopupPreviewOffsetX;
				mOffsetInWindow[1] += mPopupPreviewOffsetY;
				int[] windowLocation = new int[2];
				getLocationOnScreen(windowLocation);
				mWindowY = windowLocation[1];
			}

			popupPreviewX += mOffsetInWindow[0];
			popupPreviewY += mOffsetInWindow[1];

			if (mWindowY + popupPreviewY < 0) {
				if (currentKey.x + currentKey.width <= getWidth() / 2) {
					popupPreviewX += (int) (currentKey.width * 2.5);
				} else {
					popupPreviewX -= (int) (currentKey.width * 2.5);
				}
				popupPreviewY += popupHeight;
			}

			int Orientation;

			Orientation = this.getResources().getConfiguration().orientation;

			// Orientation-specific dp offsets shift the list down and right from the key-based
			// position: 10 and 35 in portrait, 14 and 26 in landscape.
			if (Orientation == Configuration.ORIENTATION_PORTRAIT) {
				popupPreviewX += TeluguUtils.pxFromDp(context, 10);
				popupPreviewY += TeluguUtils.pxFromDp(context, 35);
			} else {
				popupPreviewX += TeluguUtils.pxFromDp(context, 14);
				popupPreviewY += TeluguUtils.pxFromDp(context, 26);
			}

			if (TeluguUtils.langListPopup.isShowing()) {
				TeluguUtils.langListPopup
						.update(popupPreviewX, popupPreviewY, size,
								popupHeight);
			} else {

				TeluguUtils.langListPopup.setWidth(size);
				TeluguUtils.langListPopup.setHeight(popupHeight);
				TeluguUtils.langListPopup.showAtLocation(this, Gravity.NO_GRAVITY,
						popupPreviewX, popupPreviewY);

			}

		}
	}

	public void dismissPreviewPopup() {
		// The catch also covers the case where the static popup has not been created yet; a key
		// redraw follows in either case.
		try {
			if (TeluguUtils.popup.isShowing()) {
				TeluguUtils.popup.dismiss();
			}
		} catch (Exception e) {
		}
		invalidateAllKeys();
	}

	public void dismissLangPopup() {
		try {
			if (TeluguUtils.langListPopup.isShowing()) {
				TeluguUtils.langListPopup.dismiss();
			}
		} catch (Exception e) {
		}
		invalidateAllKeys();
	}

	MyCustomKeyboardLangAdapter langadp;
	View langPopupView;

	@SuppressLint("NewApi")
	public void setPopup() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The PopupWindow is created once and shared through a static field, so later views reuse
		// it.
		if (TeluguUtils.popup == null) {
			TeluguUtils.popup = new PopupWindow(context);

		}

		if (TeluguUtils.tt == null) {
			TeluguUtils.tt = (TextView) inflater.inflate(
					previewLayout[TeluguUtils.themeNo], null, false);
		}

		// The preview TextView is inflated again when the theme has changed since the last
		// recorded one; while previousSelectedThemeno is -1 this check is skipped and the value
		// stays -1.
		if (TeluguUtils.previousSelectedThemeno != -1) {
			if (TeluguUtils.previousSelectedThemeno != TeluguUtils.themeNo) {
				TeluguUtils.tt = null;
				TeluguUtils.tt = (TextView) inflater.inflate(
						previewLayout[TeluguUtils.themeNo], null, false);
				TeluguUtils.previousSelectedThemeno = TeluguUtils.themeNo;
			}
		}

		if (TeluguUtils.CurrentLang == 0) {
			TeluguUtils.tt.setTypeface(fontstyle);
		} else {
			TeluguUtils.tt.setTypeface(Typeface.DEFAULT_BOLD);
		}

		// Language 0 gets 15 px of top padding and other languages 10 px, both applied to the
		// shared preview text.
		if (TeluguUtils.CurrentLang == 0) {
			TeluguUtils.tt.setPadding(0, 15, 0, 0);
		} else {
			TeluguUtils.tt.setPadding(0, 10, 0, 0);
		}

		TeluguUtils.tt
				.setTextColor(Color
						.parseColor(TeluguUtils.tmppreviewTextColor[TeluguUtils.themeNo]));

		TeluguUtils.popup.setContentView(TeluguUtils.tt);
		TeluguUtils.popup.setBackgroundDrawable(null);
		// The preview does not take touches, so finger movement keeps reaching this view.
		TeluguUtils.popup.setTouchable(false);
		TeluguUtils.popup.setAnimationStyle(R.style.PreviewPopupAnimation);

	}

}
