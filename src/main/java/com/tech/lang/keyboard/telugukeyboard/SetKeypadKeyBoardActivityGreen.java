/*
 * Guides the user through two setup steps for this keyboard: enabling it in the system input
 * settings, then selecting it as the current input method. The enable button opens input-method
 * settings and restarts a polling task on the shared TeluguUtils.timer every 500 ms. Each time the
 * window regains focus, both steps are re-checked and the buttons and labels are updated. Once
 * both steps are done, the activity finishes with RESULT_OK. If the screen stops with the keyboard
 * enabled but not selected, a notification prompts the user to finish setup.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;
import java.util.Timer;

public class SetKeypadKeyBoardActivityGreen extends Activity {

	ImageButton  btnEnableKeyboard ,btnSwitchKeyboard;
	boolean isKeyboardEnabled, isKeyboardSet;
	TextView tex2,tex3,txtenable,txtswitch;
	String intrestialid;
	/**
	 * Polling task run on TeluguUtils.timer. It is replaced rather than reused, because a
	 * cancelled TimerTask cannot be scheduled again.
	 */
	InputMethodChangedReceiver imchange;

	@Override
	protected void onDestroy() {
		// Cancels the polling task so the shared timer stops running it after this screen is gone.
		// Errors are swallowed so destruction always continues.
		try {
			if(imchange !=null)
				imchange.cancel();
		} catch (Exception e) {}
		System.gc();
		super.onDestroy();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_keypad_keyboard_);
		// Created unscheduled here; a task only starts running when the enable button schedules a
		// replacement.
		imchange = new InputMethodChangedReceiver(getApplicationContext(),true);
		btnEnableKeyboard = (ImageButton)findViewById(R.id.btnEnableKeyboard);
		btnSwitchKeyboard = (ImageButton)findViewById(R.id.btnSetKeyboard);

		tex2 =(TextView)findViewById(R.id.textView2);
		tex3 =(TextView)findViewById(R.id.textView3);
		txtenable =(TextView)findViewById(R.id.txt_enable);
		txtswitch =(TextView)findViewById(R.id.txt_switch);
		ApplyFont();
		isKeyboardEnabled = KeyboardIsEnabled();
		isKeyboardSet = KeyboardIsSet();

		// When step one is done, the enable label and button take their pressed look and the
		// switch label and button their unpressed one; otherwise the looks are reversed.
		if (isKeyboardEnabled){
			txtenable.setTextColor(Color.parseColor("#CCCCCC"));
			txtswitch.setTextColor(Color.parseColor("#363f46"));
			btnEnableKeyboard.setBackgroundResource(R.drawable.enablekeyboard_press);
			btnSwitchKeyboard.setBackgroundResource(R.drawable.switchkeyboard_unpress);

		}else{
			txtenable.setTextColor(Color.parseColor("#363f46"));
			txtswitch.setTextColor(Color.parseColor("#CCCCCC"));
			btnEnableKeyboard.setBackgroundResource(R.drawable.enablekeyboard_unpress);
			btnSwitchKeyboard.setBackgroundResource(R.drawable.switchkeyboard_press);
		}

		//enable/disable buttons
		btnEnableKeyboard.setEnabled(!isKeyboardEnabled);
		// If the keyboard is not enabled, the enable button works and the switch button works only
		// if the keyboard is already the default. If it is enabled, both buttons start disabled
		// until onWindowFocusChanged re-checks.
		if(!isKeyboardEnabled)
			btnSwitchKeyboard.setEnabled(isKeyboardSet);
		else
			btnSwitchKeyboard.setEnabled(!isKeyboardEnabled);

		//button click event
		btnEnableKeyboard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the system input-method settings. Progress is picked up by
				// onWindowFocusChanged when this window regains focus.
				Intent i = new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS); 
				startActivityForResult(i,7);
				// A cancelled Timer cannot schedule new tasks. So the shared timer is cancelled
				// and replaced, and the old task cancelled, before a fresh task is scheduled to
				// run every 500 ms after a 500 ms delay.
				TeluguUtils.timer.cancel();
				TeluguUtils.timer=null;
				TeluguUtils.timer = new Timer();
				if(imchange !=null)
					imchange.cancel();
				imchange =null;
				imchange = new InputMethodChangedReceiver(getApplicationContext(),true);
				TeluguUtils.timer.scheduleAtFixedRate(imchange, 500,500);
			}
		});

		btnSwitchKeyboard.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				InputMethodManager imeManager = (InputMethodManager) getSystemService(
						INPUT_METHOD_SERVICE);
				// Shows the system dialog for picking the current input method, which is the
				// second setup step.
				if (imeManager != null) {
					imeManager.showInputMethodPicker();

				} else {
					Toast.makeText(SetKeypadKeyBoardActivityGreen.this,
							"Error", Toast.LENGTH_LONG).show();
				}
			}
		});
	}
	private void ApplyFont() {
		Typeface book = Typeface
				.createFromAsset(getAssets(), "book.otf");
		Typeface heavy = Typeface
				.createFromAsset(getAssets(), "heavy.otf");
		Typeface titlestyle = Typeface.createFromAsset(getAssets(),
				"AvenirLTStd-Medium.otf");
		tex2.setTypeface(book);

		tex3.setTypeface(heavy);
		txtenable.setTypeface(titlestyle);
		txtswitch.setTypeface(titlestyle);

	}

	private boolean KeyboardIsEnabled() {
		boolean enabled = false;
		// Matches the package name as a substring of the enabled list's text form. Any enabled
		// input method whose text contains this app's package name counts.
		InputMethodManager im = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
		List<InputMethodInfo> mInputMethodProperties = im.getEnabledInputMethodList();
		String enabledTag = mInputMethodProperties.toString();

		enabled=enabledTag.contains(getApplicationContext().getPackageName());
		return enabled;
	}

	private boolean KeyboardIsSet() {
		// The secure setting holds the default method as a flattened component, such as
		// pkg/.ClassName. It is unflattened and compared with this app's TeluguKeypad component,
		// so the result is true only when that exact service is the default.
		String id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
		ComponentName defaultInputMethod = ComponentName.unflattenFromString(id);
		ComponentName myInputMethod = new ComponentName(getApplicationContext(), TeluguKeypad.class);
		return myInputMethod.equals(defaultInputMethod);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Runs when returning from settings or the picker dialog. Once the keyboard is enabled,
		// the polling task is cancelled.
		isKeyboardEnabled = KeyboardIsEnabled();
		if (isKeyboardEnabled){
			try {
				if(imchange !=null)
					imchange.cancel();
			} catch (Exception e) {}
		}
		if (isKeyboardEnabled){
			txtenable.setTextColor(Color.parseColor("#CCCCCC"));
			txtswitch.setTextColor(Color.parseColor("#363f46"));
			btnEnableKeyboard.setBackgroundResource(R.drawable.enablekeyboard_press);
			btnSwitchKeyboard.setBackgroundResource(R.drawable.switchkeyboard_unpress);

		}else{
			txtenable.setTextColor(Color.parseColor("#363f46"));
			txtswitch.setTextColor(Color.parseColor("#CCCCCC"));
			btnEnableKeyboard.setBackgroundResource(R.drawable.enablekeyboard_unpress);
			btnSwitchKeyboard.setBackgroundResource(R.drawable.switchkeyboard_press);
		}

		isKeyboardSet = KeyboardIsSet();
		// There are three outcomes. Not enabled keeps the enable button active. Enabled but not
		// the default disables the enable button and activates the switch button. Both done
		// reports RESULT_OK and closes the screen.
		if(!isKeyboardEnabled){
			//enable/disable buttons
			btnEnableKeyboard.setEnabled(!isKeyboardEnabled);
		}else if(!isKeyboardSet){
			//enable/disable buttons
			btnEnableKeyboard.setEnabled(!isKeyboardEnabled);
			btnSwitchKeyboard.setEnabled(!isKeyboardSet);
		}else{
			setResult(RESULT_OK);
			finish();
			super.onWindowFocusChanged(hasFocus);
		}
	}

	@Override
	public void onBackPressed() {
		try {
			if(imchange !=null)
				imchange.cancel();
		} catch (Exception e) {
		}
		finish();
		super.onBackPressed();
	}
	@Override
	protected void onResume() {
		// TimerTask.cancel returns false when the task was not pending, meaning it was never
		// scheduled or was already cancelled; a fresh unscheduled task then replaces it. A pending
		// task is cancelled and kept.
		if(!imchange.cancel())
			imchange = new InputMethodChangedReceiver(getApplicationContext(),true);
		super.onResume();
	}

	@Override
	protected void onStop() {
		try {

			TeluguUtils.getCurrentProcess(getApplicationContext());
			// Enabled but not the default triggers a reminder notification; otherwise any earlier
			// reminder with the same ID is removed.
			if(isKeyboardEnabled && !isKeyboardSet){
				sendNotification();
			}else{
				NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(Context.	NOTIFICATION_SERVICE);
				nMgr.cancel(TeluguUtils.NOTIFICATION_ID);
			}
		} catch (Exception e) {
		}
		super.onStop();
	}
	/**
	 * Posts under TeluguUtils.NOTIFICATION_ID, so a repeat replaces the earlier reminder instead
	 * of stacking. Tapping it opens SplashScreen and dismisses it, and the device vibrates for 400
	 * ms.
	 */
	public void sendNotification() {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
		builder.setSmallIcon(R.drawable.ic_launcher);

		//  Creates an  explicit intent for an activity in your app
		Intent resultIntent = new Intent(getApplicationContext(),SplashScreen.class);

		PendingIntent	resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, 0);
		builder.setContentIntent(resultPendingIntent);
		builder.setLargeIcon(BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher));
		builder.setContentTitle("Set Input Method");
		builder.setContentText("you did not set input method of this keyboard");
		builder.setSubText("Tap to set it now.");
		builder.setAutoCancel(true);


		NotificationManager notificationManager =
				(NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		notificationManager.notify(TeluguUtils.NOTIFICATION_ID, builder.build());
		//Inform the user
		Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(400);
	}


}
