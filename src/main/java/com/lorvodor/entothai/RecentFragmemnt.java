/*
 * A fragment page listing recent words. onAttach opens the word database through
 * DatabaseOpenHelper and WordDaoImpl. onCreateView then fills the recent_fragment ListView with
 * getRecentWordList results through FavoriteListAdapter. newInstance stores the page number under
 * ARG_PAGE.
 */
package com.lorvodor.entothai;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telveno.dao.DatabaseOpenHelper;
import com.telveno.dao.WordDao;
import com.telveno.dao.WordDaoImpl;
import com.tech.lang.keyboard.telugukeyboard.R;

public class RecentFragmemnt extends Fragment {

	public static final String ARG_PAGE = "ARG_PAGE";
	static Context context;
	ListView list;
	private WordDao wordDao;

	public static Fragment newInstance(int page, Context _context) {

		Bundle args = new Bundle();

		// The static context is shared by every instance and is overwritten on each call.
		context = _context;
		args.putInt(ARG_PAGE, page);
		RecentFragmemnt fragment = new RecentFragmemnt();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		DatabaseOpenHelper opneHelper = new DatabaseOpenHelper(activity);
		wordDao = new WordDaoImpl(opneHelper.getReadWritableDatabase());
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.recent_fragment, container,
				false);
		list = (ListView) rootView.findViewById(R.id.list_recent);
		// The list is read once per view creation, after onAttach has set wordDao.
		list.setAdapter(new FavoriteListAdapter(getActivity(), wordDao.getRecentWordList()));
		return rootView;
	}
}
