package com.zenrotro.multi;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.SpeechTranslationServer;

/**
 * Starts the app (README: mvn -q test -Dtest=StartApp): the stand-in server from stubs/ on
 * 127.0.0.1, routing pointed at it, and the launcher activity under Robolectric, through the
 * splash to the main screen, whose texts it prints.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		DeviceHost.install();
		SpeechTranslationServer server = SpeechTranslationServer.start(0);
		System.setProperty("ars.url", server.getRoutingUrl());
		try {
			VoiceTra main = DeviceHost.launch().get();
			System.out.println("Language bar: " + text(main, R.id.tv_left_language) + " -> "
					+ text(main, R.id.tv_right_language));
			System.out.println(text(main, R.id.helloTitle));
			System.out.println(text(main, R.id.helpMessage_id));
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				System.out.println("Dialog: " + shadowOf(dialog).getTitle());
			}
		} finally {
			server.stop();
		}
	}

	private static String text(VoiceTra activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
