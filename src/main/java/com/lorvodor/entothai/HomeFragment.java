/*
 * Runs the dictionary lookup page. The user types an English word, gets suggestions, and a search
 * shows the English word with its comma-separated translations one per line. wid and fav hold the
 * shown word's id and favourite flag for the favourite toggle. The static Util fields recent,
 * openWord and wordToOpen carry a word to reopen across pages, and refreshView reads them on every
 * resume. Lifecycle order matters: onCreate starts text-to-speech, onCreateView builds views, DAO
 * and listeners, and onResume clears the text and then refreshes.
 */
package com.lorvodor.entothai;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.telveno.dao.DatabaseOpenHelper;
import com.telveno.dao.Word;
import com.telveno.dao.WordDao;
import com.telveno.dao.WordDaoImpl;
import com.entohi.cview.AnyTextView;
import com.entohi.cview.Util;
import com.tech.lang.keyboard.telugukeyboard.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint({ "NewApi", "DefaultLocale" })
public class HomeFragment extends Fragment implements TextWatcher,
		AdapterView.OnItemClickListener, TextToSpeech.OnInitListener {
	// Key under which newInstance stores the page position in the argument bundle.
	public static final String ARG_PAGE = "ARG_PAGE";

	static Context context;
	ImageButton clear, search, back, addFavorite, share, speak, rate;
	AutoCompleteTextView autoCompleteEnglishWord;

	AnyTextView sc;

	AnyTextView txtEnglish, txtTelugu;
	private WordDao wordDao;
	List<String> englishWordList;
	private SQLiteDatabase db;
	private TextToSpeech textToSpeech;
	// Id of the shown word, or -1 when nothing was found, which makes the favourite button do
	// nothing.
	int wid = -1;
	// Reloaded from the database on each successful search and flipped by the favourite button, so
	// each tap alternates between marking and unmarking.
	boolean fav = false;

	int backgroundColor = 0;

	public static Fragment newInstance(int page, Context _context) {

		Bundle args = new Bundle();

		context = _context;
		args.putInt(ARG_PAGE, page);
		HomeFragment fragment = new HomeFragment();
		fragment.setArguments(args);

		return fragment;

	}

	View.OnClickListener clickSpeak = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// Speaks the typed text, not the displayed result; QUEUE_FLUSH drops any speech still
			// playing.
			String englishWord = autoCompleteEnglishWord.getText().toString();

			if (englishWord.length() == 0) {
				speak.setBackgroundResource(R.drawable.voice_unpresed);
			} else {
				speak.setBackgroundResource(R.drawable.voice_presed);
				textToSpeech.speak(englishWord, TextToSpeech.QUEUE_FLUSH, null);
			}
		}
	};
		View.OnClickListener addFev = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Without a found word there is no id to mark, so the tap changes nothing.
				if(wid!=-1)
				{
					if (fav == false) {
						
						addFavorite.setBackgroundResource(R.drawable.favourite_presed);
						wordDao.makeFavorite(wid);
					
						Log.d("fav", "true");
						fav = true;

					}

					else {
		
						addFavorite.setBackgroundResource(R.drawable.favourite_unpresed);
						wordDao.removeFromFavorite(wid);
						fav = false;
						Log.d("fav", "flse");
					}
				}
			
				
				}
				
		};
		View.OnClickListener clickShare = new View.OnClickListener() {


			public void onClick(View arg0) {
				// txtEnglish is filled by a successful search and emptied by reset, so sharing
				// needs a looked-up word.
				if(txtEnglish.getText().length()!=0)
				{
					share.setBackgroundResource(R.drawable.share_presed);
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(Intent.EXTRA_SUBJECT, "Share Your Text To");
				i.putExtra(Intent.EXTRA_TEXT, txtEnglish.getText().toString());
				startActivity(i);
				}
				else
				{
					share.setBackgroundResource(R.drawable.share_unpresed);
					Toast.makeText(getActivity(), "Enter any text", 2000).show();
				}
				
			}

	
		};

		

		View.OnClickListener clickBack = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same reset as the clear button, but without changing the clear button's
				// background.
				reset();
			}
		};

		View.OnClickListener clickSearch = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (autoCompleteEnglishWord.getText().length() != 0)
					searchSingleWord(autoCompleteEnglishWord.getText()
							.toString());
				else
					Toast.makeText(getActivity(), "Enter word to search!",
							Toast.LENGTH_SHORT).show();
			}
		};

		View.OnClickListener clickClear = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				clear.setBackgroundResource(R.drawable.close_presed);
				reset();
			}
		};
		View.OnClickListener clickRate = new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				rate.setBackgroundResource(R.drawable.rate_presed);
				Intent rateintent = new Intent(android.content.Intent.ACTION_VIEW);
				// Opens the store listing built from this app's own package name.
				rateintent.setData(Uri.parse("http://play.google.com/store/apps/details?id="+getActivity().getPackageName()));
			    startActivity(rateintent);

				
			}};
			
		@Override
		public void onCreate(Bundle savedInstanceState) {
			
			
			
			super.onCreate(savedInstanceState);
			// Engine start-up is asynchronous; onInit is called back once it is ready.
			textToSpeech = new TextToSpeech(getActivity(), this);
		}

		@Override
		public void onResume() {
			super.onResume();
			// Clearing fires onTextChanged with empty text, resetting buttons and suggestions
			// before refreshView may refill the box.
			autoCompleteEnglishWord.setText("");
			refreshView();
		}

		@Override
		public void onPause() {
			super.onPause();
			Log.d("pause", "yes");
		}

		@SuppressLint("NewApi")
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			View rootView = inflater.inflate(R.layout.home_fragment, container,
					false);
			findViewById(rootView);
			DatabaseOpenHelper opneHelper = new DatabaseOpenHelper(getActivity());
			// Created here, so onViewStateRestored, onResume and the text callbacks, which run
			// later, can use it.
			wordDao = new WordDaoImpl(opneHelper.getReadWritableDatabase());

			autoCompleteEnglishWord.addTextChangedListener(this);
			autoCompleteEnglishWord.setOnItemClickListener(this);

			clear.setOnClickListener(clickClear);
			search.setOnClickListener(clickSearch);

			back.setOnClickListener(clickBack);

			// Start with every button unpressed; the click listeners swap in pressed backgrounds.
			addFavorite.setBackgroundResource(R.drawable.favourite_unpresed);
			share.setBackgroundResource(R.drawable.share_unpresed);
			speak.setBackgroundResource(R.drawable.voice_unpresed);
			rate.setBackgroundResource(R.drawable.rate_unpresed);
			
			rate.setOnClickListener(clickRate);
			share.setOnClickListener(clickShare);
			addFavorite.setOnClickListener(addFev);
			speak.setOnClickListener(clickSpeak);
			
			return rootView;
		}

		@Override
		public void onInit(int status) {
			if (status == TextToSpeech.SUCCESS) {

				textToSpeech.setLanguage(Locale.US);

			}
		}

		protected void reset() {

			txtEnglish.setText("");
			txtTelugu.setText("");

			autoCompleteEnglishWord.setText("");
	
			search.setVisibility(View.VISIBLE);
			back.setVisibility(View.GONE);
			addFavorite.setBackgroundResource(R.drawable.favourite_unpresed);
			// Clearing the recent word stops refreshView from reopening it on the next resume.
			Util.recent = null;
	

		}

		@Override
		public void onViewStateRestored(Bundle savedInstanceState) {
			super.onViewStateRestored(savedInstanceState);
			// Runs after the framework restores the box's text; if text survived, the suggestions
			// for its first letter are reloaded, e.g. restored "apple" loads the words for "a".
			String englishWord = autoCompleteEnglishWord.getText().toString();
			if (englishWord.length() != 0) {
				clear.setVisibility(View.VISIBLE);
				englishWordList = wordDao
						.getEngilshWordByPrefixMatching(englishWord.substring(
								0, 1));
			} else {
				englishWordList = new ArrayList<String>();
			}

			autoCompleteEnglishWord.setAdapter(new ArrayAdapter<String>(
					getActivity(), R.layout.autocomplete_list_item,
					englishWordList));
		}

		private void findViewById(View v) {
			autoCompleteEnglishWord = (AutoCompleteTextView) v
					.findViewById(R.id.txtWord);
			clear = (ImageButton) v.findViewById(R.id.btnClear);
			sc = (AnyTextView) v.findViewById(R.id.scwords);
			search = (ImageButton) v.findViewById(R.id.BtnSearch);
			back = (ImageButton) v.findViewById(R.id.BtnBack);
			txtEnglish = (AnyTextView) v.findViewById(R.id.txtEnglish);
			txtTelugu = (AnyTextView) v.findViewById(R.id.txtHindi);
			addFavorite = (ImageButton) v.findViewById(R.id.btnAddFavourite);
			share = (ImageButton) v.findViewById(R.id.btnshare);
			speak = (ImageButton) v.findViewById(R.id.btnSpeak);
			rate=(ImageButton) v.findViewById(R.id.btnrate);

		}

		// Reorders rather than filters: entries starting with the lowercased prefix come first,
		// the rest follow in their old order, and the size is unchanged. E.g.
		// ["bat","apple","axe"] with "AP" gives ["apple","bat","axe"]. Entries are compared
		// case-sensitively, and a null list returns null.
		ArrayList<String> textFilter(List<String> englishWordList,
				String Prefix) {
			ArrayList<String> finalList = new ArrayList<String>();
			ArrayList<String> startMatchValue = new ArrayList<String>();
			ArrayList<String> prevMatchValue = new ArrayList<String>();
			if (englishWordList != null) {

				for (int i = 0; i < englishWordList.size(); i++) {
					if (englishWordList.get(i).startsWith(Prefix.toLowerCase())) {
						startMatchValue.add(englishWordList.get(i));
					} else {
						prevMatchValue.add(englishWordList.get(i));
					}
				}
				finalList.addAll(startMatchValue);
				finalList.addAll(prevMatchValue);
			} else {
				finalList = null;
			}

			return finalList;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@SuppressLint("DefaultLocale")
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Empty box: only the search button shows, with no suggestions.
			if (s.length() == 0) {
				clear.setVisibility(View.GONE);
				search.setVisibility(View.VISIBLE);
				back.setVisibility(View.GONE);
				autoCompleteEnglishWord.setAdapter(new ArrayAdapter<String>(
						getActivity(), R.layout.autocomplete_list_item,
						new ArrayList<String>()));
			} else if (s.length() == 1) {
				search.setVisibility(View.GONE);
				back.setVisibility(View.VISIBLE);
				clear.setVisibility(View.VISIBLE);
				englishWordList = wordDao
						.getEngilshWordByPrefixMatching(s.toString());
				autoCompleteEnglishWord.setAdapter(new ArrayAdapter<String>(
						getActivity(), R.layout.autocomplete_list_item,
						englishWordList));

			} else if (s.length() >= 2) {
				// From two characters on, the list from the previous keystroke is only reordered,
				// and the adapter's own filtering narrows what is shown.
				englishWordList = textFilter(englishWordList, s.toString());
				autoCompleteEnglishWord.setAdapter(new ArrayAdapter<String>(
						getActivity(), R.layout.autocomplete_list_item,
						englishWordList));
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// By now the text box holds the chosen suggestion, so searching its text searches the
			// clicked word.
			searchSingleWord(autoCompleteEnglishWord.getText().toString());

			Log.d("word-s", (String) autoCompleteEnglishWord.getAdapter()
					.getItem(position));
			hideKeyboard(getActivity(), autoCompleteEnglishWord.getWindowToken());
		}

		private void hideKeyboard(Context c, IBinder windowToken) {
			InputMethodManager imm = (InputMethodManager) c
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(windowToken, 0);
		}

		// Looks up the exact word. A hit records it in Util.recent and splits the translations on
		// commas, trimming each onto its own line, e.g. "a, b" shows "a\nb\n". It also stores wid
		// and fav and sets the favourite button to match. A miss sets wid to -1 and leaves
		// txtEnglish unchanged. Empty input does nothing.
		void searchSingleWord(String englishWord) {
			if (englishWord.length() != 0) {
				Word word = wordDao.getWordByEnglishWordName(englishWord);
				List<Word> wordList = new ArrayList<Word>();

				if (word != null) {
					Util.recent=englishWord;
					txtEnglish.setText(word.getEnglish());
					

					String[] telugu = word.getTelugu().split(",");
					StringBuilder sb = new StringBuilder();

					for (int i = 0; i < telugu.length; i++) {
						sb.append(telugu[i].trim() + "\n");
					}

					txtTelugu.setText(sb);
					wid = word.getId();
					fav = word.isFavorite();
					if(fav)
					{
						addFavorite.setBackgroundResource(R.drawable.favourite_presed);
					}
					else
					{
						addFavorite.setBackgroundResource(R.drawable.favourite_unpresed);
					}
					
					wordList.add(word);
					
					String selectId = Integer.toString(wid);
					wordDao.checkifExist(selectId);

					
				} else {
					wid = -1;

					txtTelugu.setText("No Word found!");
				}
				// Searches can come from refreshView or a suggestion click without typing, so
				// suggestions are reloaded for the searched word's first letter.
				englishWordList = wordDao
						.getEngilshWordByPrefixMatching(englishWord.substring(0,
								1));
				autoCompleteEnglishWord.setAdapter(new ArrayAdapter<String>(
						getActivity(), R.layout.autocomplete_list_item,
						englishWordList));
			}

		}

		@Override
		public void onDestroy() {
			textToSpeech.stop();
			// Releases the speech engine; clearing Util.recent means a new instance starts empty.
			textToSpeech.shutdown();
			Util.recent = null;
			super.onDestroy();
		}

		// A pending word (openWord with wordToOpen) takes precedence over Util.recent. Either
		// branch fills the box, searches, and clears the pending request so it is used once.
		public void refreshView() {
			Log.d("ebool", Util.openWord+"");
			
			if(Util.openWord==true)
			{
				autoCompleteEnglishWord.setText(Util.wordToOpen);
				searchSingleWord(Util.wordToOpen);
				Util.wordToOpen=null;
				Util.openWord=false;
				// Buttons are set by hand because onTextChanged changes them only for lengths 0
				// and 1.
				clear.setVisibility(View.VISIBLE);
				search.setVisibility(View.GONE);
				back.setVisibility(View.VISIBLE);
			}
			else if(Util.recent!=null)
			{
				autoCompleteEnglishWord.setText(Util.recent);
				searchSingleWord(Util.recent);
				Util.wordToOpen=null;
				Util.openWord=false;
				clear.setVisibility(View.VISIBLE);
				search.setVisibility(View.GONE);
				back.setVisibility(View.VISIBLE);
			}
		}
	}
