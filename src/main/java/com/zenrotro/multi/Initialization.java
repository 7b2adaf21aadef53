/*
 * Rebuilds two SQLite tables in VoiceTraDB.db from whitespace-separated text files, taking the
 * external storage Config copy when it exists and the bundled asset otherwise. initial() loads
 * settings, then the server list; each load drops its table and inserts one row per valid line.
 * Every database step opens the database if needed and closes it afterwards, and the shared br
 * field holds whichever reader is active until the loader's finally block closes it.
 */
package com.zenrotro.multi;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.io.IOUtils;

public class Initialization {

	private static final String CONFIGFILEDIR;
	static {
		// Resolved once when the class loads, so both config file paths below use the external
		// storage root as it was then.
		CONFIGFILEDIR = Environment.getExternalStorageDirectory().getPath() + "/VoiceTra/Config/";
	}
	private BufferedReader br;
	private SQLiteDatabase db;
	private String path;
	private final File serverSettingsFile = new File(CONFIGFILEDIR + "serverSettings.txt");
	private final File serverListFile = new File(CONFIGFILEDIR + "serverList.txt");
	
	public Initialization(Context context) {
		// Database file in the app's private data directory; each database step below opens it by
		// this path.
		path = "/data/data/" + context.getPackageName() + "/VoiceTraDB.db";
	}
	
	public void initial(Context context) {
		loadServerSettings(context);
		loadServerList(context);
	}
	
	public void loadServerSettings(Context context) {
		// Dropping the table first keeps rows from piling up across loads; addServerSettings
		// recreates it on the first valid line, so a file with no valid line leaves the table
		// absent.
		removeAllRows("SettingServerRegist");
		if(serverSettingsFile.exists()) {
			loadAndSetFromServerSettingsFileOnSD();
		} else {
			loadAndSetFromServerSettingsFileOnAssets(context);
		}
	}	
	
	public void loadServerList(Context context) {
		removeAllRows("SettingServer");
		if(serverListFile.exists()) {
			loadAndSetFromServerListFileOnSD();
		} else {
			loadAndSetFromServerListFileOnAssets(context);
		}
		
	}

	private void loadAndSetFromServerSettingsFileOnSD() {
		try {
			br = new BufferedReader(new FileReader(serverSettingsFile));
			setServerSettingsFileToDB(br);
		} catch (IOException e) {
		} finally {
			IOUtils.closeQuietly(br);
		}
	}
	
	private void loadAndSetFromServerSettingsFileOnAssets(Context context)
	{
		try {
			InputStream is = context.getAssets().open("serverSettings.txt");
			br = new BufferedReader(new InputStreamReader(is));
			setServerSettingsFileToDB(br);
		} catch (IOException e) {
		} finally {
			IOUtils.closeQuietly(br);
		}
	}
	
	private void loadAndSetFromServerListFileOnSD() {
		try {
			br = new BufferedReader(new FileReader(serverListFile));
			setServerListFileToDB(br);
		} catch (IOException e) {
		} finally {
			IOUtils.closeQuietly(br);
		}
	}
	
	private void loadAndSetFromServerListFileOnAssets(Context context) {
		try {
			InputStream is = context.getAssets().open("serverList.txt");
			br = new BufferedReader(new InputStreamReader(is));
			setServerListFileToDB(br);
		} catch (IOException e) {
		} finally {
			IOUtils.closeQuietly(br);
		}
	}

	/**
	 * Lines split on whitespace runs: "a b c" gives orgLang a, empty traLang, type b, name c; four
	 * tokens fill traLang too; any other count is skipped, and leading whitespace adds an empty
	 * first token that counts.
	 */
	private void setServerSettingsFileToDB(BufferedReader br) throws IOException {
		String line = "";
		String orgLang = "";
		String traLang = "";
		String serverType = "";
		String serverName = "";
		while ((line = br.readLine()) != null) {
			String[] settings = line.split("\\s+");
			if (settings.length == 3) {
				orgLang = settings[0];
				traLang = "";
				serverType = settings[1];
				serverName = settings[2];
				
			} else if (settings.length == 4) {
				orgLang = settings[0];
				traLang = settings[1];
				serverType = settings[2];
				serverName = settings[3];
			} else {
				continue;
			}
			addServerSettings(serverType, orgLang, traLang, serverName);
		}
	}

	private void setServerListFileToDB(BufferedReader br) throws IOException {
		String line = "";
		while ((line = br.readLine()) != null) {
			// The sync flag defaults to 0: a third token "asynch" gives 1, while "synch", any
			// other word or no third token keeps 0. Lines with fewer than 2 tokens are skipped,
			// and tokens after the third are ignored.
			Integer isSyncProp = 0;
			String[] settings = line.split("\\s+");
			if (settings.length >= 2) {
				String syncProp = "";
				String urlHost = settings[0];
				String serverName = settings[1];

				if (settings.length >= 3) {
					syncProp = settings[2];
					if (syncProp.equals("synch")) {
						isSyncProp = Integer.valueOf(0);
					} else if (syncProp.equals("asynch")) {
						isSyncProp = Integer.valueOf(1);
					}
				}
				addServerList(urlHost, serverName, isSyncProp);
			}
		}
	}

	/**
	 * Creates the table if needed because removeAllRows may have dropped it; the database is
	 * closed after each insert, so the next row reopens it.
	 */
	private void addServerList(String urlHost, String serverName, Integer syncForce) {
		if (db == null || !db.isOpen()) {
			db = SQLiteDatabase.openOrCreateDatabase(path, null);
		}

		String sql = "CREATE TABLE IF NOT EXISTS SettingServer" + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " + "ServerName TEXT, " + "ServerAddress TEXT, " + "Synchronized INTEGER)";
		db.execSQL(sql);

		ContentValues cv = new ContentValues();
		cv.put("ServerName", serverName);
		cv.put("ServerAddress", urlHost);
		cv.put("Synchronized", syncForce);
		db.insert("SettingServer", null, cv);
		db.close();
	}

	private void addServerSettings(String serverType, String orgLang, String traLang, String serverName) {
		if (db == null || !db.isOpen()) {
			db = SQLiteDatabase.openOrCreateDatabase(path, null);
		}

		String sql = "CREATE TABLE IF NOT EXISTS SettingServerRegist" + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " + "ServerType TEXT, " + "LangCodeOrg TEXT, " + "LangCodeTra TEXT, " + "ServerName TEXT, " + "DispName TEXT)";
		db.execSQL(sql);

		ContentValues cv = new ContentValues();
		cv.put("ServerType", serverType);
		cv.put("LangCodeOrg", orgLang);
		cv.put("LangCodeTra", traLang);
		cv.put("ServerName", serverName);
		cv.put("DispName", "");
		db.insert("SettingServerRegist", null, cv);
		db.close();
	}

	private void removeAllRows(String tableName) {
		if (db == null || !db.isOpen()) {
			db = SQLiteDatabase.openOrCreateDatabase(path, null);
		}
		
		String sql = "DROP TABLE IF EXISTS " + tableName;
		db.execSQL(sql);
		db.close();
	}
}
