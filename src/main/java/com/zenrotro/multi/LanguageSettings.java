/*
 * Holds the table of supported translation languages, which load() reads from a line-based
 * settings file before any query can return data. Each line containing '=' adds display names
 * keyed "myLang+otherLang" to two name maps. Each other line is a comma-separated behavior line
 * that adds a Behavior keyed by language code. Query methods read these maps and fall back to the
 * Behavior name when no display line matches. All maps keep insertion order, so code indexes and
 * display lists follow the order of lines in the file.
 */
package com.zenrotro.multi;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 翻訳エンジンでサポートしている言語のリストに関する情報です。
 */
public class LanguageSettings {

	private static final boolean LOCAL_LOGV = false;
	
	private static final String TAG = "voicetra4u.lang"; 

	/**
	 * The same name is looked up first in CONFIG_DIR and then among the app assets, so a file
	 * placed there takes the place of the bundled one.
	 */
	private static final String LANGUAGE_SETTING_FILE = "languageSettings.txt";
	
	/**
	 * Evaluated once, when the class is initialised, from the external storage root.
	 */
	private static final String CONFIG_DIR = 
			Environment.getExternalStorageDirectory().getPath() + "/VoiceTra/Config/";
	
	
	// このクラスはsingletonです
	private static final LanguageSettings INSTANCE = new LanguageSettings();
	
	/**
	 * Holds lower-case codes only; isRLMLanguage lower-cases its argument before the lookup, so
	 * "AR" also matches.
	 */
	private static final Set<String> RLM_LANGUAGE_CODES = new HashSet<String>();
	
	static {
		RLM_LANGUAGE_CODES.add("ar");
		RLM_LANGUAGE_CODES.add("ur");
	}
	
	
	// 言語コードと言語の振る舞いのマップ
	private Map<String, Behavior> mBehaviorMap = new LinkedHashMap<String, Behavior>();
	
	
	// アプリケーション言語から現在の言語表示への表
	private Map<String, String> mDisplayMap = new LinkedHashMap<String, String>();
	
