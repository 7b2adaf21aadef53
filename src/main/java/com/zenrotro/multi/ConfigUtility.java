package com.zenrotro.multi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Configuration file acquisition.
 * 
 *Usage: new ConfigUtility(con).load();
 */
public class ConfigUtility {

	private static final boolean DEBUG = false;

	// Config file directory
	private final String CONFIG_DIR = Environment.getExternalStorageDirectory()
			.getPath() + "/VoiceTra/Config/"; // No I18N

	// Setting file.
	private final File SD_CONFIGFILE = new File(CONFIG_DIR + "Config.txt"); // No I18N

	// Property object
	private Properties prop = null;

	// Application context
	public Context con = null;

	public ConfigUtility(Context context) {
		con = context;
	}

	//
	// Read only
	//
	public void load() {
		// The file contents are set to SharePrefrences at reading time.
		try {
			// loadConfig must fill prop before setDataToSharedPreferences reads it. Any failure,
			// including a missing asset, is swallowed. The editor commits only at its end, so a
			// failure midway writes nothing and the preferences stay as they were.
			loadConfig();
			setDataToSharedPreferences();
		} catch (Exception e) {
		}
	}

	//
	// Reread and write
	//
	public void saveConfig() {
		try {
			// The file is re-read first so that keys not written below, such as colors, limits and
			// UseUDID, survive in the stored file. When no file exists yet, the asset's contents
			// are copied out along with these values.
			loadConfig();
			SharedPreferences pref = con.getSharedPreferences("VoiceTra", Context.MODE_PRIVATE);

			if (pref.getBoolean("sp_AutoSS", true)) {
				prop.setProperty("AutomaticSS", "ON");// No I18N
			} else {
				prop.setProperty("AutomaticSS", "OFF");// No I18N
			}

			if (pref.getBoolean("sp_DemoMode", false)) {
				prop.setProperty("DemoMode", "ON");// No I18N
			} else {
				prop.setProperty("DemoMode", "OFF");// No I18N
			}

			if (pref.getBoolean("sp_BandWidthContl", true)) {
				prop.setProperty("BandControl", "ON");// No I18N
			} else {
				prop.setProperty("BandControl", "OFF");// No I18N
			}

			// Vibration at the start of recognition processing
			if (pref.getBoolean("sp_startVibration", true)) {
				prop.setProperty("StartVibration", "ON");// No I18N
			} else {
				prop.setProperty("StartVibration", "OFF");// No I18N
			}

			// Packet division and sending
			if (!pref.getString("sp_DividRecog", "16k").equals("OFF")) {// No I18N
				prop.setProperty("DividedSending", "ON");// No I18N
				prop.setProperty("MinSRPacketSize", pref.getString("sp_DividRecog", "16k"));// No I18N
			} else {
				prop.setProperty("DividedSending", "OFF");// No I18N
			}

			prop.setProperty("SrSignalFormat", pref.getString("sp_SrSegment", "ADPCM"));// No I18N
			prop.setProperty("SsSignalFormat", pref.getString("sp_SsSegment", "ADPCM"));// No I18N

			// mkdirs creates Config/ and any missing parents under external storage.
			File file = new File(CONFIG_DIR);
			if (!file.exists()) {
				file.mkdirs();
			}

			// Only IOException is caught here, so other runtime exceptions reach the caller.
			try (FileOutputStream out = new FileOutputStream(SD_CONFIGFILE)) {
				prop.store(out, null);
			}
		} catch (IOException e) {

		}
	}

	//
	// Read
	//
	private void loadConfig() throws IOException {
		// A config file on external storage takes precedence over the bundled asset. The asset is
		// read only when that file is absent.
		if (SD_CONFIGFILE.exists()) {
			setConfigFromSDFile();
		} else {
			setConfigFromAssetsFile();
		}
	}

	//
	// Obtained from SD
	//
	private void setConfigFromSDFile() throws IOException {
		try (InputStream in = new FileInputStream(SD_CONFIGFILE)) {
			prop = new Properties();
			prop.load(in);
		}
	}

	//
	// When you cannot get from SD, Assets are got from the folder.
	//
	private void setConfigFromAssetsFile() throws IOException {
		// The asset is opened through VoiceTra.sCurrentActivity, not con, so that activity must be
		// set before this runs.
		try (InputStream in = VoiceTra.sCurrentActivity.getAssets().open("Config.txt")) {// No I18N
			prop = new Properties();
			prop.load(in);
		}
	}

