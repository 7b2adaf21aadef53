/*
 * Robolectric tests that drive the main screen against a local SpeechTranslationServer. They cover
 * typed input up to its limit, playback of each synthesis format, failure pages and dialogs,
 * result-page gestures, demo mode, the bandwidth check and PlaySound itself. The helpers act out
 * the input screen: open taps a pencil button and types into an InputTextActivity built from the
 * recorded request, and submit taps OK. leave returns the input screen's result and resumes the
 * main screen, and translate chains these and then waits for the exchange to end. Time moves
 * forward by idling the main looper, so delayed tasks run without real waiting.
 */
package com.zenrotro.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zenrotro.multi.DeviceHost.latestDialog;
import static com.zenrotro.multi.DeviceHost.showing;
import static com.zenrotro.multi.DeviceHost.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stub.SpeechTranslationServer;

/** Text input, playback, failures and the result page's own jobs, driven on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ResultPageTest {

	/**
	 * Each test gets its own server, stopped in tearDown.
	 */
	private SpeechTranslationServer mServer;

	@Before
	public void setUp() throws Exception {
		DeviceHost.install();
		mServer = SpeechTranslationServer.start(0);
		System.setProperty("ars.url", mServer.getRoutingUrl());
	}

	@After
	public void tearDown() {
		mServer.stop();
	}

	/**
	 * Advances the main looper's clock by the given time and runs every task that falls due.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * commit writes synchronously, so the app sees the value on its next read.
	 */
	private static void setPreference(String key, boolean value) {
		RuntimeEnvironment.getApplication().getSharedPreferences("VoiceTra", Context.MODE_PRIVATE)
				.edit().putBoolean(key, value).commit();
	}

	private static int visibility(VoiceTra activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	/** Taps a pencil button and types the text on the input screen it opens. */
	private static ActivityController<InputTextActivity> open(ActivityController<VoiceTra> main, int pencil,
			String text) {
		main.get().findViewById(pencil).performClick();
		Intent request = shadowOf(main.get()).getNextStartedActivityForResult().intent;
		// The main screen is only paused here, never stopped.
		main.pause();
		ActivityController<InputTextActivity> input = Robolectric.buildActivity(InputTextActivity.class, request)
				.setup();
		((EditText) input.get().findViewById(R.id.editTextArea)).setText(text);
		return input;
	}

	/** Taps OK on the input screen, which hands its text back to the main screen. */
	private static void submit(ActivityController<VoiceTra> main, ActivityController<InputTextActivity> input) {
		input.get().findViewById(R.id.inputOkButton).performClick();
		leave(main, input);
	}

	/** Hands the input screen's result back to the main screen. */
	private static void leave(ActivityController<VoiceTra> main, ActivityController<InputTextActivity> input) {
		// The order follows the platform: the input screen pauses, the main screen gets the result
		// and resumes, and only then does the input screen stop.
		input.pause();
		shadowOf(main.get()).receiveResult(input.get().getIntent(), shadowOf(input.get()).getResultCode(),
				shadowOf(input.get()).getResultIntent());
		main.resume();
		input.stop().destroy();
	}

	/** Types the text with the pencil button and waits until its exchange and any playing are over. */
	private static void translate(ActivityController<VoiceTra> main, int pencil, String text) throws Exception {
		submit(main, open(main, pencil, text));
		View record = main.get().findViewById(R.id.button_start_record);
		// Done means the record button is enabled again and no dialog is showing.
		DeviceHost.waitUntil(() -> record.isEnabled() && !latestDialog().isShowing());
	}

	@Test
	public void typedTextIsTranslatedUpToTheLimit() throws Exception {
		ActivityController<VoiceTra> main = DeviceHost.launchAgreed();
		VoiceTra activity = main.get();
		// OK on empty text does nothing: no dialog appears and the success page stays hidden.
		submit(main, open(main, R.id.textInputImageButton, ""));
		idle(1000);
		assertFalse(latestDialog().isShowing());
		assertEquals(View.INVISIBLE, visibility(activity, R.id.translatedResultSuccessPage));

		// The cut text goes back with the input screen's OK, and with Back after the limit dialog's OK.
		for (boolean back : new boolean[] { false, true }) {
			ActivityController<InputTextActivity> input = open(main,
					back ? R.id.traResult_inputButton_id : R.id.textInputImageButton, "thank you ".repeat(12));
			assertTrue(showing(activity.getString(R.string.TextInputLimitTitle_en)));
			latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle(100);
			if (back) {
				// Back also returns the cut text, once the limit dialog has been confirmed.
				input.get().onBackPressed();
				leave(main, input);
			} else {
				submit(main, input);
			}
			// The next pass's input button does nothing until this pass's speech is over.
			View record = activity.findViewById(R.id.button_start_record);
			DeviceHost.waitUntil(() -> !text(activity, R.id.traResult_revLangText_id).isEmpty() && record.isEnabled());
			String cut = "thank you ".repeat(10).trim();
			assertEquals(cut, text(activity, R.id.traResult_orgLangText_id).trim());
			assertEquals("ありがとう".repeat(10), text(activity, R.id.traResult_traLangText_id));
			assertEquals(cut, text(activity, R.id.traResult_revLangText_id));
			assertEquals(View.VISIBLE, visibility(activity, R.id.translatedResultSuccessPage));
		}
	}

	@Test
	public void playButtonReplaysEachAudioFormat() throws Exception {
		List<byte[]> played = new ArrayList<>();
		// Records the bytes of every AudioTrack write, for all formats.
		ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.add(data));
		ActivityController<VoiceTra> main = DeviceHost.launchAgreed();
		int pencil = R.id.textInputImageButton;
		for (AudioFormat format : AudioFormat.values()) {
			mServer.setSynthesisFormat(format);
			translate(main, pencil, "thank you");
			// After the first translation the result page is showing, so later passes type through
			// its own input button.
			pencil = R.id.traResult_inputButton_id;
			played.clear();
			main.get().findViewById(R.id.traResult_playButton_id).performClick();
			View record = main.get().findViewById(R.id.button_start_record);
			DeviceHost.waitUntil(() -> !played.isEmpty() && record.isEnabled());
			// "ありがとう" synthesizes to 0.5 s of 16 kHz 16-bit sound.
			assertEquals(format.name(), 16000, played.get(0).length);
		}
	}

	@Test
	public void failuresShowTheirMessages() throws Exception {
		ActivityController<VoiceTra> main = DeviceHost.launchAgreed();
		VoiceTra activity = main.get();
		// Recording reads this buffer as its microphone input.
		DeviceHost.sMicrophone = new byte[3200];
		View recording = activity.findViewById(R.id.recordingDisp);
		// The button is clicked again on each check until the recording view shows, since a single
		// click may come too early.
		DeviceHost.waitUntil(() -> {
			activity.findViewById(R.id.button_start_record).performClick();
			return recording.getVisibility() == View.VISIBLE;
		});
		DeviceHost.pass(1000);
		// Stopping after 1 s of this input ends on the full error page.
		activity.findViewById(R.id.recStopButton_id).performClick();
		DeviceHost.waitUntil(() -> visibility(activity, R.id.translatedProcessFailedPage) == View.VISIBLE
				&& !latestDialog().isShowing());
		assertEquals(activity.getString(R.string.FullErrorTitle_en), text(activity, R.id.translatedProcessFailedTitle));

		submit(main, open(main, R.id.translateProcessFailed_input_id, "thank you"));
		// The negative button of the progress dialog cancels the exchange.
		latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// A synthesis that arrives before the cancel still plays, and the input button does nothing
		// until it ends.
		View record = activity.findViewById(R.id.button_start_record);
		DeviceHost.waitUntil(() -> !latestDialog().isShowing() && record.isEnabled());
		assertEquals(View.VISIBLE, visibility(activity, R.id.translatedProcessFailedPage));
		assertEquals(activity.getString(R.string.CancelMessage_en), text(activity, R.id.translatedProcessFailedTitle));

		// Error replies also use up the one server, so the server error dialog shows as well.
		mServer.setErrorServices("MT");
		submit(main, open(main, R.id.translateProcessFailed_input_id, "thank you"));
		String failed = activity.getString(R.string.TransErrorMessage_en);
		// Waits for the translation error text, then checks the back-translation error.
		DeviceHost.waitUntil(() -> failed.equals(text(activity, R.id.traResult_traLangText_id)));
		assertEquals(activity.getString(R.string.RevTransErrorMessage_en), text(activity, R.id.traResult_revLangText_id));

		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the check that runs within the next 5 s shows the no-network
		// dialog.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		idle(5000);
		DeviceHost.waitUntil(() -> showing(activity.getString(R.string.NoNetworkTitle_en)));
	}

	/**
	 * A single event at (10, 10) in the view, with the down time equal to the event time.
	 */
	private static void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}

	/**
	 * Two taps of 50 ms each, 100 ms apart. The 500 ms at the end lets the gesture finish before
	 * the height is read.
	 */
	private static void doubleTap(View view) {
		for (int i = 0; i < 2; i++) {
			touch(view, MotionEvent.ACTION_DOWN);
			idle(50);
			touch(view, MotionEvent.ACTION_UP);
			idle(100);
		}
		idle(500);
	}

	@Test
	public void resultPageSwitchesEnlargesAndCopies() throws Exception {
		ActivityController<VoiceTra> main = DeviceHost.launchAgreed();
		VoiceTra activity = main.get();
		translate(main, R.id.textInputImageButton, "thank you");

		View box = activity.findViewById(R.id.traInputDisp);
		// The box's normal height. Each double tap toggles between this and the enlarged size.
		int fit = box.getHeight();
		doubleTap(box);
		int enlarged = box.getHeight();
		assertTrue(enlarged > fit);
		doubleTap(box);
		assertTrue(box.getHeight() < enlarged);

		ViewGroup copyLayer = activity.findViewById(R.id.add_button);
		// A 1 s press shows the copy layer, and its first child is the copy button.
		touch(box, MotionEvent.ACTION_DOWN);
		idle(1000);
		touch(box, MotionEvent.ACTION_UP);
		copyLayer.getChildAt(0).performClick();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("ありがとう", String.valueOf(clipboard.getText()));
		// Copying removes the layer's buttons.
		assertEquals(0, copyLayer.getChildCount());

		// Swapping the pair also hides the previous result.
		activity.findViewById(R.id.changeLang_button_id).performClick();
		assertEquals("Japanese", text(activity, R.id.tv_left_language));
		assertEquals("English", text(activity, R.id.tv_right_language));
		assertEquals(View.INVISIBLE, visibility(activity, R.id.translatedResultSuccessPage));
	}

	@Test
	public void demoModeSwapsThePairAfterEachExchange() throws Exception {
		ActivityController<VoiceTra> main = DeviceHost.launchAgreed();
		VoiceTra activity = main.get();
		// The preference is set after launch and takes effect at the next exchange.
		setPreference("sp_DemoMode", true);
		translate(main, R.id.textInputImageButton, "thank you");
		assertEquals("Japanese", text(activity, R.id.tv_left_language));
		assertEquals(View.VISIBLE, visibility(activity, R.id.translatedResultSuccessPage));
		// The pair was swapped after the first exchange, so Japanese input now translates to
		// English, and the bar swaps back.
		translate(main, R.id.traResult_inputButton_id, "ありがとう");
		assertEquals("thank you", text(activity, R.id.traResult_traLangText_id));
		assertEquals("English", text(activity, R.id.tv_left_language));
	}

	@Test
	public void bandwidthControlAsksTheServerWhileIdle() throws Exception {
		ActivityController<VoiceTra> main = DeviceHost.launchAgreed();
		// With bandwidth control off, 6 s pass without a single request.
		idle(6000);
		assertEquals(0, mServer.getBandwidthRequestCount());
		setPreference("sp_BandWidthContl", true);
		idle(5000);
		DeviceHost.waitUntil(() -> mServer.getBandwidthRequestCount() > 0);
		// The counted refresh ends, and posts its next check, before the pause.
		CountDownLatch refreshed = new CountDownLatch(1);
		// await returns once the task queued behind the refresh has run.
		AbstractVoiceTraActivity.sBandwidthControlThread.execute(refreshed::countDown);
		refreshed.await();

		// Paused and resumed, the screen keeps one check going, not two. The new one meets the
		// routing update's dialog and waits 5 s, where a check left from before the pause would
		// ask every second.
		main.pause().resume();
		int before = mServer.getBandwidthRequestCount();
		// Each step idles 1 s and sleeps 300 ms of real time, so requests made off the main thread
		// can arrive. A check asking every second would make about five, which fails the bound of
		// fewer than four.
		for (int i = 0; i < 5; i++) {
			idle(1000);
			Thread.sleep(300);
		}
		assertTrue(mServer.getBandwidthRequestCount() - before < 4);
	}

	@Test
	public void playbackEndsWithItsCallbackAndStopReleasesTheTrack() throws Exception {
		List<String> completions = new ArrayList<>();
		// The callback counts finished playbacks.
		PlaySound mp3 = new PlaySound(() -> completions.add("mp3"));
		// A result.mp3 that can't be played still ends the playback.
		mp3.startMP3();
		idle(0);
		assertEquals(1, completions.size());
		assertFalse(mp3.getPlaying());
		// Registers a 500 ms file at result.mp3 under external storage, so the second start
		// actually plays.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Environment.getExternalStorageDirectory().getPath()
				+ "/result.mp3"), new ShadowMediaPlayer.MediaInfo(500, 0));
		mp3.startMP3();
		assertTrue(mp3.getPlaying());
		// Idling 1 s outlasts the 500 ms file, so playback completes and the callback runs a
		// second time.
		idle(1000);
		assertEquals(2, completions.size());
		assertFalse(mp3.getPlaying());

		List<AudioTrack> tracks = new ArrayList<>();
		ShadowAudioTrack.addAudioDataListener((track, data, format) -> tracks.add(track));
		// A wave player with no callback.
		PlaySound wave = new PlaySound(null);
		wave.setWave(DeviceHost.tone(1));
		wave.start();
		wave.stop();
		// stop right after start leaves the track uninitialized, meaning it was released.
		assertEquals(AudioTrack.STATE_UNINITIALIZED, tracks.get(0).getState());
	}
}
