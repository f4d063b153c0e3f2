/*
 * Translates typed text between English and Telugu, choosing the direction from whether the input
 * holds Telugu characters. Translation runs in a MyAsyncTask that shows a modal progress dialog in
 * onPreExecute and writes the shared translatedText field. An anonymous override of onPostExecute
 * then dismisses that dialog and puts translatedText into the output box. Icon buttons copy or
 * clear either box, speak or share the output, and save the input/output pair as a REFRENCE_INFO
 * row through RegistrationAdapter.
 */
package com.tech.translator.englishtotelugu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.rmtheis.yandtran.language.Language;
import com.rmtheis.yandtran.translate.Translate;
import com.tech.lang.keyboard.telugukeyboard.R;

import java.util.Locale;
import java.util.Random;

@SuppressLint("ServiceCast")
public class SecondLanguageActivity extends  Activity implements TextToSpeech.OnInitListener{
	
    TextToSpeech textToSpeech;
	Button trans,share;
	EditText in, out;
	ImageView close,copy,speak,spekbelow,copybelow,closebelow;
	String from,to;
	String translatedText;
	RegistrationAdapter adpt;
	private ClipboardManager myClipboard;
	private ClipData myClip;
	private ProgressDialog progreessbardilod = null;
	
	String[] client_secret={"YOUR_CLIENT_SECRET_1","YOUR_CLIENT_SECRET_2","YOUR_CLIENT_SECRET_3","YOUR_CLIENT_SECRET_4","YOUR_CLIENT_SECRET_5"};
	String[] client_id={"YOUR_CLIENT_ID_1","YOUR_CLIENT_ID_2","YOUR_CLIENT_ID_3","YOUR_CLIENT_ID_4","YOUR_CLIENT_ID_5"};
	