	/**
	 * Uses the same keys as mDisplayMap but holds the second name of a display line, with each
	 * backslash-n in the file turned into a newline; getLanguageDisplayName reads it.
	 */
	private Map<String, String> mDisplayMap4LanguageBar = new LinkedHashMap<String, String>();
	
	
	// このクラスはsingletonですので、コンストラクタは公開しません
	private LanguageSettings() {
	}
	
	
	/**
	 * インスタンスを返します。
	 */
	public static LanguageSettings getInstance() {
		return INSTANCE;
	}
	
	
	/**
	 * 言語リストを読み込みます。
	 * 
	 * @param context コンテキスト
	 */
	public void load(Context context) {
		// Entries are only added or replaced, never cleared, so a second load merges into the
		// existing maps. An IOException, including a missing asset, ends reading silently and
		// keeps the lines already analyzed.
		try (BufferedReader br = open(context, LANGUAGE_SETTING_FILE)) {
			
			String line;
			while ((line = br.readLine()) != null) {
				analyze(line);
			}
		} catch (IOException e) {
		}
	}
	
	
	// ファイルを開きます
	private BufferedReader open(Context context, String fileName) throws IOException {
		BufferedReader r;
		
		File file = new File(CONFIG_DIR, fileName);
		if (file.exists()) {
			// FileReader decodes the file with the platform default charset.
			r = new BufferedReader(new FileReader(file));
		} else {
			AssetManager as = context.getAssets();
			InputStream is = as.open(fileName);
			r = new BufferedReader(new InputStreamReader(is));
		}
		
		return r;
	}
	
	
	// 行を分析して、言語リストに登録します
	private void analyze(String line) {
		
		// 空行、#、;で始まる行はコメントと見なして無視します
		if (line == null || line.trim().length() == 0 || line.matches("^[;#].*")) {
			return;
		}
		
		// Any '=' makes this a display line. For example, "en+ja=Japanese,Japa\nnese" stores
		// "Japanese" in mDisplayMap and a two-line name in mDisplayMap4LanguageBar, both under
		// "en+ja". Only the text between the first and any second '=' is used.
		if (line.contains("=")) {
			String[] displayValue = line.split("=");
			String key;
			if (displayValue[1].contains(",")) {
				
				String[] displayNames = displayValue[1].split(",");
				key = displayValue[0].trim();
				mDisplayMap.put(key, displayNames[0].trim());
				mDisplayMap4LanguageBar.put(key, displayNames[1].trim().replace("\\n", "\n"));
			} else {
				
				key = displayValue[0].trim();
				String value = displayValue[1].trim();
				mDisplayMap.put(key, value);
				mDisplayMap4LanguageBar.put(key, value);
			}
			
			
		} else {
			// Fields are read by position: code (0), speech input (1), text input (2), speech
			// synthesis (3), Asian flag (4), audio format name (5) and name (7). Lines with fewer
			// than eight fields are skipped.
			String[] elements = line.trim().split(",");
			
			if (8 <= elements.length) {
				Behavior behavior = new Behavior();
				
				String languageCode = elements[0].trim();
				behavior.mName = elements[7].trim();
				// A flag is true only for "true" in any letter case; any other text counts as
				// false.
				behavior.mCanSpeechInput = elements[1].trim().equalsIgnoreCase("true");
				behavior.mCanTextInput = elements[2].trim().equalsIgnoreCase("true");
				behavior.mCanSpeechSynthesis = elements[3].trim().equalsIgnoreCase("true");
				behavior.mIsAsianLanguage = elements[4].trim().equalsIgnoreCase("true");
				behavior.mAudioFormat = AudioFormat.valueOf(elements[5].trim());
				
				// A repeated code replaces the earlier Behavior but keeps its first position in
				// iteration order.
				mBehaviorMap.put(languageCode, behavior);
			}
		}
	}
	
	
	/**
	 * 使用可能な言語コードのコレクションを返します。
	 * 
	 * @return 使用可能な言語コードのコレクション
	 */
	public Set<String> getLanguageCodeCollection() {
		// The view is backed by the map, so codes added by a later load appear in it.
		return Collections.unmodifiableSet(mBehaviorMap.keySet());
	}
	
	
	/**
	 * サポートしている言語の表示名のコレクションを返します。
	 * 
	 * @return 表示名のコレクション
	 */
	public Collection<String> getLanguageDisplayCollection() {
		List<String> langList = new ArrayList<String>();
		String key;
		
		// The device code here is only ever "ja" or "en".
		String myLangCode = getDeviceLanguageCode();
		for (String languageCode : mBehaviorMap.keySet()) {
			
			// For example, device "ja" and code "en" give key "ja+en"; without that display line
			// the Behavior name is used. List positions match getLanguageCode indexes.
			key = myLangCode + "+" + languageCode;
			if (mDisplayMap.containsKey(key)) {
				langList.add(mDisplayMap.get(key));
			} else {
				langList.add(mBehaviorMap.get(languageCode).mName);
			}
		}
		
		return langList;
	}
	
	
	/**
	 * Returns the language-bar name for the pair, else the Behavior name of otherLang, or null
	 * when neither exists.
	 */
	public String getLanguageDisplayName(String myLang, String otherLang) {
		String languageName = null;
		String key = myLang + "+" + otherLang;
		if (mDisplayMap4LanguageBar.containsKey(key)) {
			
			languageName = mDisplayMap4LanguageBar.get(key);
		} else {
			if (!mBehaviorMap.containsKey(otherLang)) {
				
				return null;
			}
			
			languageName = mBehaviorMap.get(otherLang).mName;
		}
		
		return languageName;
	}
	
	
	/**
	 * 指定した順番に対応する言語コードを取得します。
	 * 順番はKeySetの取得順です。
	 * @param index 順番
	 * @return 言語コード。範囲外の場合はnull
	 */
	public String getLanguageCode(int index) {
		
		// Counts index down while walking codes in insertion order, so index 2 returns the third
		// code. A negative index or one at or past the size never reaches zero on a visited key,
		// so null is returned.
		Iterator<String> itr = mBehaviorMap.keySet().iterator();
		String languageCode = null;
		
		while (itr.hasNext()) {
			String code = itr.next();
			if (index-- == 0) {
				languageCode = code;
				break;
			}
		}
		
		return languageCode;
	}
	
	
	/**
	 * 言語コードを含んでいるかどうかを返します。
	 * 
	 * @param langCode 言語コード
	 * @return 使用可能な言語コードのコレクションに含んでいればtrue 
	 */
	public boolean containsLanguageCode(String langCode) {
		// The lookup is case-sensitive.
		return mBehaviorMap.keySet().contains(langCode);
	}
	
	
	/**
	 * 言語がテキスト入力可能かどうかを返します。
	 * @param languageCode 対象の言語
	 * @return テキスト入力可能であればtrue 
	 */
	public boolean isAbleToTextInput(String languageCode) {
		
		// An unregistered code, including null, yields false instead of failing.
		if (!mBehaviorMap.containsKey(languageCode)) {
			return false;
		}
		
		Behavior behavior = mBehaviorMap.get(languageCode);
		return behavior.mCanTextInput;
	}
	
	
	/**
	 * 言語が音声入力可能かどうかを返します。
	 * @param languageCode 対象の言語
	 * @return 音声入力可能であればtrue 
	 */
	public boolean isAbleToSpeechInput(String languageCode) {
		
		if (!mBehaviorMap.containsKey(languageCode)) {
			return false;
		}
		
		Behavior behavior = mBehaviorMap.get(languageCode);
		return behavior.mCanSpeechInput;
	}
	
	
	/**
	 * 言語が音声合成可能かどうかを返します。
	 * @param languageCode 対象の言語
	 * @return 音声合成可能であればtrue 
	 */
	public boolean isAbleToSpeechSynthesis(String languageCode) {
		
		if (!mBehaviorMap.containsKey(languageCode)) {
			return false;
		}
		
		Behavior behavior = mBehaviorMap.get(languageCode);
		return behavior.mCanSpeechSynthesis;
	}
	
	
	/**
	 * 2つの言語コード間で翻訳可能かどうかを取得します。
	 * 
	 * @param orgLangCode 原言語
	 * @param traLangCode 翻訳語言語
	 * @return 可能であればtrue。原言語と翻訳語が異なっており、原言語の言語コードがLanguageSettingsに登録されていることが必要です。
	 */
	public boolean isAbleToTranslate(String orgLangCode, String traLangCode) {
		
		// Equality ignores case, but the registration check is case-sensitive, and the target code
		// is never looked up, so any non-null, different target passes.
		if (orgLangCode == null || traLangCode == null || orgLangCode.equalsIgnoreCase(traLangCode)) {
			return false;
		} else if (!mBehaviorMap.containsKey(orgLangCode)) {
			return false;
		}
		
		return true;
	}
	
	
	/**
	 * 言語に対する音声認識の送信フォーマットを返します。
	 * 
	 * @param languageCode 言語
	 * @return 送信フォーマット
	 */
	public AudioFormat getAudioFormatForRecognition(String languageCode) {
		
		// Codes without a behavior line get ADPCM.
		return mBehaviorMap.containsKey(languageCode) ? mBehaviorMap.get(languageCode).mAudioFormat : AudioFormat.ADPCM;
	}
	
	
	/**
	 * デバイスの言語コードを返します。
	 * デバイスのロケールが日本以外の場合はenを返します。
	 * 
	 * @return デバイスの言語コード
	 */
	public String getDeviceLanguageCode() {
		Locale locale = Locale.getDefault();
		
		String myLanguage = Locale.ENGLISH.getLanguage();
		// Only a default locale equal to Locale.JAPAN (language ja, country JP) gives "ja"; a
		// default of "ja" with no country gives "en".
		if (Locale.JAPAN.equals(locale)){
			myLanguage  = Locale.JAPAN.getLanguage();
		}
		return myLanguage;
	}
	
	
	/**
	 * 言語リストにある各アイテムの言語や形式を定義しています。
	 */
	private static class Behavior {

