/*
 * Holds one language row's icon resource id, label and enabled flag. The label cannot change after
 * construction, and the flag starts true.
 */
package com.zenrotro.multi;

/**
 * 言語リストの1行分（アイコン、表示名、選択可能かどうか）です。
 */
public class SelectLanguageItem {

	private int mIconResource;
	private String mText;
	private boolean mEnabled = true;

	public SelectLanguageItem(int iconResource, String text) {
		mIconResource = iconResource;
		mText = text;
	}

	public int getIconResource() {
		return mIconResource;
	}

	public void setIconResource(int iconResource) {
		mIconResource = iconResource;
	}

	public String getText() {
		return mText;
	}

	public boolean getEnabled() {
		return mEnabled;
	}

	public void setEnabled(boolean enabled) {
		mEnabled = enabled;
	}
}
