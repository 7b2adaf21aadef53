/*
 * Lets the user edit translation settings and keeps them in the "VoiceTra" shared preferences.
 * onCreate binds five spinners to the label arrays, reads each stored value, selects the spinner
 * item whose entry matches it, and restores four check boxes. The save button reads every control
 * back and calls saveTraSetting, which writes the keys, commits and asks ConfigUtility to save its
 * configuration; the activity then returns RESULT_OK and finishes. A second group of methods reads
 * and deletes rows of VoiceTraDB.db through the shared db field, and onPause closes that handle.
 */
package com.zenrotro.multi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;

public class SettingServerActivity extends Activity{
	
	ListView settingServerList;
	String SRserverName;
	String SRserverAddress;
	
	/**
	 * Gender choices for both the source and target language spinners; entry 0 is also the default
	 * when no preference is stored.
	 */
	private String[] mLanguageGender = {"Male","Female"};
	/**
	 * Display labels for divided recognition; index i here pairs with index i of
	 * mDividedRecognitionStringValue, so both arrays must keep the same length and order.
	 */
	private String[] mDividedRecognition = {"　OFF　","　ON @ 4　","　ON @ 8　","　ON @ 16　","　ON @ 32　","　 ON @ 64　"};
	/**
	 * Values stored under sp_DividRecog; onCreate finds the spinner position by matching the
	 * stored value here, e.g. "8k" selects index 2, shown as "ON @ 8".
	 */
	private String[] mDividedRecognitionStringValue = {"OFF","4k","8k","16k","32k","64k"};
	/**
	 * For mSrSegment and mSsSegment the selected label itself is the stored value, so these texts
	 * must stay equal to the values already saved, or restoring finds no match.
	 */
	private String[] mSrSegment = {"ADPCM", "PCM"};
	private String[] mSsSegment = {"ADPCM", "PCM"};
	