	/**
	 * Returns true as soon as any network from getAllNetworkInfo reports CONNECTED. It returns
	 * false when the service or the list is null, or when none is connected.
	 */
	public boolean isConnectingToInternet(){
	    ConnectivityManager connectivity = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	      if (connectivity != null) 
	      {
	          NetworkInfo[] info = connectivity.getAllNetworkInfo();
	          if (info != null) 
	              for (int i = 0; i < info.length; i++) 
	                  if (info[i].getState() == NetworkInfo.State.CONNECTED)
	                  {
	                      return true;
	                  }
	      }
	      return false;
	}
	 
	
	/**
	 * Hides the soft keyboard using the focused view's window token; it does nothing when no view
	 * has focus.
	 */
	public void hideKeyboard()
	  {
	      
	      View view = this.getCurrentFocus();
		    if (view != null) {
		        InputMethodManager inputManager = (InputMethodManager)
		              getSystemService(Context.INPUT_METHOD_SERVICE);
		            inputManager.hideSoftInputFromWindow(view.getWindowToken(),
		            InputMethodManager.HIDE_NOT_ALWAYS);
		    }
	  }
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on and shows the activity full screen, with no status bar.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.main_scenn);
		trans = (Button) findViewById(R.id.btn_translate);
		
		// This first engine has the activity as its listener; it is shut down and replaced further
		// down in onCreate.
		textToSpeech = new TextToSpeech(this, this);
		
		ImageView save=(ImageView)findViewById(R.id.save);
		ImageView back=(ImageView) findViewById(at.markushi.ui.R.id.back);
		ImageView share=(ImageView)findViewById(R.id.share);
		in = (EditText) findViewById(R.id.edtInput);
		
		out = (EditText) findViewById(R.id.edtOutput);
		
		// Wraps long output onto new lines instead of scrolling sideways, and lets the user select
		// the text.
		out.setHorizontallyScrolling(false);
		out.setVerticalScrollBarEnabled(true);
		out.setTextIsSelectable(true);
		
		close=(ImageView)findViewById(at.markushi.ui.R.id.close);
		speak=(ImageView)findViewById(R.id.speak);
		// The upper speak icon is hidden, so speech is reached only through spekbelow.
		speak.setVisibility(View.GONE);
		spekbelow=(ImageView)findViewById(R.id.spelakbelow);
		
		copy=(ImageView)findViewById(R.id.copy);
		copybelow=(ImageView)findViewById(R.id.copybelow);
		closebelow=(ImageView)findViewById(R.id.closebelow);
		myClipboard =(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
		
		spekbelow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String toSpeak;
				// Blank or whitespace-only output speaks a prompt instead. QUEUE_FLUSH drops
				// anything still queued, so repeated taps restart speech.
				if(out.getText().toString().trim().equals("")){
					toSpeak="Please Enter Some Text";
					textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
				}
				else{
				toSpeak = out.getText().toString();
				textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
				});
		
		closebelow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Clears only when the output has non-whitespace text.
				if(!out.getText().toString().trim().equals(""))
				{
					
					out.getText().clear();
				}
				
			}
		});
		
		adpt=new RegistrationAdapter(getApplicationContext());
		
         copybelow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(out.getText().toString().trim().equals("")){
					Toast.makeText(getApplicationContext(), "No Text Available To Copy", Toast.LENGTH_SHORT).show();
				}else{
					String text;
			        text = out.getText().toString();
			         
			        myClip = ClipData.newPlainText("text", text);
			        myClipboard.setPrimaryClip(myClip);
			          
			   Toast.makeText(getApplicationContext(), "Text Copied",Toast.LENGTH_SHORT).show();
				}
			}
		});
         share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			    // This check uses the raw length, not trimmed text, so whitespace-only output is
			    // still shared, unlike the copy buttons.
			    if(out.getText().length()!=0){
				    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				    sharingIntent.setType("text/plain");
				    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Share Your Text To");
				    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, out.getText().toString());
				    startActivity(sharingIntent);
			    }
			    else{
			    	Toast.makeText(getApplicationContext(), "No Text To Share", Toast.LENGTH_SHORT).show();
			    }
			}
		});
		
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(!in.getText().toString().trim().equals(""))
				{
					in.getText().clear();
				}
				
			}
		});
		
		copy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(in.getText().toString().trim().equals("")){
					Toast.makeText(getApplicationContext(), "No Text Available To Copy", Toast.LENGTH_SHORT).show();
				}else{
					String text;
			        text = in.getText().toString();
			         
			        myClip = ClipData.newPlainText("text", text);
			        myClipboard.setPrimaryClip(myClip);
			          
			   Toast.makeText(getApplicationContext(), "Text Copied",Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Saves the input text as RF_NAM and the output text as RF_NO, with "o" as
				// RF_EMAIL_ID and R_ID fixed at 1. Nothing is saved unless both boxes have
				// non-blank text.
				from=in.getText().toString();
				to=out.getText().toString();
				int i=1;
				if((from.trim().equals("")) || (to.trim().equals(""))){
					Toast.makeText(getApplicationContext(),"No Data To Save", 2000).show();;
				}
				else{
				adpt.refrenceinfo(from,to,"o",i);
				Toast.makeText(getApplicationContext(),"Data Saved", 2000).show();;
				}
				
			}
		});
		
		// Shuts down the engine made earlier with this activity as listener. The replacement is
		// built on the application context and sets English only when init does not report ERROR.
		textToSpeech.shutdown();
		textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				if (status != TextToSpeech.ERROR) {
					textToSpeech.setLanguage(Locale.ENGLISH);
				}
			}
		});
		
		
		// Shows a warning only; the translate button stays usable with no connection.
		if(!isConnectingToInternet()){
	 		Toast.makeText(getApplicationContext(), "Please Connect Internet...!", 3000).show();
	 	}
		
		trans.setOnClickListener(new View.OnClickListener() {

						
			@Override
			public void onClick(View v) {
				
				hideKeyboard();
				// Only a zero length is refused, so input of just spaces is still sent for
				// translation.
				if(in.getText().length()==0){
					Toast.makeText(getApplicationContext(), "Enter Text To Translate", Toast.LENGTH_SHORT).show();
				}
				else{
		
					// On failure, doInBackground returns before reassigning translatedText, so the
					// output box shows the value left by the previous run (null on the first run)
					// next to the failure toast.
					new MyAsyncTask()
		    		{
		    			@Override
		    			protected void onPostExecute(Boolean result) {
		    					
		    				progreessbardilod.dismiss();
		    				out.setText(translatedText);
		    				if (!result)
		    					Toast.makeText(getApplicationContext(), "Translation Failed, Please Try Again", Toast.LENGTH_SHORT).show();
		    						
		    			}}.execute();

					}
			}
		});

	}
	

	/**
	 * On SUCCESS, sets US English and speaks the current output text, unless language data is
	 * missing or not supported.
	 */
	@Override
				public void onInit(int status) {
					if (status == TextToSpeech.SUCCESS) {

						int result = textToSpeech.setLanguage(Locale.US);
						if (result != TextToSpeech.LANG_MISSING_DATA
								&& result != TextToSpeech.LANG_NOT_SUPPORTED) {
							String text=out.getText().toString();
							textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH,null);

						}
					}

				}

				@Override
				public void onBackPressed() {
					
					super.onBackPressed();
				}
				
				/**
				 * Stops any speech in progress when the activity leaves the foreground; onDestroy
				 * also shuts the engine down.
				 */
				@Override
				public void onPause() {
					if(textToSpeech !=null){
				            textToSpeech.stop();
				     }
				    super.onPause();
				}
				@Override
			    protected void onDestroy() {
			        if(textToSpeech !=null){
			            textToSpeech.stop();
			            textToSpeech.shutdown();
			        }
			        super.onDestroy();
			    }


/**
 * Inner (non-static) task: it reads the enclosing activity's input box and writes its
 * translatedText and progreessbardilod fields.
 */
class MyAsyncTask extends AsyncTask<Void, Integer, Boolean>
{
	@Override
	protected void onPreExecute() {
		
			super.onPreExecute();
			// The dialog cannot be cancelled by back or by touching outside it, so it stays up
			// until onPostExecute dismisses it.
			progreessbardilod = new ProgressDialog(SecondLanguageActivity.this);
	    	progreessbardilod.setMessage("Translating..Your Data!");
	    	progreessbardilod.setIndeterminate(true);
	    	progreessbardilod.setProgress(2);
	    	progreessbardilod.setMax(100);
	    	progreessbardilod.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	    	progreessbardilod.setCancelable(false);
	    	progreessbardilod.setCanceledOnTouchOutside(false);
	    	progreessbardilod.getVolumeControlStream();
	    	 progreessbardilod.show();
			
		} 

	@Override
	protected Boolean doInBackground(Void... params) {
		
		Random generator = new Random(); 
		generator.nextInt(5);
		try {
			String text = in.getText().toString();
			// (?s) lets "." match newlines, so one character anywhere in the Telugu block
			// U+0C00–U+0C7F picks Telugu to English. For example, "hello" has none and goes
			// English to Telugu.
			translatedText = text.matches("(?s).*[\u0C00-\u0C7F].*") ? Translate.execute(text, Language.TELUGU, Language.ENGLISH) : Translate.execute(text, Language.ENGLISH, Language.TELUGU);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	       
	        return true;
	}


	}
}
