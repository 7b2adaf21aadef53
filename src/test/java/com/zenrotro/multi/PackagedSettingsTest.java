/*
 * Robolectric tests that run the app's own loaders on its packaged assets and resources, with no
 * server. One test loads the LanguageSettings singleton under a Japanese default locale and
 * queries codes, names and audio traits. One checks how ResourceUtil.getStringId picks a language
 * variant of a string id. One runs Initialization and reads both server tables from the app
 * database. Because load rebuilds the shared instance, what it holds depends on the last load in
 * the process.
 */
package com.zenrotro.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The packaged languageSettings.txt, string variants and server files, read by the app's own code. */
@RunWith(RobolectricTestRunner.class)
public class PackagedSettingsTest {

	/**
	 * The Robolectric application, used for assets, the package name and resource lookup.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void languageSettingsLoadsThePackagedFile() {
		// The default locale is switched to Japan only for the load and the copy of the display
		// names. It is restored before the asserts, so the other tests keep the device locale.
		Locale device = Locale.getDefault();
		Locale.setDefault(Locale.JAPAN);
		LanguageSettings settings = LanguageSettings.getInstance();
		settings.load(context);
		List<String> names = new ArrayList<String>(settings.getLanguageDisplayCollection());
		Locale.setDefault(device);

		assertEquals(Arrays.asList("ja", "en", "zh", "ko", "fr", "ar", "si", "my"),
				new ArrayList<String>(settings.getLanguageCodeCollection()));
		// Index 1 is en's name, shown in Japanese because of the locale at load time.
		assertEquals("英語", names.get(1));
		// The first argument is the language the name is shown in, and the second is the language
		// named.
		assertEquals("ミャンマー\n語", settings.getLanguageDisplayName("ja", "my"));
		assertEquals("English", settings.getLanguageDisplayName("en", "en"));
		// The code is matched regardless of case: AR counts as ar.
		assertTrue(settings.isRLMLanguage("AR"));
		assertFalse(settings.isRLMLanguage("en"));
		assertFalse(settings.isAbleToSpeechInput("si"));
		assertFalse(settings.isAbleToSpeechSynthesis("my"));
		assertEquals(AudioFormat.SPEEX, settings.getAudioFormatForRecognition("zh"));
		// A code with no entry gets ADPCM.
		assertEquals(AudioFormat.ADPCM, settings.getAudioFormatForRecognition("xx"));
	}

	@Test
	public void stringIdFindsTheLanguageVariantOrFallsBackToEnglish() {
		assertEquals(R.string.HelpMessage_en, ResourceUtil.getStringId(R.string.HelpMessage_ja, "en"));
		assertEquals(R.string.HelpMessage_ja, ResourceUtil.getStringId(R.string.HelpMessage_en, "ja"));
		// French has no variant, so the English one is used.
		assertEquals(R.string.HelpMessage_en, ResourceUtil.getStringId(R.string.HelpMessage_ja, "fr"));
		// Without an English variant the original id is kept.
		assertEquals(R.string.ServiceEndTitle_ja, ResourceUtil.getStringId(R.string.ServiceEndTitle_ja, "fr"));
		// The fallback id resolves to a string that is not empty.
		assertFalse(context.getString(ResourceUtil.getStringId(R.string.HelpMessage_ja, "fr")).isEmpty());
	}

	@Test
	public void initializationFillsBothServerTables() {
		// The data folder must exist before the database file can be created in it.
		new File("/data/data/" + context.getPackageName()).mkdirs();
		new Initialization(context).initial(context);

		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
				"/data/data/" + context.getPackageName() + "/VoiceTraDB.db", null);
		try {
			// Only the ja SR and MT rows are selected. SR has no target language, so it shows an
			// empty field.
			assertEquals(Arrays.asList("SR|ja||local", "MT|ja|en|local"),
					rows(db, "SELECT ServerType || '|' || LangCodeOrg || '|' || LangCodeTra || '|' || ServerName"
							+ " FROM SettingServerRegist WHERE LangCodeOrg = 'ja' AND ServerType IN ('SR', 'MT')"));
			// Six rows in all come from the packaged server settings.
			assertEquals(6, rows(db, "SELECT _id FROM SettingServerRegist").size());
			// The two servers keep their order, with Synchronized 0 and 1.
			assertEquals(Arrays.asList("local|http://127.0.0.1:8080/|0", "backup|http://127.0.0.1:8081/|1"),
					rows(db, "SELECT ServerName || '|' || ServerAddress || '|' || Synchronized FROM SettingServer"));
		} finally {
			db.close();
		}
	}

	/**
	 * Collects column 0 of every row as a string, in cursor order, and closes the cursor before
	 * returning.
	 */
	private static List<String> rows(SQLiteDatabase db, String sql) {
		List<String> rows = new ArrayList<String>();
		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			rows.add(cursor.getString(0));
		}
		cursor.close();
		return rows;
	}
}