	//DB Access, Now Server Setting is Off
	ListView serverUtilList;
	/**
	 * Shared handle used by the list, count and delete methods below; the count and delete paths
	 * open it when null or closed, while the display methods query it as is and return false if
	 * that throws.
	 */
	private SQLiteDatabase db;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.server_setting);

		this.getSharedPreferences("VoiceTra", MODE_PRIVATE);

		Button exitSettingPageButton = (Button)findViewById(R.id.serverSetting_SaveAndReturnButton_id);
		Spinner orgLangGenderSpinner = (Spinner)findViewById(R.id.orgLanguageGender_selectSpinner_id);
		Spinner traLangGenderSpinner = (Spinner)findViewById(R.id.traLanguageGender_selectSpinner_id);
		// Both gender spinners share one adapter over mLanguageGender, so a position means the
		// same gender in each.
		ArrayAdapter<String> langGenderAdapter = new ArrayAdapter<String>(SettingServerActivity.this,android.R.layout.simple_spinner_item,mLanguageGender);
		orgLangGenderSpinner.setAdapter(langGenderAdapter);
		traLangGenderSpinner.setAdapter(langGenderAdapter);

		// The spinner shows the labels from mDividedRecognition; saveTraSetting turns the chosen
		// label back into its stored value.
		Spinner dividedRecognitionSpinner = (Spinner)findViewById(R.id.dividedRecognition_selectSpinner_id);
		ArrayAdapter<String> dividedRecognitionAdapter = new ArrayAdapter<String>(SettingServerActivity.this,android.R.layout.simple_spinner_item,mDividedRecognition);
		dividedRecognitionSpinner.setAdapter(dividedRecognitionAdapter);
		
		Spinner srSegmentSpinner = (Spinner)findViewById(R.id.SR_SegmentSpinner_id);
		ArrayAdapter<String> srSegmentAdapter = new ArrayAdapter<String>(SettingServerActivity.this,android.R.layout.simple_spinner_item,mSrSegment);
		srSegmentSpinner.setAdapter(srSegmentAdapter);
		
		Spinner ssSegmentSpinner = (Spinner)findViewById(R.id.SS_SegmentSpinner_is);
		ArrayAdapter<String> ssSegmentAdapter = new ArrayAdapter<String>(SettingServerActivity.this,android.R.layout.simple_spinner_item,mSsSegment);
		ssSegmentSpinner.setAdapter(ssSegmentAdapter);
		
		// Reads every control when clicked, so what is saved is what is on screen at that moment,
		// not the values restored further down.
		exitSettingPageButton.setOnClickListener((new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/*
				 * Code for translation
				 */
				/*
				 * Source Language part
				 */
				String orgGenderValue = (String)orgLangGenderSpinner.getSelectedItem();
				
				/*
				 * Target Language part
				 */
				String traGenderValue = (String)traLangGenderSpinner.getSelectedItem();
				
				/*
				 * check box
				 */
				CheckBox autoSS = (CheckBox)findViewById(R.id.automaticSS_selectCheck_id);
				boolean autoSSValue = autoSS.isChecked();
				
				CheckBox autoLang = (CheckBox)findViewById(R.id.autoLangSwitch_selectCheck_id);
				boolean autoLangSwitchValue = autoLang.isChecked();
				
				CheckBox bandWidthCtl = (CheckBox) findViewById(R.id.bandwidthControl_selectCheck_id);
				boolean bandWidthCtlValue = bandWidthCtl.isChecked();
				
				CheckBox vibration = (CheckBox) findViewById(R.id.startVibration_selectCheck_id);
				boolean vibrationValue = vibration.isChecked();
				
				//Divided Recognition
				String devRecog = (String)dividedRecognitionSpinner.getSelectedItem();

				//Sr audio Segmentasion
				String srSegmentValue = (String) srSegmentSpinner.getSelectedItem();
				
				//Ss audio Segmentasion
				String ssSegmentValue = (String) ssSegmentSpinner.getSelectedItem();
				
				// Saving comes before setResult and finish, so the preferences are already
				// committed when the caller gets RESULT_OK.
				saveTraSetting(orgGenderValue, traGenderValue, autoSSValue,
						autoLangSwitchValue, bandWidthCtlValue, vibrationValue, devRecog, srSegmentValue, ssSegmentValue);
				
				setResult(RESULT_OK);
				finish();
			}
		}));
		
		// Separate lookups of the same check boxes used for restoring; the click listener above
		// does its own lookups when it runs.
		CheckBox autoSS = (CheckBox)findViewById(R.id.automaticSS_selectCheck_id);
		CheckBox bandWidthCtl = (CheckBox)findViewById(R.id.bandwidthControl_selectCheck_id);
		CheckBox vibration = (CheckBox) findViewById(R.id.startVibration_selectCheck_id);
		CheckBox autoLangSwitch = (CheckBox)findViewById(R.id.autoLangSwitch_selectCheck_id);
		
		SharedPreferences sp = this.getSharedPreferences("VoiceTra", MODE_PRIVATE);
		
		// Each read falls back to the first array entry or false, so a first run shows Male, OFF,
		// ADPCM and every box cleared.
		String orgGenderValue = sp.getString("sp_LangGender1", mLanguageGender[0]);
		String traGenderValue = sp.getString("sp_LangGender2", mLanguageGender[0]);
		boolean autoSSValue = sp.getBoolean("sp_AutoSS", false);
		// The auto language switch box is kept under the sp_DemoMode key, the same key
		// saveTraSetting writes it to.
		boolean autoLangSwitchValue = sp.getBoolean("sp_DemoMode", false);
		boolean bandWidthCtlValue = sp.getBoolean("sp_BandWidthContl", false);
		boolean vibrationValue = sp.getBoolean("sp_startVibration", false);
		String devRecog = sp.getString("sp_DividRecog", mDividedRecognitionStringValue[0]);
		String sr_segment = sp.getString("sp_SrSegment", mSrSegment[0]);
		String ss_segment = sp.getString("sp_SsSegment", mSsSegment[0]);
		
		// Selects the position whose entry equals the stored text; a stored value with no match
		// leaves the spinner at its initial position.
		for(int i=0; i<mLanguageGender.length; i++){
			if(orgGenderValue.equals(mLanguageGender[i]))
				orgLangGenderSpinner.setSelection(i);
			if(traGenderValue.equals(mLanguageGender[i]))
				traLangGenderSpinner.setSelection(i);
		}
		
		// Matches against the stored values, not the display labels, e.g. a stored "32k" selects
		// index 4, shown as "ON @ 32".
		for(int i=0; i<mDividedRecognitionStringValue.length; i++){
			if(devRecog.equals(mDividedRecognitionStringValue[i]))
				dividedRecognitionSpinner.setSelection(i);
		}
		
		for(int i=0; i<mSrSegment.length; i++){
			if(sr_segment.equals(mSrSegment[i]))
				srSegmentSpinner.setSelection(i);
		}
		
		for(int i=0; i<mSsSegment.length; i++){
			if(ss_segment.equals(mSsSegment[i]))
				ssSegmentSpinner.setSelection(i);
		}
		
			// The boxes are restored before the listeners are attached, so checking the vibration
			// box here does not set off the test vibration.
			autoSS.setChecked(autoSSValue);
			bandWidthCtl.setChecked(bandWidthCtlValue);
			vibration.setChecked(vibrationValue);
			autoLangSwitch.setChecked(autoLangSwitchValue);
			
			vibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Vibrates for 100 ms only when the box becomes checked, as feedback;
					// unchecking does nothing.
					if(isChecked){
						Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
						vibrator.vibrate(100L);
					}
						
				}
			});
			bandWidthCtl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				}
			});
		
	}

	/**
	 * Writes every setting through one editor and commits synchronously, so the preferences are
	 * stored before ConfigUtility.saveConfig is called.
	 */
	private void saveTraSetting(String orgGenderValue, String traGenderValue,
			boolean autoSSValue, boolean autoLangSwitchValue,
			boolean bandWidthCtlValue, boolean vibrationValue,
			String devRecog, String srSegmentValue, String ssSegmentValue) {
		
		SharedPreferences sp = this.getSharedPreferences("VoiceTra", MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("sp_LangGender1", orgGenderValue);
		editor.putString("sp_LangGender2", traGenderValue);
		editor.putBoolean("sp_AutoSS", autoSSValue);
		editor.putBoolean("sp_DemoMode", autoLangSwitchValue);
		editor.putBoolean("sp_BandWidthContl", bandWidthCtlValue);
		editor.putBoolean("sp_startVibration", vibrationValue);
		// Maps the selected label back to its stored value; no branch tests index 3, so "ON @ 16"
		// keeps the "16k" default, as does any text that matches no label.
		String dividRecog = "16k";
		if(devRecog.equals(mDividedRecognition[0]))
			dividRecog = "OFF";
		else if(devRecog.equals(mDividedRecognition[1]))
			dividRecog = "4k";
		else if(devRecog.equals(mDividedRecognition[2]))
			dividRecog = "8k";
		else if(devRecog.equals(mDividedRecognition[4]))
			dividRecog = "32k";
		else if(devRecog.equals(mDividedRecognition[5]))
			dividRecog = "64k";
		editor.putString("sp_DividRecog", dividRecog);

		editor.putString("sp_SrSegment", srSegmentValue);
		editor.putString("sp_SsSegment", ssSegmentValue);
		//設定をコミット
		editor.commit();
		
		// Runs only after commit has returned, and is given the application context rather than
		// this activity.
		ConfigUtility cu = new ConfigUtility(this.getApplicationContext());
		cu.saveConfig();
		
	}

	/*************************************
	 * Not Use
	 *************************************/
	
	public void savePrefSetting(){
	}
	
	/******************************************************************************************
	 * DataBase
	 ******************************************************************************************/
	
	public boolean displayList(String TABLE_NAME, ListView viewList, String dispList){
		// Shows every row of TABLE_NAME in _id order, binding column dispList to the text view of
		// server_list_item; returns true on success and false on any exception, in which case the
		// adapter may not be replaced.
		boolean displayList = false;
		try{
			String orderBy = "_id";
			Cursor cur = db.query(TABLE_NAME, null, null, null, null, null, orderBy);
			// startManagingCursor ties the cursor to this activity's lifecycle, which is why it is
			// not closed here.
			this.startManagingCursor(cur);
			String[] from = { dispList };
			int[] to = {R.id.serverListItem_id};
			// SimpleCursorAdapter needs an _id column; the query selects all columns, so the table
			// must contain one.
			SimpleCursorAdapter adapter = new SimpleCursorAdapter(getApplicationContext(), R.layout.server_list_item, cur, from, to);
			viewList.setAdapter(adapter);
			displayList = true;
		}catch(Exception e){
		}
		return displayList;
	}
	
	public boolean displayIndividualServerList(String TABLE_NAME, ListView viewList,
			String dispList, String ServerName){
		// Same as displayList, but limited to rows whose Type column equals ServerName, passed as
		// a bound argument.
		boolean displayList = false;
		try{
			String where = "Type = ?";
			String[] whereArgs = {ServerName};
			String orderBy = "_id";
			Cursor cur = db.query(TABLE_NAME, null, where, whereArgs, null, null, orderBy);
			this.startManagingCursor(cur);
			String[] from = { dispList };
			int[] to = {R.id.serverListItem_id};
			SimpleCursorAdapter adapter = new SimpleCursorAdapter(getApplicationContext(), R.layout.server_list_item, cur, from, to);
			viewList.setAdapter(adapter);
			displayList = true;
		}catch(Exception e){
		}
		return displayList;
	}
	
//Display Default Server List	
	public boolean displayDefaultServerList(String TABLE_NAME, ListView viewList, String dispList){
		boolean displayList = false;
		try{
			// Limits the list to rows with TypeKey at most 2; the bound value is passed as text.
			String where = "TypeKey <= ?";
			String[] whereArgs = {"2"};
			String orderBy = "_id";
			Cursor cur = db.query(TABLE_NAME, null, where, whereArgs, null, null, orderBy);
			this.startManagingCursor(cur);
			String[] from = { dispList };
			int[] to = {R.id.serverListItem_id};
			SimpleCursorAdapter adapter = new SimpleCursorAdapter(getApplicationContext(), R.layout.server_list_item, cur, from, to);
			viewList.setAdapter(adapter);
			displayList = true;
		}catch(Exception e){
		}
		return displayList;
	}
	
/***********************************************************
 * Display Original Server List
 ***********************************************************/

	public void deleteItemFromDB(String deleteWords, String tableName, String CHECK_COLUMN){
		// Reopens db read-write when it is closed, and a failed delete is silently ignored.
		try{
			// Opened with OPEN_READWRITE and no create flag, so a missing database file makes the
			// open throw and the delete is skipped.
			String databaseName = "/data/data/"+getPackageName()+"/VoiceTraDB.db";
			if (db == null || !db.isOpen()) {
				db = SQLiteDatabase.openDatabase(databaseName, null, SQLiteDatabase.OPEN_READWRITE);
			}
			String[] whereArgs = {deleteWords};
			// The column name is joined into the clause while the value is bound, e.g.
			// CHECK_COLUMN "ServerName" with deleteWords "A" deletes every row whose ServerName is
			// "A".
			String where = CHECK_COLUMN + "= ?";		
			db.delete(tableName, where, whereArgs);
		}catch(Exception e){
		}
	}
	
	//USE When original server list deleted
	public void deleteHitoryList(String deleteWords, String TABLE_NAME, ListView viewList, String dispList){
		// Passes the display column as the match column, so the rows removed are those whose shown
		// text equals deleteWords; the whole table is then shown again.
		deleteItemFromDB(deleteWords,TABLE_NAME, dispList);
		displayList(TABLE_NAME, viewList, dispList);
	}
	
	/**
	 * Counts rows first to size the array, then reads ServerName in _id order into it; with no
	 * rows it returns an empty array without a second query.
	 */
	public String[] getOriginalServerName(){
		//get server Number
		int itemNum = getServerItemNumber();
		String[] serverName = new String[itemNum];
		if(itemNum > 0){
			//Default Settings, if data base does not exists
			String databaseName = "/data/data/"+getPackageName()+"/VoiceTraDB.db";
			if (db == null || !db.isOpen()) {
				db = SQLiteDatabase.openOrCreateDatabase(databaseName,null);
			}
			// Creates the SettingServer table if absent so the query below does not fail on a
			// fresh database.
			String strCreateTable = "CREATE TABLE IF NOT EXISTS"
				+ " SettingServer(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " ServerName TEXT, ServerAddress TEXT"
				+")";
			db.execSQL(strCreateTable);
			
			String[] columns = {"ServerName"};
			// _id >= 0 matches every row with a non-negative id, which covers every id
			// AUTOINCREMENT assigns.
			String where = "_id >= ?";
			String[] whereArgs = {"0"};
			String orderBy = "_id";
			int i = 0;
			Cursor cur = db.query("SettingServer", columns, where, whereArgs, null, null, orderBy);
			while(cur.moveToNext()){
				String service = cur.getString(cur.getColumnIndex("ServerName"));
				serverName[i] = service;
				i=i+1;
			}
			cur.close();
		}
		return serverName;
	}

	
	//Get Item number
	private int getServerItemNumber(){
		// Counts rows by stepping the cursor through them; the database file and table are created
		// first if needed, so a fresh install returns 0.
		int itemNum = 0;
		
		//Default Settings, if data base does not exists
		String databaseName = "/data/data/"+getPackageName()+"/VoiceTraDB.db";
		if (db == null || !db.isOpen()) {
			db = SQLiteDatabase.openOrCreateDatabase(databaseName,null);
		}
		String strCreateTable = "CREATE TABLE IF NOT EXISTS"
			+ " SettingServer(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ " ServerName TEXT, ServerAddress TEXT"
			+")";
		db.execSQL(strCreateTable);
		
		String[] columns = {"ServerName"};
		String where = "_id >= ?";
		String[] whereArgs = {"0"};
		String orderBy = "_id";
		Cursor cur = db.query("SettingServer", columns, where, whereArgs, null, null, orderBy);
		while(cur.moveToNext()){
			itemNum=itemNum+1;
		}
		cur.close();
		return itemNum;
	}

	/**
	 * Just load Dialog
	 * 
	 * @param activity
	 *            : call for activity
	 * @param title
	 *            : title
	 * @param mes
	 *            : message
	 * @param button
	 *            : positive button label
	 */
	static void showDialog(final Activity activity, String title, String mes,
			final String button) {
		// Create and display a confirm dialog
		AlertDialog.Builder ad = new AlertDialog.Builder(activity);
		// Confirm dialog title
		ad.setTitle(title);
		// Confirm dialog message
		ad.setMessage(mes);

		// The button only sets RESULT_OK on the given activity and does not finish it; the dialog
		// closes itself after the click.
		ad.setPositiveButton(button, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				// set the predetermined value to the returned value
				activity.setResult(RESULT_OK);
			}
		});
		// Make the dialog appears
		ad.create();
		ad.show();
	}
	
	 @Override
	    protected void onResume() {
	        super.onResume();
	    }
	    
	    @Override
	    protected void onPause() {
	        super.onPause();
	        // Closed on every pause; the count and delete methods reopen it when they find it
	        // closed, the display methods do not.
	        if (db != null) {
	            this.db.close();
	        }
	    }

	    @Override
	    protected void onUserLeaveHint() {
	        super.onUserLeaveHint();
	        // A user-initiated leave such as pressing Home finishes this screen, then VoiceTra is
	        // notified through its static hook.
	        this.finish();
	        VoiceTra.onCurrentUserLeaveHint();
	    }
}
