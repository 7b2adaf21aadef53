/*
 * Robolectric tests that launch the main screen against a local SpeechTranslationServer, open each
 * screen it leads to, and check what those screens show, hand back and persist. setUp installs
 * DeviceHost and starts the server, then publishes the server's routing URL as the ars.url system
 * property before any activity is built; tearDown stops the server. The helpers start, open and
 * back run the result-request lifecycle by hand. start launches the main screen and can accept its
 * first dialog. open builds the child screen from the main screen's latest for-result intent. back
 * returns the child's result and resumes the main screen. open must follow the click that starts
 * the child, and back must follow the child finishing, because both work on the request and
 * controllers stored in the fields.
 */
package com.zenrotro.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zenrotro.multi.DeviceHost.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import stub.SpeechTranslationServer;

/** The screens the main screen opens, and the configuration read at start, driven as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

	/**
	 * Each test gets its own server, created in setUp and stopped in tearDown.
	 */
	private SpeechTranslationServer mServer;
	/**
	 * Set by start; open and back then drive this controller's lifecycle around each child screen.
	 */
	private ActivityController<VoiceTra> mMain;
	/**
	 * The controller of the screen open last built, so a test can destroy that screen after back.
	 */
	private ActivityController<? extends Activity> mChild;
	/**
	 * The request open consumed; back answers that same intent, so the main screen sees the result
	 * as the reply to its own request.
	 */
	private IntentForResult mRequest;

	@Before
	public void setUp() throws Exception {
		DeviceHost.install();
		// Driven by touch, as a phone is.
		new Instrumentation().setInTouchMode(true);
		mServer = SpeechTranslationServer.start(0);
		// The property is set before any launch, so the routing the app reads at start points at
		// this test's server.
		System.setProperty("ars.url", mServer.getRoutingUrl());
	}

	@After
	public void tearDown() {
		// Runs after every test, including failed ones, so no server outlives its test.
		mServer.stop();
	}

	/**
	 * With agree set, the positive button of the latest dialog is tapped, which these tests take
	 * as the first-start agreement. Either way the method returns only once the latest dialog is
	 * no longer showing.
	 */
	private VoiceTra start(boolean agree) throws Exception {
		mMain = DeviceHost.launch();
		if (agree) {
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		}
		DeviceHost.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		return mMain.get();
	}

	/**
	 * Asserts that the recorded request targets the expected class, then pauses and stops the main
	 * screen as a covering screen would. It builds the child through create, start and resume from
	 * that very intent, so the child reads the extras the main screen put there.
	 */
	private <T extends Activity> T open(Class<T> type) {
		mRequest = shadowOf(mMain.get()).getNextStartedActivityForResult();
		assertEquals(type.getName(), mRequest.intent.getComponent().getClassName());
		mMain.pause().stop();
		ActivityController<T> child = Robolectric.buildActivity(type, mRequest.intent).setup();
		mChild = child;
		return child.get();
	}

	/**
	 * The child must have called finish. Its result code and data go to the main screen before
	 * restart and resume, in the platform's order, where onActivityResult comes before onResume.
	 */
	private void back(Activity child) {
		assertTrue(child.isFinishing());
		shadowOf(mMain.get()).receiveResult(mRequest.intent, shadowOf(child).getResultCode(),
				shadowOf(child).getResultIntent());
		mMain.restart().start().resume();
	}

	@Test
	public void uStarShowsVersionAndServerAndSendsItsIntents() throws Exception {
		// GPS is enabled so the UStar screen registers for location updates, which the later
		// asserts check it does and then stops doing.
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		start(true).findViewById(R.id.uStarImageButton).performClick();
		UStarActivity ustar = open(UStarActivity.class);
		assertEquals("Speech Translator version 1.0.0", text(ustar, R.id.textAppVersion));
		assertEquals("Connected to: stub", text(ustar, R.id.textServerName));

		ustar.findViewById(R.id.buttonAboutThisApp).performClick();
		// The about button starts a plain view intent, recorded on the UStar activity's shadow.
		Intent view = shadowOf(ustar).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://app.example/en/", view.getDataString());
		ustar.findViewById(R.id.buttonContactUs).performClick();
		// The contact button starts a wrapper intent whose EXTRA_INTENT carries the send intent,
		// so the mail fields are read from that inner intent.
		Intent mail = shadowOf(ustar).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("support@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		// The activity itself is the registered location listener.
		assertTrue(shadowOf(locations).getLocationUpdateListeners().contains(ustar));
		ustar.findViewById(R.id.buttonBack).performClick();
		back(ustar);
		// After back, the main screen's root view is visible again.
		assertTrue(mMain.get().findViewById(R.id.main_id).isShown());
		// The closed screen gets no more location updates.
		mChild.pause().stop().destroy();
		assertFalse(shadowOf(locations).getLocationUpdateListeners().contains(ustar));
	}

	/**
	 * Reads only the row views that are currently laid out, taking each row's first child as its
	 * text. Rows scrolled out of view are missing, and a list that has not been laid out gives an
	 * empty list.
	 */
	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString());
		}
		return rows;
	}

	/**
	 * The same file the app uses under its package data folder. Opening with create lets a test
	 * seed tables before the app first runs. Callers close it.
	 */
	private static SQLiteDatabase database() {
		return SQLiteDatabase.openOrCreateDatabase(
				"/data/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/VoiceTraDB.db", null);
	}

	/** The config folder a class resolved when it loaded: Robolectric gives each test its own external storage. */
	private static File configDir(Class<?> type, String name) throws Exception {
		// The field must be static, because it is read with a null receiver. It holds the path the
		// class computed when it was initialised.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return new File((String) field.get(null));
	}

	@Test
	public void historyListsTrimsResendsAndDeletes() throws Exception {
		SQLiteDatabase db = database();
		// The table is created before the app starts, so the app finds existing history rather
		// than an empty one.
		db.execSQL("CREATE TABLE VoiceTraHistory(_id INTEGER PRIMARY KEY AUTOINCREMENT, Freque INTEGER,"
				+ " Time TEXT, TraText TEXT, Language TEXT, XmlText TEXT)");
		// Text, language, frequency, age in days. With capacity 4 one row goes: the least frequent
		// of those older than the 10-day lifespan.
		Object[][] rows = {{"thank you", "en", 2, 20}, {"good morning", "en", 3, 20},
				{"excuse me", "en", 1, 5}, {"hello", "en", 1, 0}, {"こんにちは", "ja", 1, 0}};
		// Each Time is now minus the age in days, in yyyyMMddHHmmss. For age 20 that is 20 ×
		// 86400000 = 1728000000 ms earlier. XmlText simply repeats the text.
		for (Object[] row : rows) {
			db.execSQL("INSERT INTO VoiceTraHistory(Freque, Time, TraText, Language, XmlText) VALUES(?, ?, ?, ?, ?)",
					new Object[] {row[2], new SimpleDateFormat("yyyyMMddHHmmss").format(
							new Date(System.currentTimeMillis() - (Integer) row[3] * 86400000L)), row[0], row[1], row[0]});
		}
		db.close();
		// The config is written before start, so the trim runs with these limits when the app
		// loads.
		DeviceHost.config("HistoryCapacity=4", "MaxLifeSpan=10");

		start(true).findViewById(R.id.button_to_history).performClick();
		HistoryListActivity history = open(HistoryListActivity.class);
		ListView list = history.findViewById(R.id.historyListView_id);
		// After the trim removes thank you, only the en rows are listed, newest first: hello (0
		// days), excuse me (5), good morning (20).
		assertEquals(Arrays.asList("hello", "excuse me", "good morning"), rows(list));
		// Sorting by frequency gives good morning (3) first. hello and excuse me both have 1 and
		// keep their newest-first order. Idling the looper lets the re-sort run.
		history.findViewById(R.id.orderByFrec_id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("good morning", "hello", "excuse me"), rows(list));

		// A long press, released: the row's delete button shows.
		View row = list.getChildAt(2);
		// Both events sit 10 px into the third row, so they hit excuse me. The 1 s idle between
		// them outlasts the long-press timeout.
		list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, row.getTop() + 10, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, row.getTop() + 10, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// The delete button is the row's second child.
		View delete = ((ViewGroup) list.getChildAt(2)).getChildAt(1);
		assertTrue(delete.isShown());
		delete.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// excuse me is gone and the other two rows keep their order.
		assertEquals(Arrays.asList("good morning", "hello"), rows(list));

		// Choosing hello closes the history screen with that item as its result.
		list.performItemClick(list.getChildAt(1), 1, 0);
		back(history);
		// Waits until the language bar is clickable again, which the test takes as the end of the
		// translation the chosen item started.
		DeviceHost.waitUntil(() -> mMain.get().findViewById(R.id.LanguageBar).isClickable());
		assertEquals("hello", text(mMain.get(), R.id.traResult_orgLangText_id));
		assertEquals("こんにちは", text(mMain.get(), R.id.traResult_traLangText_id));
	}

	@Test
	public void languageListChangesThePairAndTranslatesAgain() throws Exception {
		VoiceTra main = start(true);
		main.findViewById(R.id.textInputImageButton).performClick();
		// Text input is answered directly with a TEXT extra instead of building the input screen.
		mRequest = shadowOf(main).getNextStartedActivityForResult();
		shadowOf(main).receiveResult(mRequest.intent, Activity.RESULT_OK, new Intent().putExtra("TEXT", "hello"));
		DeviceHost.waitUntil(() -> main.findViewById(R.id.LanguageBar).isClickable());
		assertEquals("こんにちは", text(main, R.id.traResult_traLangText_id));

		main.findViewById(R.id.traLangTitleArea_id).performClick();
		SelectLanguageListActivity select = open(SelectLanguageListActivity.class);
		SelectLanguageListView org = select.findViewById(R.id.orgList_id);
		SelectLanguageListView tra = select.findViewById(R.id.traList_id);
		// The list opens on the current pair, en to ja.
		assertEquals("en", org.getSelectedLanguageCode());
		assertEquals("ja", tra.getSelectedLanguageCode());
		// The source's own row is disabled in the target list, and OK on it is refused.
		assertFalse(tra.getAdapter().isEnabled(3));
		tra.setSelectionFromTop(1, 0);
		shadowOf(Looper.getMainLooper()).idle();
		select.findViewById(R.id.selectLang_OKButton).performClick();
		// The refused OK leaves the screen open.
		assertFalse(select.isFinishing());

		// Position 4 in the target list is the row the next assert reads as zh. The 1 s idle lets
		// the selection settle.
		tra.performItemClick(tra.getChildAt(3), 4, 4);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("zh", tra.getSelectedLanguageCode());
		// The stand-in now fails translation, so the result changes only if the input is translated again.
		mServer.setErrorServices("MT");
		select.findViewById(R.id.selectLang_OKButton).performClick();
		back(select);
		// Right after back, the language bar already names the new target.
		assertEquals("Chinese", text(main, R.id.tv_right_language));
		DeviceHost.waitUntil(() -> main.findViewById(R.id.LanguageBar).isClickable());
		// The failed result proves that the earlier input was translated again with the new pair.
		assertEquals("The translation failed.", text(main, R.id.traResult_traLangText_id));

		main.findViewById(R.id.traLangTitleArea_id).performClick();
		select = open(SelectLanguageListActivity.class);
		tra = select.findViewById(R.id.traList_id);
		// A different row is picked this time, but Cancel follows.
		tra.performItemClick(tra.getChildAt(3), 5, 5);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		select.findViewById(R.id.selectLang_CancelButton).performClick();
		back(select);
		assertEquals("Chinese", text(main, R.id.tv_right_language));
		// Cancel discards the pick: both the bar and the saved preference still hold zh.
		assertEquals("zh", main.getSharedPreferences("VoiceTra", 0).getString("sp_traLanguage", null));
	}

	@Test
	public void settingsShowSaveAndComeBackAtTheNextStart() throws Exception {
		// The menu key opens the settings screen as a for-result request.
		start(true).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		SettingServerActivity settings = open(SettingServerActivity.class);
		CheckBox autoSS = settings.findViewById(R.id.automaticSS_selectCheck_id);
		Spinner divided = settings.findViewById(R.id.dividedRecognition_selectSpinner_id);
		// The packaged Config.txt's AutomaticSS=ON and MinSRPacketSize=16k.
		assertTrue(autoSS.isChecked());
		// Spinner position 3 is the 16k packet size named in the comment above.
		assertEquals(3, divided.getSelectedItemPosition());
		autoSS.setChecked(false);
		divided.setSelection(0);
		((Spinner) settings.findViewById(R.id.SR_SegmentSpinner_id)).setSelection(1);
		((Spinner) settings.findViewById(R.id.SS_SegmentSpinner_is)).setSelection(1);
		// Save and Return writes the config file and finishes the screen.
		settings.findViewById(R.id.serverSetting_SaveAndReturnButton_id).performClick();
		back(settings);
		// The saved file is read from external storage as ISO-8859-1.
		String config = FileUtils.readFileToString(new File(Environment.getExternalStorageDirectory(),
				"VoiceTra/Config/Config.txt"), "ISO-8859-1");
		// Unchecked automatic synthesis saves as AutomaticSS=OFF. Divided position 0 saves as
		// DividedSending=OFF.
		assertTrue(config.contains("AutomaticSS=OFF") && config.contains("DividedSending=OFF"));
		// Segment position 1 saves as PCM for both recognition and synthesis.
		assertTrue(config.contains("SrSignalFormat=PCM") && config.contains("SsSignalFormat=PCM"));

		// The first main screen is destroyed fully, so the next start reads the config afresh.
		mMain.pause().stop().destroy();
		// The agreement was accepted in the first launch, so this launch taps nothing.
		start(false).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		settings = open(SettingServerActivity.class);
		// All four controls come back as saved, read from the file on external storage.
		assertFalse(((CheckBox) settings.findViewById(R.id.automaticSS_selectCheck_id)).isChecked());
		assertEquals(0, ((Spinner) settings.findViewById(R.id.dividedRecognition_selectSpinner_id)).getSelectedItemPosition());
		assertEquals(1, ((Spinner) settings.findViewById(R.id.SR_SegmentSpinner_id)).getSelectedItemPosition());
		assertEquals(1, ((Spinner) settings.findViewById(R.id.SS_SegmentSpinner_is)).getSelectedItemPosition());
	}

	@Test
	public void configurationOnExternalStorageTakesPrecedence() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The packaged language list is copied with two edits: a new display name for ja, and a
		// second name for en.
		String languages = IOUtils.toString(app.getAssets().open("languageSettings.txt"), "UTF-8")
				.replace("en+ja=Japanese", "en+ja=Nihongo").replace("en+en=English", "en+en=English,English (US)");
		// A history capacity of 7, checked later through the sp_historyNum preference.
		DeviceHost.config("HistoryCapacity=7");
		// Two classes each resolve a config folder. The same files go into both, so whichever
		// class reads them finds them.
		File[] dirs = {configDir(LanguageSettings.class, "CONFIG_DIR"), configDir(Initialization.class, "CONFIGFILEDIR")};
		try {
			for (File dir : dirs) {
				dir.mkdirs();
				FileUtils.write(new File(dir, "languageSettings.txt"), languages, "UTF-8");
				// The server files list a single server, mine, used for en to ja MT.
				FileUtils.write(new File(dir, "serverSettings.txt"), "en ja MT mine\n", "UTF-8");
				FileUtils.write(new File(dir, "serverList.txt"), "http://127.0.0.1:9/ mine synch\n", "UTF-8");
			}
			VoiceTra main = start(true);
			assertEquals(7, main.getSharedPreferences("VoiceTra", 0).getInt("sp_historyNum", 0));
			// The bar shows the edited name, so the external language file replaced the packaged
			// one.
			assertEquals("Nihongo", text(main, R.id.tv_right_language));
			// The list shows the bar's name, "English (US)"; OK still reads the pair from the rows.
			main.findViewById(R.id.traLangTitleArea_id).performClick();
			SelectLanguageListActivity select = open(SelectLanguageListActivity.class);
			select.findViewById(R.id.selectLang_OKButton).performClick();
			// RESULT_OK shows that OK accepted the pair even with the changed display name.
			assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
			SQLiteDatabase db = database();
			// Both server tables hold only mine, taken from the external files rather than the
			// packaged ones.
			assertEquals("mine", DatabaseUtils.stringForQuery(db, "SELECT group_concat(ServerName) FROM SettingServer", null));
			assertEquals("mine", DatabaseUtils.stringForQuery(db, "SELECT group_concat(ServerName) FROM SettingServerRegist", null));
			db.close();
		} finally {
			// The language list is a singleton: put the packaged one back for later tests.
			for (File dir : dirs) {
				FileUtils.deleteDirectory(dir);
			}
			// Reloading after the folders are deleted puts the packaged list back in the shared
			// instance.
			LanguageSettings.getInstance().load(app);
		}
	}
}
