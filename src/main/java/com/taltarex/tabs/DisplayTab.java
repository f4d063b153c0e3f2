/*
 * Lets the user tune the keyboard height for portrait and landscape, and the suggestion text size,
 * with three seek bars. Each choice is stored in static fields of TeluguUtils and saved through
 * the shared KeyboardSettingActivityGreen.edit editor. onCreateView measures the display first,
 * because FindById uses those measurements as the height bases when no height has been stored yet
 * (-1). Each bar acts only when the finger lifts: getHeightStep buckets the 0–100 height progress
 * into five steps, and each step adds or subtracts a fixed offset from the base. The resulting
 * height and the raw progress are then saved under paired keys.
 */
package com.taltarex.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tech.lang.keyboard.telugukeyboard.KeyboardSettingActivityGreen;
import com.tech.lang.keyboard.telugukeyboard.R;
import com.tech.lang.keyboard.telugukeyboard.TeluguUtils;

public class DisplayTab extends Fragment {
    SeekBar heightSeeker, landheightSeeker, SuggetionTextSize;
    int screenHieght = 0;
    /**
     * Portrait base height: a third of the display height in pixels, measured when the view is
     * created; a display 1920 px tall gives 640.
     */
    int defaultKeyboardHeight = 0;
    /**
     * Landscape base: half the display width measured at creation, so it depends on the
     * orientation the screen is in when the tab opens; 1080 px wide gives 540.
     */
    int defaultKeyboardHeightland = 0;
    int landscapeKeyboardHeight = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.diplay_tab, container, false);

        // The window service of the application context supplies the default display, whose
        // metrics are pixel sizes for the current orientation.
        WindowManager wm =
                (WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Both bases must be set before FindById runs, because it copies them into TeluguUtils on
        // first use.
        defaultKeyboardHeight = metrics.heightPixels / 3;
        defaultKeyboardHeightland = metrics.widthPixels / 2;

        ApplyFonts(view);


        landscapeKeyboardHeight = metrics.widthPixels;
        screenHieght = metrics.heightPixels;
        // Runs after the bases are computed and before the listeners are attached, so the seek
        // bars exist when the listeners are set and its setProgress calls reach no listener.
        FindById(view);


        heightSeeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Portrait offsets by step are minus pxFromDp(20), none, then plus pxFromDp of 60,
                // 110 and 160. For example, progress 25 lies in 21–40, which is step 1, so the
                // base is kept unchanged; this matches the thumb position of 25 that FindById uses
                // on first run.
                int progress = heightSeeker.getProgress();
                switch (getHeightStep(progress)) {
                    case 0:
                        TeluguUtils.DynamicKeyboardHeight = defaultKeyboardHeight - TeluguUtils.pxFromDp(getActivity().getApplicationContext(), 20);
                        break;
                    case 1:
                        TeluguUtils.DynamicKeyboardHeight = defaultKeyboardHeight;
                        break;
                    case 2:
                        TeluguUtils.DynamicKeyboardHeight = defaultKeyboardHeight + TeluguUtils.pxFromDp(getActivity().getApplicationContext(), 60);
                        break;
                    case 3:
                        TeluguUtils.DynamicKeyboardHeight = defaultKeyboardHeight + TeluguUtils.pxFromDp(getActivity().getApplicationContext(), 110);
                        break;
                    case 4:
                        TeluguUtils.DynamicKeyboardHeight = defaultKeyboardHeight + TeluguUtils.pxFromDp(getActivity().getApplicationContext(), 160);
                        break;

                    default:
                        TeluguUtils.DynamicKeyboardHeight = defaultKeyboardHeight;
                        break;
                }

                // The raw progress is kept beside the height so FindById can put the thumb back
                // where the user left it the next time the tab is built.
                TeluguUtils.progressDefault = progress;

                KeyboardSettingActivityGreen.edit.putInt("keyboardHeight", TeluguUtils.DynamicKeyboardHeight);
                KeyboardSettingActivityGreen.edit.putInt("progressDefault", progress);
                // Portrait always commits synchronously; the landscape handler instead chooses
                // between apply and commit using TeluguUtils.isUpHoneycomb.
                KeyboardSettingActivityGreen.edit.commit();
            }
        });


        landheightSeeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Landscape uses smaller offsets around a centre: minus pxFromDp of 20 and 10,
                // none, then plus pxFromDp of 20 and 40. The first-run progress of 50 is step 2,
                // which leaves defaultKeyboardHeightland as it is.
                int progress = landheightSeeker.getProgress();
                switch (getHeightStep(progress)) {
                    case 0:
                        int setHeight = (1 * TeluguUtils.DpToPx(getActivity().getApplicationContext(), 20));
                        TeluguUtils.DynamicKeyboardHeightLandScape = defaultKeyboardHeightland - TeluguUtils.pxFromDp(getActivity().getApplicationContext(), 20);
                        break;
                    case 1:
                        TeluguUtils.DynamicKeyboardHeightLandScape = defaultKeyboardHeightland - TeluguUtils.pxFromDp(getActivity().getApplicationContext(), 10);
                        break;
                    case 2:
                        TeluguUtils.DynamicKeyboardHeightLandScape = defaultKeyboardHeightland;
                        break;
                    case 3:
                        TeluguUtils.DynamicKeyboardHeightLandScape = defaultKeyboardHeightland + TeluguUtils.pxFromDp(getActivity().getApplicationContext(), 20);
                        break;
                    case 4:
                        TeluguUtils.DynamicKeyboardHeightLandScape = defaultKeyboardHeightland + TeluguUtils.pxFromDp(getActivity().getApplicationContext(), 40);
                        break;

                    default:
                        TeluguUtils.DynamicKeyboardHeightLandScape = defaultKeyboardHeightland;
                        break;
                }

                TeluguUtils.progressDefaultLand = progress;

                KeyboardSettingActivityGreen.edit.putInt("keyboardHeightLand", TeluguUtils.DynamicKeyboardHeightLandScape);
                KeyboardSettingActivityGreen.edit.putInt("progressDefaultLand", progress);
                // When isUpHoneycomb is set, apply queues the write in the background; otherwise
                // commit blocks until the values are stored.
                if (TeluguUtils.isUpHoneycomb)
                    KeyboardSettingActivityGreen.edit.apply();
                else
                    KeyboardSettingActivityGreen.edit.commit();
            }
        });


        SuggetionTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress runs 0–9 (the max set in FindById), so stored sizes run 10–19; for
                // example, progress 4 saves 14.
                int progress = SuggetionTextSize.getProgress();
                TeluguUtils.suggestiontextsize = progress + 10;

                KeyboardSettingActivityGreen.edit.putInt("suggetiontextsize", TeluguUtils.suggestiontextsize);
                KeyboardSettingActivityGreen.edit.commit();
            }
        });
        return view;
    }

    /**
     * Buckets a 0–100 progress into five steps of twenty: 1–20 gives 0, 21–40 gives 1, 41–60 gives
     * 2, 61–80 gives 3 and 81–100 gives 4. Progress 0, or any value outside 0–100, matches no
     * branch and keeps the initial 0, the same step as 1–20.
     */
    private int getHeightStep(int pro) {
        int step = 0;
        if (pro > 0 && pro <= 20)
            step = 0;
        else if (pro > 20 && pro <= 40)
            step = 1;
        else if (pro > 40 && pro <= 60)
            step = 2;
        else if (pro > 60 && pro <= 80)
            step = 3;
        else if (pro > 80 && pro <= 100)
            step = 4;
        return step;
    }

    /**
     * Loads the typefaces from assets on each call and sets the book face on the three labels
     * shown with the bars.
     */
    private void ApplyFonts(View v) {
        Typeface heavy = Typeface.createFromAsset(getActivity().getAssets(), "heavy.otf");
        Typeface book = Typeface.createFromAsset(getActivity().getAssets(), "book.otf");
        TextView _heightseek = (TextView) v.findViewById(R.id.simpletext8);
        _heightseek.setTypeface(book);
        TextView _LandheightSeek = (TextView) v.findViewById(R.id.simpletext9);
        _LandheightSeek.setTypeface(book);

        TextView _SuggestionSeek = (TextView) v.findViewById(R.id.simpletext10);
        _SuggestionSeek.setTypeface(book);

    }

    /**
     * Binds the three seek bars and sets their ranges and starting positions from the TeluguUtils
     * statics.
     */
    private void FindById(View v) {

        heightSeeker = (SeekBar) v.findViewById(R.id.seekBarHeight);
        heightSeeker.setMax(100);
        int setHeight = (1 * TeluguUtils.DpToPx(getActivity().getApplicationContext(), 20));

        // -1 marks a portrait height that was never chosen: the base is adopted and the thumb is
        // placed at 25, which getHeightStep maps to step 1, the step that keeps the base.
        if (TeluguUtils.DynamicKeyboardHeight == -1) {
            TeluguUtils.DynamicKeyboardHeight = defaultKeyboardHeight;
            heightSeeker.setProgress(25);
        } else {
            heightSeeker.setProgress(TeluguUtils.progressDefault);
        }

        landheightSeeker = (SeekBar) v.findViewById(R.id.seekBarLandHeight);
        landheightSeeker.setMax(100);
        setHeight = (1 * TeluguUtils.DpToPx(getActivity().getApplicationContext(), 20));

        // Same first-run rule for landscape, but the thumb goes to 50, because step 2 is the
        // landscape step that keeps the base.
        if (TeluguUtils.DynamicKeyboardHeightLandScape == -1) {
            setHeight = (1 * TeluguUtils.DpToPx(getActivity().getApplicationContext(), 20));
            TeluguUtils.DynamicKeyboardHeightLandScape = defaultKeyboardHeightland;
            landheightSeeker.setProgress(50);
        } else {
            landheightSeeker.setProgress(TeluguUtils.progressDefaultLand);
        }

        SuggetionTextSize = (SeekBar) v.findViewById(R.id.seekBarTextSize);
        SuggetionTextSize.setMax(9);

        // Reverses the +10 applied on save for sizes 10–19; for example, a stored 14 puts the
        // thumb at 4.
        SuggetionTextSize.setProgress(TeluguUtils.suggestiontextsize % 10);


    }


}