	/**
	 * Sets to the SharePrefrences object.
	 */
	private void setDataToSharedPreferences() {
		SharedPreferences pref = con.getSharedPreferences("VoiceTra", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		// Each ON/OFF switch below matches case-sensitively. Any other text, like a missing key,
		// yields the default.
		String autoSS = prop.getProperty("AutomaticSS", "ON");// No I18N
		if (autoSS.equals("ON")) {
			editor.putBoolean("sp_AutoSS", true);
		} else if (autoSS.equals("OFF")) {
			editor.putBoolean("sp_AutoSS", false);
		} else {
			// Default value
			editor.putBoolean("sp_AutoSS", true);
		}

		String demoMode = prop.getProperty("DemoMode", "OFF");// No I18N
		if (demoMode.equals("ON")) {
			editor.putBoolean("sp_DemoMode", true);
		} else if (demoMode.equals("OFF")) {
			editor.putBoolean("sp_DemoMode", false);
		} else {
			// Default value
			editor.putBoolean("sp_DemoMode", false);
		}

		String bandControl = prop.getProperty("BandControl", "ON");// No I18N
		if (bandControl.equals("ON")) {
			editor.putBoolean("sp_BandWidthContl", true);
		} else if (bandControl.equals("OFF")) {
			editor.putBoolean("sp_BandWidthContl", false);
		} else {
			// Default value
			editor.putBoolean("sp_BandWidthContl", true);
		}

		// Vibration at the start of recognition processing
		String startVibration = prop.getProperty("StartVibration", "ON");// No I18N
		if (startVibration.equals("ON")) {
			editor.putBoolean("sp_startVibration", true);
		} else if (startVibration.equals("OFF")) {
			editor.putBoolean("sp_startVibration", false);
		} else {
			// Default value
			editor.putBoolean("sp_startVibration", true);
		}

		// Packet division and sending
		String dividedSending = prop.getProperty("DividedSending", "ON");// No I18N
		if (dividedSending.equals("ON")) {// No I18N
			// Only the five listed sizes are accepted, and anything else, such as "12k" or "16K",
			// becomes "16k". "OFF" is stored in the same key, which matches the check in
			// saveConfig.
			String minSRPacketSize = prop.getProperty("MinSRPacketSize", "16k");// No I18N
			if (minSRPacketSize.equals("4k")) {
				editor.putString("sp_DividRecog", "4k");// No I18N
			} else if (minSRPacketSize.equals("8k")) {
				editor.putString("sp_DividRecog", "8k");// No I18N
			} else if (minSRPacketSize.equals("16k")) {
				editor.putString("sp_DividRecog", "16k");// No I18N
			} else if (minSRPacketSize.equals("32k")) {
				editor.putString("sp_DividRecog", "32k");// No I18N
			} else if (minSRPacketSize.equals("64k")) {
				editor.putString("sp_DividRecog", "64k");// No I18N
			} else {
				// Default value
				editor.putString("sp_DividRecog", "16k");// No I18N
			}
		} else if (dividedSending.equals("OFF")) {
			editor.putString("sp_DividRecog", "OFF");// No I18N
		} else {
			// Default value
			editor.putString("sp_DividRecog", "16k");// No I18N
		}

		// Voice recognition signal format
		AudioFormat srSignalFormat = readAudioFormatProperty("SrSignalFormat");// No I18N
		// readAudioFormatProperty returns null for an unknown description, such as the "PCM" that
		// the settings screen saves. RAW_PCM is used then, just as when the key is missing, and is
		// stored as that screen and ServerUtility name it, "PCM".
		if (srSignalFormat != null && srSignalFormat != AudioFormat.RAW_PCM) {
			editor.putString("sp_SrSegment", srSignalFormat.getDescription());
		} else {
			editor.putString("sp_SrSegment", "PCM");// No I18N
		}

		// Speech synthesis signal format
		AudioFormat ssSignalFormat = readAudioFormatProperty("SsSignalFormat");// No I18N
		if (ssSignalFormat != null && ssSignalFormat != AudioFormat.RAW_PCM) {
			editor.putString("sp_SsSegment", ssSignalFormat.getDescription());
		} else {
			editor.putString("sp_SsSegment", "PCM");// No I18N
		}

		// Recording time limit. Unit: second
		String recordingLimitSecond = prop.getProperty("RecordingLimitSecond", "10000");// No I18N
		// Negative values and unparseable text fall back to the default, including numbers beyond
		// int range such as "9999999999". 0 is kept.
		try {
			int value = Integer.parseInt(recordingLimitSecond);

			if (value >= 0) {
				editor.putInt("sp_RecTimeNum", value);
			} else {
				// Default value
				editor.putInt("sp_RecTimeNum", 10000);
			}
		} catch (Exception e) {
			// Default value
			editor.putInt("sp_RecTimeNum", 10000);
		}

		// Total usage
		String totalUsage = prop.getProperty("TotalUsage", "1000");// No I18N
		try {
			int value = Integer.parseInt(totalUsage);

			if (value >= 0) {
				// This key contains a space, so readers must use exactly "sp_Times
				// RemainingLimit".
				editor.putInt("sp_Times RemainingLimit", value);
			} else {
				// Default value
				editor.putInt("sp_Times RemainingLimit", 1000);
			}
		} catch (Exception e) {
			// Default value
			editor.putInt("sp_Times RemainingLimit", 1000);
		}

		// History capacity
		String historyCapacity = prop.getProperty("HistoryCapacity", "500");// No I18N
		try {
			int value = Integer.parseInt(historyCapacity);

			if (value >= 0) {
				editor.putInt("sp_historyNum", value);
			} else {
				// Default value
				editor.putInt("sp_historyNum", 500);
			}
		} catch (NumberFormatException e) {
			// Default value
			editor.putInt("sp_historyNum", 500);
		}

		// Maximum survival time
		String maxLifeSpan = prop.getProperty("MaxLifeSpan", "30");// No I18N
		try {
			int value = Integer.parseInt(maxLifeSpan);

			if (value >= 0) {
				editor.putInt("sp_MaxLifeSpan", value);
			} else {
				// Default value
				editor.putInt("sp_MaxLifeSpan", 30);
			}
		} catch (NumberFormatException e) {
			// Default value
			editor.putInt("sp_MaxLifeSpan", 30);
		}

		// Unique ID
		String useUDID = prop.getProperty("UseUDID", "ON");// No I18N
		if (useUDID.equals("ON")) {// No I18N
			editor.putBoolean("sp_UseUDID", true);
		} else if (useUDID.equals("OFF")) {// No I18N
			editor.putBoolean("sp_UseUDID", false);
		} else {
			// Default value
			editor.putBoolean("sp_UseUDID", true);
		}

		// Hash
		String useHash = prop.getProperty("UseHash", "ON");// No I18N
		if (useHash.equals("ON")) {// No I18N
			editor.putBoolean("sp_UseHash", true);
		} else if (useHash.equals("OFF")) {// No I18N
			editor.putBoolean("sp_UseHash", false);
		} else {
			// Default value
			editor.putBoolean("sp_UseHash", true);
		}

		// Remaining usage display presence
		String remainingUsageVisible = prop.getProperty("RemainingUsageVisible", "ON");// No I18N
		if (remainingUsageVisible.equals("ON")) {// No I18N
			editor.putBoolean("sp_RemainingUsageVisible", true);
		} else if (remainingUsageVisible.equals("OFF")) {// No I18N
			editor.putBoolean("sp_RemainingUsageVisible", false);
		} else {
			// Default value
			editor.putBoolean("sp_RemainingUsageVisible", true);
		}

		// Character color of speech region when speech recognition starts and on finger press
		String headerLanguageTextEnabledColor = prop.getProperty("HeaderLanguageText_enabledColor", "White");// No I18N
		// Color strings are copied unchecked. They are checked only when ColorCustomUtility
		// applies them, and it falls back to its own default on unparseable values.
		editor.putString("sp_HeaderLanguageText_enabledColor", headerLanguageTextEnabledColor);

		// Character color of speech region when speech recognition stops
		String headerLanguageTextDisabledColor = prop.getProperty("HeaderLanguageText_disabledColor", "Gray");// No I18N
		editor.putString("sp_HeaderLanguageText_disabledColor", headerLanguageTextDisabledColor);

		// Label color of recognition results
		String recogViewLabelNormalColor = prop.getProperty("RecogViewLabel_NormalColor", "Green"); // No I18N
		editor.putString("sp_RecogViewLabel_NormalColor", recogViewLabelNormalColor);

		// Label color of recognition speech region in text input mode
		String recogViewLabelTextEntryColor = prop.getProperty("RecogViewLabel_TextEntryModeColor", "Green"); // No I18N
		editor.putString("sp_RecogViewLabel_TextEntryModeColor", recogViewLabelTextEntryColor);

		// Character color of recognition results
		String recogViewResultTextNormalColor = prop.getProperty("RecogViewResultText_NormalColor", "White"); // No I18N
		editor.putString("sp_RecogViewResultText_NormalColor", recogViewResultTextNormalColor);

		// Character color of recognition speech region in text input mode
		String recogViewResultTextTextEntryColor = prop.getProperty("RecogViewResultText_TextEntryModeColor", "White"); // No I18N
		editor.putString("sp_RecogViewResultText_TextEntryModeColor", recogViewResultTextTextEntryColor);

		// Background color
		String recogViewBackgroundColor = prop.getProperty("RecogViewBackgroundColor", "77_77_77"); // No I18N
		editor.putString("sp_RecogViewBackgroundColor", recogViewBackgroundColor);

		// Label color of backward translation
		String revTransViewLabelColor = prop.getProperty("RevTransViewLabelColor", "Green"); // No I18N
		editor.putString("sp_RevTransViewLabelColor", revTransViewLabelColor);

		// Character color of backward translation
		String revTransViewTextColor = prop.getProperty("RevTransViewTextColor", "White"); // No I18N
		editor.putString("sp_RevTransViewTextColor", revTransViewTextColor);

		// Background color
		String revTransViewBackgroundColor = prop.getProperty("RevTransViewBackgroundColor", ""); // No I18N
		// This defaults to an empty string, which ColorCustomUtility cannot parse, so the
		// reverse-translation background ends up DarkGray.
		editor.putString("sp_RevTransViewBackgroundColor", revTransViewBackgroundColor);

		// Label color of translation
		String transViewLabelColor = prop.getProperty("TransViewLabelColor", "Orange"); // No I18N
		editor.putString("sp_TransViewLabelColor", transViewLabelColor);

		// Character color of translation
		String transViewTextColor = prop.getProperty("TransViewTextColor", "White"); // No I18N
		editor.putString("sp_TransViewTextColor", transViewTextColor);

		// Background color
		String transViewBackgroundColor = prop.getProperty("TransViewBackgroundColor", "Green"); // No I18N
		// This "Green" overrides the "1_67_36" that ColorCustomUtility uses only when the key is
		// absent.
		editor.putString("sp_TransViewBackgroundColor", transViewBackgroundColor);

		// Character color of version
		String versionTextColor = prop.getProperty("VersionTextColor", "White"); // No I18N
		editor.putString("sp_VersionTextColor", versionTextColor);

		// Character color of help
		String helpTextColor = prop.getProperty("HelpTextColor", "219_191_133"); // No I18N
		editor.putString("sp_HelpTextColor", helpTextColor);

		// Character color of “Usage remaining :”
		String timesRemainingTextColor = prop.getProperty("TimesRemainingTextColor", "Yellow"); // No I18N
		editor.putString("sp_TimesRemainingTextColor", timesRemainingTextColor);

		// Times remaining character color
		String timesRemainingNumberColor = prop.getProperty("TimesRemainingNumberColor", "White"); // No I18N
		editor.putString("sp_TimesRemainingNumberColor", timesRemainingNumberColor);

		// Source language gender
		String orgGender = pref.getString("sp_LangGender1", "Unknown");
		// The existing value is read and written back, so "Unknown" is written only when the key
		// is absent.
		editor.putString("sp_LangGender1", orgGender);

		// Target language gender
		String traGender = pref.getString("sp_LangGender2", "Unknown");
		editor.putString("sp_LangGender2", traGender);

		// commit writes synchronously, and all edits above take effect together. If an exception
		// occurs earlier, nothing is written.
		editor.commit();
	}

	private AudioFormat readAudioFormatProperty(String propertyName) {
		// A missing property defaults to RAW_PCM's description, so null comes back only for a
		// value that matches no AudioFormat description. Matching is exact and case-sensitive.
		String value = prop.getProperty(propertyName, AudioFormat.RAW_PCM.getDescription());

		for (AudioFormat audioFormat : AudioFormat.values()) {
			String desc = audioFormat.getDescription();

			if (desc.equals(value)) {
				return audioFormat;
			}
		}

		return null;
	}
}
