package com.zenrotro.multi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Properties;
import java.time.Duration;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part that a device does and Robolectric doesn't: the app's data folder, the
 * manifest's permissions granted as an install grants them, microphone sound with the periodic
 * notifications a device delivers every 1600 frames, and a playing AudioTrack that reaches its
 * end marker.
 */
public final class DeviceHost {

	/** 16 kHz 16-bit little-endian mono sound that the microphone hears, looped. */
	public static volatile byte[] sMicrophone = tone(1);

	private static final Set<AudioRecord> sNotified =
			Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<AudioRecord, Boolean>()));

	private DeviceHost() {
	}

	public static void install() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		sMicrophone = tone(1);
		// A fresh install: an empty data folder.
		File folder = new File("/data/data/" + app.getPackageName());
		File[] files = folder.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
		folder.mkdirs();
		PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
				PackageManager.GET_PERMISSIONS);
		shadowOf(app).grantPermissions(info.requestedPermissions);

		ShadowAudioRecord.setSourceProvider(record -> {
			if (sNotified.add(record)) {
				notifyPeriodically(record);
			}
			return new ShadowAudioRecord.AudioRecordSource() {
				private int mPosition;

				@Override
				public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
					byte[] sound = sMicrophone;
					for (int i = 0; i < size; i++) {
						data[offset + i] = sound[mPosition++ % sound.length];
					}
					return size;
				}
			};
		});
		ShadowAudioTrack.addAudioDataListener((track, data, format) -> reachEndMarker(track));
	}

	/** Puts Config.txt on external storage: the packaged one with the given "Key=value" lines. */
	public static void config(String... lines) throws Exception {
		Properties config = new Properties();
		config.load(RuntimeEnvironment.getApplication().getAssets().open("Config.txt"));
		for (String line : lines) {
			config.load(new StringReader(line));
		}
		File folder = new File(Environment.getExternalStorageDirectory(), "VoiceTra/Config");
		folder.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(folder, "Config.txt"))) {
			config.store(out, null);
		}
	}

	/** Starts the app from its launcher activity, through the splash, to the main screen. */
	public static ActivityController<VoiceTra> launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ActivityController<LoadingScreenActivity> splash =
				Robolectric.buildActivity(LoadingScreenActivity.class, launcher).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		Intent main = shadowOf(splash.get()).getNextStartedActivity();
		return Robolectric.buildActivity(VoiceTra.class, main).setup();
	}

	/** Starts as a user who has agreed to the terms, once the routing update is done. */
	public static ActivityController<VoiceTra> launchAgreed() throws InterruptedException {
		RuntimeEnvironment.getApplication().getSharedPreferences("VoiceTra", Context.MODE_PRIVATE)
				.edit().putBoolean("isFirstTime", false).commit();
		ActivityController<VoiceTra> main = launch();
		waitUntil(() -> !latestDialog().isShowing());
		return main;
	}

	public static AlertDialog latestDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	public static boolean showing(String title) {
		AlertDialog dialog = latestDialog();
		return dialog.isShowing() && title.equals(String.valueOf(shadowOf(dialog).getTitle()));
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Runs the main looper for the given real time, as a device would while the user waits. */
	public static void pass(long millis) throws InterruptedException {
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
	}

	/** Runs the main looper, while the app's threads work, until the condition holds. */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}

	/** A 440 Hz tone of the given seconds. */
	public static byte[] tone(double seconds) {
		byte[] sound = new byte[(int) (seconds * 16000) * 2];
		for (int i = 0; i < sound.length / 2; i++) {
			short sample = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000));
			sound[2 * i] = (byte) sample;
			sound[2 * i + 1] = (byte) (sample >> 8);
		}
		return sound;
	}

	private static void notifyPeriodically(final AudioRecord record) {
		Thread thread = new Thread(() -> {
			try {
				while (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
					Thread.sleep(100);
					postEvent(AudioRecord.class, record, 3); // NATIVE_EVENT_NEW_POS
				}
			} catch (Exception e) {
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	private static void reachEndMarker(final AudioTrack track) {
		Thread thread = new Thread(() -> {
			try {
				for (int i = 0; i < 500 && track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING; i++) {
					Thread.sleep(20);
				}
				postEvent(AudioTrack.class, track, 3); // NATIVE_EVENT_MARKER
			} catch (Exception e) {
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	private static void postEvent(Class<?> type, Object target, int what) throws Exception {
		Method post = type.getDeclaredMethod("postEventFromNative", Object.class, int.class, int.class,
				int.class, Object.class);
		post.setAccessible(true);
		post.invoke(null, new WeakReference<Object>(target), what, 0, 0, null);
	}
}
