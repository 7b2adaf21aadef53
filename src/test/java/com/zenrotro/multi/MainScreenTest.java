/*
 * Drives the app's main screen on Robolectric as a user would. DeviceHost supplies the data
 * folder, permissions, config and microphone sound, and a local SpeechTranslationServer answers
 * routing and translation requests through ars.url. The tests cover the terms dialog and routing
 * notices, divided and collective speech translation, a failing microphone and hands-free
 * recording driven by sensor events.
 */
package com.zenrotro.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zenrotro.multi.DeviceHost.latestDialog;
import static com.zenrotro.multi.DeviceHost.showing;
import static com.zenrotro.multi.DeviceHost.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import stub.SpeechTranslationServer;

/** The main screen's jobs, driven as a user drives them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private SpeechTranslationServer mServer;

	@Before
	public void setUp() throws Exception {
		// Install runs first, so each test starts with an empty data folder and the default
		// one-second tone.
		DeviceHost.install();
		mServer = SpeechTranslationServer.start(0);
		System.setProperty("ars.url", mServer.getRoutingUrl());
	}

	@After
	public void tearDown() {
		mServer.stop();
	}

	/**
	 * Idling after the click lets the dialog's handlers run before the test checks their effects.
	 */
	private static void agree(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void firstStartAsksForTermsThenUpdatesRouting() throws Exception {
		// The Red setting must reach the translation input area as exactly 0xffCC1111.
		DeviceHost.config("TransViewBackgroundColor=Red");
		ActivityController<VoiceTra> main = DeviceHost.launch();
		assertEquals(0xffCC1111, ((ColorDrawable) main.get().findViewById(R.id.traInputDisp).getBackground()).getColor());
		assertTrue(showing("Terms of use"));
		// A pause and resume must not dismiss the terms dialog before the user agrees.
		main.pause().resume();
		assertTrue(showing("Terms of use"));

		// The notice is set before agreeing, because the routing update that shows it follows the
		// agreement.
		mServer.setRoutingMessage("メンテナンス", "Maintenance tonight");
		agree(latestDialog());
		SharedPreferences sp = main.get().getSharedPreferences("VoiceTra", Context.MODE_PRIVATE);
		assertFalse(sp.getBoolean("isFirstTime", true));
		assertEquals("M", sp.getString("sp_IDType", null));
		DeviceHost.waitUntil(() -> showing("Notice"));
		assertEquals("Maintenance tonight", String.valueOf(shadowOf(latestDialog()).getMessage()));

		// OK acknowledges the message, so the next update shows it no more.
		agree(latestDialog());
		// The wait below passes only once a later dialog has appeared and closed, so the update on
		// resume ran without showing the acknowledged notice again.
		Dialog acknowledged = latestDialog();
		main.pause().resume();
		DeviceHost.waitUntil(() -> latestDialog() != acknowledged && !latestDialog().isShowing());

		// With the server gone, the update on resume fails and the English no-info-server error
		// title must show.
		mServer.stop();
		main.pause().resume();
		DeviceHost.waitUntil(() -> showing(main.get().getString(R.string.NoInfoServerErrorTitle_en)));
	}

	/** Taps the record button as soon as recording is available. */
	private static void record(VoiceTra activity) throws Exception {
		// The button is clicked repeatedly, because it may do nothing until recording becomes
		// available.
		View recording = activity.findViewById(R.id.recordingDisp);
		DeviceHost.waitUntil(() -> {
			activity.findViewById(R.id.button_start_record).performClick();
			return recording.getVisibility() == View.VISIBLE;
		});
	}

	@Test
	public void dividedSpeechTranslationFillsTheResultPage() throws Exception {
		List<byte[]> played = new ArrayList<>();
		// Collects each buffer written to an AudioTrack, so the test can see that the result was
		// also played.
		ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.add(data));
		VoiceTra activity = DeviceHost.launchAgreed().get();
		record(activity);
		// 1.5 s of real time lets the looped tone reach the recorder before the stop tap.
		DeviceHost.pass(1500);
		activity.findViewById(R.id.recStopButton_id).performClick();

		DeviceHost.waitUntil(() -> !text(activity, R.id.traResult_revLangText_id).isEmpty() && !played.isEmpty());
		assertTrue(text(activity, R.id.traResult_orgLangText_id).matches("I heard [0-9.]+ seconds of sound"));
		assertTrue(text(activity, R.id.traResult_traLangText_id).contains("聞きました"));
		assertTrue(text(activity, R.id.traResult_revLangText_id).contains("heard"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.translatedResultSuccessPage).getVisibility());
		// searchHistoryFrec must give 1 in its first slot for the recognised English sentence.
		assertTrue(activity.searchHistoryFrec("en", text(activity, R.id.traResult_orgLangText_id))[0] == 1);
	}

	@Test
	public void collectiveSpeechTranslationStopsAtTheTimeLimit() throws Exception {
		// With a limit of 1500 and divided sending off, recording must end by itself, with no stop
		// tap, at 1.x seconds.
		DeviceHost.config("DividedSending=OFF", "RecordingLimitSecond=1500");
		VoiceTra activity = DeviceHost.launchAgreed().get();
		record(activity);

		DeviceHost.waitUntil(() -> !text(activity, R.id.traResult_revLangText_id).isEmpty());
		assertTrue(text(activity, R.id.traResult_orgLangText_id).matches("I heard 1\\.[0-9] seconds of sound"));
	}

	@Test
	public void aMicrophoneThatFailsToStartGivesTheControlsBack() throws Exception {
		DeviceHost.config("DividedSending=OFF");
		VoiceTra activity = DeviceHost.launchAgreed().get();
		// Replacing the source provider after launch makes the next microphone source throw.
		ShadowAudioRecord.setSourceProvider(record -> {
			throw new IllegalStateException("microphone busy");
		});
		record(activity);
		shadowOf(Looper.getMainLooper()).idle();
		// After the failure, the indicator is hidden and the record button and language bar accept
		// input again.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.recordingDisp).getVisibility());
		assertTrue(activity.findViewById(R.id.button_start_record).isEnabled());
		assertTrue(activity.findViewById(R.id.LanguageBar).isClickable());
	}

	/**
	 * Idling after the event lets the app react before the next reading is sent.
	 */
	private static void sense(SensorManager sensors, Sensor sensor, float... values) {
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void handsFreeRecordsWhileTheDeviceLiesFaceDown() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
		shadowOf(proximity).setMaximumRange(5);
		shadowOf(sensors).addSensor(proximity);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		VoiceTra activity = DeviceHost.launchAgreed().get();
		View recording = activity.findViewById(R.id.recordingDisp);

		// Proximity 0 and a small z acceleration are sent until recording starts.
		DeviceHost.waitUntil(() -> {
			sense(sensors, proximity, 0);
			sense(sensors, accelerometer, 0, 0, 1);
			return recording.getVisibility() == View.VISIBLE;
		});
		DeviceHost.pass(1500);
		// A z reading of 9.8 must stop recording at once, and the 1.5 s recorded gives a 1.x
		// second result.
		sense(sensors, accelerometer, 0, 0, 9.8f);
		assertEquals(View.INVISIBLE, recording.getVisibility());
		DeviceHost.waitUntil(() -> !text(activity, R.id.traResult_revLangText_id).isEmpty());
		assertTrue(text(activity, R.id.traResult_orgLangText_id).matches("I heard 1\\.[0-9] seconds of sound"));
	}
}
