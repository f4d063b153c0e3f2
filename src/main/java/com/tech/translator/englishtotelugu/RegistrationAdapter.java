/*
 * Keeps rows of the REFRENCE_INFO table in the SQLite database "REGISTRATION_DB" (schema version
 * 2), which it opens through RegistrationOpenHelper. Each public method opens the database itself
 * with opnToWrite, replacing the helper and handle held in the fields. The insert and delete
 * methods close the database before returning. The query methods return a live Cursor and leave
 * the database open.
 */
package com.tech.translator.englishtotelugu;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class RegistrationAdapter {

	Context context;
	RegistrationOpenHelper openHelper_ob;
	SQLiteDatabase database_ob;

	public RegistrationAdapter(Context c) {
		
		context=c;
	}
	
	public RegistrationAdapter opnToRead()
	{
		openHelper_ob= new RegistrationOpenHelper(context,"REGISTRATION_DB", null,2);
		database_ob=openHelper_ob.getReadableDatabase();
		return this;
	}
	
	public RegistrationAdapter opnToWrite()
	{
		openHelper_ob= new RegistrationOpenHelper(context,"REGISTRATION_DB", null,2);
		database_ob=openHelper_ob.getWritableDatabase();
		return this;
	}
	
	public void Close()
	{
		database_ob.close();
	}
	
	/**
	 * Puts the four arguments into the columns RF_NAM, RF_NO, RF_EMAIL_ID and R_ID, then opens,
	 * inserts and closes. It returns SQLiteDatabase.insert's new row id, or -1 when the insert
	 * fails.
	 */
	public long refrenceinfo(String refname,String refcontect,String refemail,int r_id)
	{
		
		ContentValues contentvalue_ob=new ContentValues();
		contentvalue_ob.put("RF_NAM", refname);
		contentvalue_ob.put("RF_NO", refcontect);
		contentvalue_ob.put("RF_EMAIL_ID", refemail);
		contentvalue_ob.put("R_ID", r_id);
		
		opnToWrite();
		long val=database_ob.insert("REFRENCE_INFO", null, contentvalue_ob);
		Close();
		return val;
	}

	
	public Cursor queryName()
	{
		// _id is listed twice, so cursor index 1 also holds the row id; Show_list_item reads index
		// 1 as the id and indexes 2 and 3 as RF_NAM and RF_NO.
		String[] cols={"_id","_id","RF_NAM","RF_NO"};
		opnToWrite();
		return database_ob.query("REFRENCE_INFO", cols, null, null, null, null, null);
	}
	
	public Cursor queryName4(int rid)
	{
		String[] cols={"_id","_id","RF_NAM"};
		opnToWrite();
		// The id is joined into the selection text, so rid 1 gives the clause "R_ID=1".
		return database_ob.query("REFRENCE_INFO", cols, "R_ID"+"="+rid, null, null, null, null,null);
	}
	
	public Cursor queryrefernceinfo(int nameId)
	{
		String[] cols={"_id","RF_NAM","RF_NO","RF_EMAIL_ID","R_ID"};
		opnToWrite();
		return database_ob.query("REFRENCE_INFO", cols, "R_ID"+"="+nameId, null, null, null, null, null);
	}
	
	public Cursor queryrefernceinfo1(int nameId)
	{
		String[] cols={"_id","RF_NAM","RF_NO","RF_EMAIL_ID","R_ID"};
		opnToWrite();
		// Unlike queryrefernceinfo, this filters on the row's own _id rather than on R_ID.
		return database_ob.query("REFRENCE_INFO", cols, "_id"+"="+nameId, null, null, null, null, null);
	}
	
	public int deletOneRecord(String rowId)
	{
		opnToWrite();
		// Returns the number of rows removed, which is 0 when no row has that _id.
		int val=database_ob.delete("REFRENCE_INFO", "_id"+"=?", new String[]{rowId});
		
		Close();
		
		return val;
	}
	
	public int deletOneRecordrefrnce(String rowId)
	{
		opnToWrite();
		int val=database_ob.delete("REFRENCE_INFO", "_id"+"=?", new String[]{rowId});
		
		Close();
		
		return val;
	}
	
}
