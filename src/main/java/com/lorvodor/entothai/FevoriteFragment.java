/*
 * Shows the user's favourite words from the word database as a list. The DAO is built in onAttach,
 * so it exists before onCreateView, onResume or setUserVisibleHint queries it. Each of those three
 * fetches a fresh favourite list and sets a new adapter, so the page reflects words marked on the
 * home page. Building the view also hides the soft keyboard.
 */
package com.lorvodor.entothai;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.telveno.dao.DatabaseOpenHelper;
import com.telveno.dao.Word;
import com.telveno.dao.WordDao;
import com.telveno.dao.WordDaoImpl;
import com.tech.lang.keyboard.telugukeyboard.R;

import java.util.List;

public class FevoriteFragment extends Fragment {

	/**
	 * Key under which newInstance stores the page position in the argument bundle.
	 */
	public static final String ARG_PAGE = "ARG_PAGE";
	static Context context;
	ListView list;
	View rootView;
	private WordDao wordDao;

	/**
	 * The context goes into a static field shared by every instance, not into the fragment's
	 * arguments.
	 */
	public static Fragment newInstance(int page, Context _context) {

		Bundle args = new Bundle();

		context = _context;
		args.putInt(ARG_PAGE, page);
		FevoriteFragment fragment = new FevoriteFragment();
		fragment.setArguments(args);

		return fragment;

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		DatabaseOpenHelper opneHelper = new DatabaseOpenHelper(activity);
		// The DAO is tied to this activity's database helper.
		wordDao = new WordDaoImpl(opneHelper.getReadWritableDatabase());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		wordDao.getFavoriteWordList();
	}

	@Override
	public void onResume() {
		super.onResume();
		List<Word> listwords = wordDao.getFavoriteWordList();
		// list is set only in onCreateView, so this skips the adapter when no view exists yet.
		if(list != null)
		list.setAdapter(new FavoriteListAdapter(getActivity(), listwords));
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Called when the user swipes to this page, so favourites added elsewhere since the view
		// was built appear at once.
		if (isVisibleToUser && list != null)
			list.setAdapter(new FavoriteListAdapter(getActivity(), wordDao.getFavoriteWordList()));
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fevorite_fragment, container,
				false);
		list = (ListView) rootView.findViewById(R.id.list_fav);
		List<Word> listwords = wordDao.getFavoriteWordList();
		list.setAdapter(new FavoriteListAdapter(getActivity(), listwords));

		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
			      Context.INPUT_METHOD_SERVICE);
		// Uses the container's window token so a keyboard left open by another tab closes.
		imm.hideSoftInputFromWindow(container.getWindowToken(),
		                                   0);
		return rootView;
	}

}