		/**
		 * Filled by analyze from the comma positions of one behavior line.
		 */
		public String mName;
		public boolean mCanTextInput;
		public boolean mCanSpeechInput;
		public boolean mCanSpeechSynthesis;
		public AudioFormat mAudioFormat;
		public boolean mIsAsianLanguage;
		
		
		@Override
		public String toString() {
			return "Behavior [mName=" + mName + ", mCanTextInput=" + mCanTextInput
				+ ", mCanSpeechInput=" + mCanSpeechInput + ", mCanSpeechSynthesis="
				+ mCanSpeechSynthesis + ", mAudioFormat=" + mAudioFormat
				+ ", mIsAsianLanguage=" + mIsAsianLanguage + "]";
		}



	}


	/**
	 * languageCode must be non-null, because it is lower-cased before the lookup.
	 */
	public boolean isRLMLanguage(String languageCode) {
		return RLM_LANGUAGE_CODES.contains(languageCode.toLowerCase());
	}
	
	/**
	 * Looks for a drawable named "<myLocale>_<targetLocale>" after both codes pass through
	 * ResourceUtil.getLocaleIdentifier; a result of 0 means not found. For example, "en-US" is
	 * treated as "en". When nothing is found under a non-English prefix, the English prefix is
	 * tried. If that fails too, drawableStringId is returned unchanged.
	 */
	public int getDrawableId(int drawableStringId, String myLanguage, String targetLanguage) {
		// デバイスの言語が英語の場合には国に関係なくenとして扱う
		String myLocale = myLanguage.startsWith("en") ? "en" : myLanguage;
		
		myLocale = ResourceUtil.getLocaleIdentifier(myLocale);
		String targetLocale = ResourceUtil.getLocaleIdentifier(targetLanguage);

		int drawableId = ResourceUtil.getDrawableId(myLocale + "_" + targetLocale);
		if (drawableId == 0) {

			// 見つからない場合は英語の画像を探します
			if (!myLocale.equals("en")) {
				// getLocaleIdentifier(null) yields "en", so the retry uses the English-prefixed
				// name.
				myLocale = ResourceUtil.getLocaleIdentifier(null);
				
				int nextDrawableId = ResourceUtil.getDrawableId(myLocale + "_" + targetLocale);
				if (nextDrawableId != 0) {
					drawableStringId = nextDrawableId;
				}
			}
		} else {
			drawableStringId = drawableId;
		}
		
		return drawableStringId;
	}
}
