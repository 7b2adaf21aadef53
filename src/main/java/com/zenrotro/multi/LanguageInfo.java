/*
 * Holds static parallel arrays of language codes and display names, padded with blank entries at
 * both ends, and maps between names, codes and indexes. initialize() must run before any lookup,
 * and the lookups scan only the real entries between the padding.
 */
package com.zenrotro.multi;

import java.util.ArrayList;
import java.util.List;

public class LanguageInfo {
    private static final String TAG = "voicetra4u.lang_info";
    private static final boolean LOCAL_LOGV = false;

	private static String[] mLanguageDataList = null;										// 表示言語配列
    private static String[] mLanguageInitialData = null;									// 言語コード配列
	private static int mLanguageDataLastIndex = 0;											// 表示言語配列最大数(系言語配列最大数)
    public static final int BLANK_LANGUAGE_DATA_NUM = 2;
    public static final String LANGUAGE_CODE_SINHALA = "si";
    public static final String LANGUAGE_CODE_MYANMAR = "my";



    /**
     * Example: 3 languages give arrays of 7, with blanks at 0-1 and 5-6 and real entries at 2-4,
     * so mLanguageDataLastIndex is 7 - 2 - 1 = 4.
     */
    public static void initialize() {
        List<String> codeList = new ArrayList<String>();
        List<String> displayNameList = new ArrayList<String>();
        for (int i = 0; i < BLANK_LANGUAGE_DATA_NUM; i++) {
            codeList.add("");
            displayNameList.add("");
        }
        codeList.addAll(LanguageSettings.getInstance().getLanguageCodeCollection());
        displayNameList.addAll(LanguageSettings.getInstance().getLanguageDisplayCollection());
        for (int i = 0; i < BLANK_LANGUAGE_DATA_NUM; i++) {
            codeList.add("");
            displayNameList.add("");
        }
        mLanguageInitialData = codeList.toArray(new String[codeList.size()]);
        mLanguageDataList = displayNameList.toArray(new String[displayNameList.size()]);
        mLanguageDataLastIndex = mLanguageDataList.length - BLANK_LANGUAGE_DATA_NUM - 1;
    }
    
	/** 表示言語の配列最大数を返す
	 * @return int
	 */
	public static int getLanguageDataLastIndex() {
		return mLanguageDataLastIndex;
	}
	
	public static String[] getLanguageDataList() {
		return mLanguageDataList;
	}

	/** 言語文字を返す
	 * @param index インデックス番号
	 * @return String
	 */
	public static String getLanguageStrFromIndex(int index){
		// Negative indexes give an empty string; other indexes are not checked, and the padding
		// slots also hold empty strings.
		String languageText = "";
		//表示言語を返す
		if(index>=0) {
			languageText = mLanguageDataList[index];
		}
		return languageText;
	}
    
	/** 言語文字(表示言語)からインデックスを取得する
	 * @param language 言語文字
	 * @return int
	 */
	public static int getLanguageIndexFromStr(String language) {
		//表示言語からインデックスを返す
		//文字列の最後に"\n"が発生した場合、削除する
		if(language.indexOf("\n") >= 0) {
			// Every newline is stripped, not only a trailing one, before comparing.
			language = language.replace("\n","");
		}
		
		// Returns the first matching display-name index in 2..last, or -1 when none matches, so a
		// blank slot never matches.
		for(int i=BLANK_LANGUAGE_DATA_NUM; i <= mLanguageDataLastIndex; i++) {								// starts with normal language.
			if(mLanguageDataList[i].equals(language)) {
				return i;
			}
		}
		// 該当する文字列が見つからなかった時
		return -1;
	}
	
	/** 言語文字(初期値言語)を取得する
	 * @param language 言語文字
	 * @return String 初期値言語の言語文字を返す。
	 */
	public static String getInitialLanguageStr(String language) {
		//初期値言語を返す
		//文字列の最後に"\n"が発生した場合、削除する
		if(language.indexOf("\n") >= 0) {
			language = language.replace("\n","");
		}
		
		for(int i = LanguageInfo.BLANK_LANGUAGE_DATA_NUM; i <= mLanguageDataLastIndex; i++) {
			if(mLanguageDataList[i].equals(language)) {
				// Same scan as getLanguageIndexFromStr, but returns the code at the matching
				// index, or null.
				return mLanguageInitialData[i];
			}
		}
		// 該当する文字列が見つからなかった時
		return null;
	}
	
	public static int getInitialLanguageIndex(String language) {
		//初期値言語からインデックスを返す
		//文字列の最後に"\n"が発生した場合、削除する
		if(language.indexOf("\n") >= 0) {
			language = language.replace("\n","");
		}
		
		for(int i=LanguageInfo.BLANK_LANGUAGE_DATA_NUM; i <= mLanguageDataLastIndex; i++) {	// starts with normal language.
			// Matches against the code array instead and returns its index, or -1; the comparison
			// is case-sensitive.
			if(mLanguageInitialData[i].equals(language)) {
				return i;
			}
		}
		// 該当する文字列が見つからなかった時
		return -1;
	}
}
