/*
 * Builds a device model string from Build.MODEL: every listed delete code is stripped out and the
 * connector is put in front, while the shorter overloads fall back to the default connector and
 * delete list.
 */
package com.zenrotro.multi;

import android.os.Build;

public class Information {
	
	/* 機種名出力の際に使うセパレータ */
	public static final String DEFAULT_CONNECTOR = "-";
	
	/* 機種名出力時に削除する文字データ */
	public static final String[] DEFAULT_DELETECODE = {"/","\\", "?", "*", ":", "|", "\"", "<", ">", ".", "_", " ", DEFAULT_CONNECTOR};
	
	// 機種名から削除文字を除去し、先頭にconnectorを付けて返す
	public static String getModelName(String sConnector, String[] sDeleteCode){
		String sModelName = Build.MODEL;

		// sDeleteCodeの入っているデータは除去
		for (int i = 0; i < sDeleteCode.length; i++) {
			// The backslash makes each code match literally in the regex, so "." or "*" match only
			// themselves; with the defaults, model "SC-02F" becomes "-SC02F".
			String sDeletePattern = "\\" + sDeleteCode[i];
			sModelName = sModelName.replaceAll(sDeletePattern, "");
		}
		return sConnector + sModelName;
	}
	
	/*
	 * connector のみを受け付ける
	 */
	public static String getModelName(String sConnector){
		return Information.getModelName(sConnector, DEFAULT_DELETECODE);
	}
	
	/*
	 * 引数のない、デフォルト
	 */
	public static String getModelName(){
		return  Information.getModelName(DEFAULT_CONNECTOR);
	}
}
