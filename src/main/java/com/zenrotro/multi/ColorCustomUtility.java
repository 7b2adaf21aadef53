package com.zenrotro.multi;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Color setting for main UI.
 * 
 */
public class ColorCustomUtility {

	private static final String TAG = "voicetra4u.color";
	private static final boolean LOCAL_LOGV = Consts.LOCAL_LOGV;

	private SharedPreferences mSharedPreferences;

	private TextView mOrgLangTitle;
	private TextView mTraLangTitle;

	private TextView mOrgTextTitle;
	private TextView mOrgText;
	private LinearLayout mOrgTextArea;

	private TextView mRevTextTitle;
	private TextView mRevText;
	private LinearLayout mRevTextArea;

	private TextView mTraTextTitle;
	private TextView mTraText;
	private LinearLayout mTraTextArea;

	private TextView mHelpTitle;
	private TextView mHelpMessage;
	private static final int Black = 0xff000000;
	private static final int DarkGray = 0xff303030;
	private static final int LightGray = 0xff888888;
	private static final int White = 0xffFFFFFF;
	private static final int Gray = 0xff444444;
	private static final int Red = 0xffCC1111;
	private static final int Green = 0xff338833;
	private static final int Blue = 0xff6495ED;
	private static final int Cyan = 0xff00ffff;
	private static final int Yellow = 0xffEFEFA8;
	private static final int Magenta = 0xffEC008C;
	private static final int Orange = 0xffff8c00;
	private static final int Purple = 0xffBA55D3;
	private static final int Brown = 0xffA0522D;
	private static final int Clear = 0x00ffffff;

	// Colors of non-selected words.
	protected static final int COLOR_OTHER_RESULT_DEFAULT = 0xFF7EBD8F;

	// The color of a word that is selected.
	protected static final int COLOR_OTHER_RESULT_SELECTED = 0xFF49A965;
	
	/**
	 * Common processing for color setting.
	 * 
	 * @param color
	 * @return
	 */
	private int getColorId(String color) {
		// 0 doubles as the "no match" result. Every caller treats 0 as unparseable and falls back
		// to its own default. No valid entry maps to 0, because Clear is 0x00FFFFFF and Color.rgb
		// always sets the alpha to 0xFF.
		int colorId = 0;

		if(color.equals("Black")) {
			colorId = Black;
		} else if(color.equals("DarkGray")) {
			colorId = DarkGray;
		} else if(color.equals("LightGray")) {
			colorId = LightGray;
		} else if(color.equals("White")) {
			colorId = White;
		} else if(color.equals("Gray")) {
			colorId = Gray;
		} else if(color.equals("Red")) {
			colorId = Red;
		} else if(color.equals("Green")) {
			colorId = Green;
		} else if(color.equals("Blue")) {
			colorId = Blue;
		} else if(color.equals("Cyan")) {
			colorId = Cyan;
		} else if(color.equals("Yellow")) {
			colorId = Yellow;
		} else if(color.equals("Magenta")) {
			colorId = Magenta;
		} else if(color.equals("Orange")) {
			colorId = Orange;
		} else if(color.equals("Purple")) {
			colorId = Purple;
		} else if(color.equals("Brown")) {
			colorId = Brown;
		} else if(color.equals("Clear")) {
			colorId = Clear;
		} else {
			// "000_000_000" ~ "255_255_255"
			colorId = convRGB2ColorID(color);
		}

		return colorId;
	}

	/**
	 * Applies the preference colors to the given views.
	 * 
	 * @param context
	 * @param arrayViews
	 */
	public void setColor(Context context, View[] arrayViews) {
		// This must run before any public setter, since they all read mSharedPreferences and the
		// view fields without a null check. It uses the same file name and mode as ConfigUtility,
		// which fills these keys.
		mSharedPreferences = context.getSharedPreferences("VoiceTra", Context.MODE_PRIVATE);

		setViewValue(arrayViews);
		setUIFromPreferences();
	}

	/**
	 * Preferences are read fresh on each call, so this can be re-run after settings change without
	 * passing the views again. setColor must have run once first.
	 */
	public void setUIFromPreferences() {
		// Language name
		setSourceAndTargetLanguageLabelColor();

		// Recognition result label 
		setRecognitionViewLabelColor();
		// Recognition result text
		setRecognitionViewResultTextColor();
		// Recognition result background
		setRecognitionViewBackgroundColor();

		// Reverse translation label
		setReverseTranslationViewLabelColor();
		// Reverse translation text
		setReverseTranslationViewTextColor();
		// Reverse translation background
		setReverseTranslationViewBackgroundColor();

		// Translation label
		setTranslationViewLabelColor();
		// Translation text
		setTranslationViewTextColor();
		// Translation background
		setTranslationViewBackgroundColor();

		// Current version dialog
		setVersionTextColor();
		// Help dialog
		setHelpTextColor();
	}

	/**
	 * Sets the color of source and target language label.
	 */
	public void setSourceAndTargetLanguageLabelColor() {
		// "defaultColor" skips the call entirely and leaves whatever color the view already has.
		// The same rule holds for every setter below.
		String colorString = mSharedPreferences.getString("sp_HeaderLanguageText_enabledColor", //No I18N
		"White");

		if (!colorString.equals("defaultColor")) { //No I18N
			int id = getColorId(colorString);
			if (id != 0) {
				mOrgLangTitle.setTextColor(id);
				mTraLangTitle.setTextColor(id);
			} else {
				mOrgLangTitle.setTextColor(White);
				mTraLangTitle.setTextColor(White);
			}

		}
	}
	
	/**
	 * Sets the disabled color of source and target language label.
	 */
	public void setHeaderLanguageTextDisabledColor() {
		// This writes the same two views as setSourceAndTargetLanguageLabelColor, so whichever ran
		// last decides the color. setUIFromPreferences applies only the enabled color.
		String colorString = mSharedPreferences.getString("sp_HeaderLanguageText_disabledColor", //No I18N
		"Gray");

		if (!colorString.equals("defaultColor")) { //No I18N
			int id = getColorId(colorString);
			if (id != 0) {
				mOrgLangTitle.setTextColor(id);
				mTraLangTitle.setTextColor(id);
			} else {
				mOrgLangTitle.setTextColor(Gray);
				mTraLangTitle.setTextColor(Gray);
			}

		}
	}

	/**
	 * Sets the recognition result label color.
	 */
	private void setRecognitionViewLabelColor() {
		String colorString = mSharedPreferences.getString("sp_RecogViewLabel_NormalColor", //No I18N
		"Green");

		if (!colorString.equals("defaultColor")) { //No I18N
			int id = getColorId(colorString);
			if (id != 0) {
				mOrgTextTitle.setTextColor(id);
			} else {
				mOrgTextTitle.setTextColor(Green);
			}

		}
	}

	/**
	 * Sets the recognition result text color.
	 */
	private void setRecognitionViewResultTextColor() {
		String colorString = mSharedPreferences.getString("sp_RecogViewResultText_NormalColor", //No I18N
		"White");

		if (!colorString.equals("defaultColor")) { //No I18N
			int id = getColorId(colorString);
			if (id != 0) {
				mOrgText.setTextColor(id);
			} else {
				mOrgText.setTextColor(White);
			}

		}
	}

	/**
	 * Sets the recognition result background color.
	 */
	private void setRecognitionViewBackgroundColor() {
		String colorString = mSharedPreferences.getString("sp_RecogViewBackgroundColor", //No I18N
		"77_77_77");

		if (!colorString.equals("defaultColor")) { //No I18N
			int id = getColorId(colorString);
			if (id != 0) {
				mOrgTextArea.setBackgroundColor(id);
			} else {
				// "77_77_77" parses to 0xFF4D4D4D.
				mOrgTextArea.setBackgroundColor(getColorId("77_77_77"));
			}

		}
	}

	/**
	 * Sets the reverse translation label color.
	 */
	private void setReverseTranslationViewLabelColor() {
		String colorString = mSharedPreferences.getString("sp_RevTransViewLabelColor", //No I18N
		"Green");

		if (!colorString.equals("defaultColor")) { //No I18N
			int id = getColorId(colorString);
			if (id != 0) {
				mRevTextTitle.setTextColor(id);
			} else {
				mRevTextTitle.setTextColor(getColorId("Green"));
			}

		}
	}

	/**
	 * Sets the reverse translation text color.
	 */
	private void setReverseTranslationViewTextColor() {
		String colorString = mSharedPreferences.getString("sp_RevTransViewTextColor", //No I18N
		"White");

		if (!colorString.equals("defaultColor")) { //No I18N
			int id = getColorId(colorString);
			if (id != 0) {
				mRevText.setTextColor(id);
			} else {
				mRevText.setTextColor(White);
			}

		}
	}

	/**
	 * Sets the reverse translation background color.
	 */
	private void setReverseTranslationViewBackgroundColor() {
		String colorString = mSharedPreferences.getString("sp_RevTransViewBackgroundColor", //No I18N
		"DarkGray");

		if (!colorString.equals("defaultColor")) { //No I18N
			int id = getColorId(colorString);
			if (id != 0) {
				mRevTextArea.setBackgroundColor(id);
			} else {
				// ConfigUtility stores an empty string for this key when the config lacks
				// RevTransViewBackgroundColor. That parses to 0 and lands here, giving DarkGray.
				mRevTextArea.setBackgroundColor(DarkGray);
			}

		}
	}

	/**
	 * Sets the translation label color.
	 */
	private void setTranslationViewLabelColor() {
		String colorString = mSharedPreferences.getString("sp_TransViewLabelColor", //No I18N
		"Orange");

		if (!colorString.equals("defaultColor")) { //No I18N
			int id = getColorId(colorString);
			if (id != 0) {
				mTraTextTitle.setTextColor(id);
			} else {
				mTraTextTitle.setTextColor(getColorId("Orange"));
			}

		}
	}

	/**
	 * Sets the translation text color.
	 */
	private void setTranslationViewTextColor() {
		String colorString = mSharedPreferences.getString("sp_TransViewTextColor", //No I18N
		"White");

		if (!colorString.equals("defaultColor")) { //No I18N
			int id = getColorId(colorString);
			if (id != 0) {
				mTraText.setTextColor(id);
			} else {
				mTraText.setTextColor(White);
			}

		}
	}

	/**
	 * Sets the translation background color.
	 */
	private void setTranslationViewBackgroundColor() {
		// The getString default applies only when the key is absent. ConfigUtility.load always
		// writes this key, with "Green" when the config lacks it.
		String colorString = mSharedPreferences.getString("sp_TransViewBackgroundColor", //No I18N
		"1_67_36");

		if (!colorString.equals("defaultColor")) { //No I18N
			int id = getColorId(colorString);
			if (id != 0) {
				mTraTextArea.setBackgroundColor(id);
			} else {
				// "1_67_36" parses to 0xFF014324.
				mTraTextArea.setBackgroundColor(getColorId("1_67_36"));
			}

		}
	}

	/**
	 * Sets the version text color.
	 */
	private void setVersionTextColor() {
		String colorString = mSharedPreferences.getString("sp_VersionTextColor", "White"); //No I18N

		if (!colorString.equals("defaultColor")) { //No I18N
			int id = getColorId(colorString);
			if (id != 0) {
				mHelpTitle.setTextColor(id);
			} else {
				mHelpTitle.setTextColor(White);
			}

		}
	}

	/**
	 * Sets the help text color.
	 */
	private void setHelpTextColor() {
		String colorString = mSharedPreferences.getString("sp_HelpTextColor", "219_191_133"); //No I18N

		if (!colorString.equals("defaultColor")) { //No I18N
			int id = getColorId(colorString);
			if (id != 0) {
				mHelpMessage.setTextColor(id);
			} else {
				// "219_191_133" parses to 0xFFDBBF85.
				mHelpMessage.setTextColor(getColorId("219_191_133"));
			}

		}
	}

	/**
	 * Sets TextView(for altering color).
	 * 
	 * @param arrayViews
	 *            TextView used to change the text.
	 */
	private void setViewValue(View[] arrayViews) {
		// The index order is a fixed contract with the caller. Any exception, such as a short
		// array or a wrong view type, is swallowed. Fields from the failing index onward keep
		// their previous values, which are null on a first call.
		try {
			mOrgLangTitle = (TextView) arrayViews[0];
			mTraLangTitle = (TextView) arrayViews[1];
			mOrgTextTitle = (TextView) arrayViews[2];
			mOrgText = (TextView) arrayViews[3];
			mOrgTextArea = (LinearLayout) arrayViews[4];
			mRevTextTitle = (TextView) arrayViews[5];
			mRevText = (TextView) arrayViews[6];
			mRevTextArea = (LinearLayout) arrayViews[7];
			mTraTextTitle = (TextView) arrayViews[8];
			mTraText = (TextView) arrayViews[9];
			mTraTextArea = (LinearLayout) arrayViews[10];
			mHelpTitle = (TextView) arrayViews[11];
			mHelpMessage = (TextView) arrayViews[12];
		} catch (Exception ex) {
		}
	}
	
	/**
	 * Converts "000_000_000"  to COLOR ID.
	 * 
	 * @param string "ddd_ddd_ddd"(ddd = 000~255)
	 * @return 
	 */
	private int convRGB2ColorID(String string) {
        // Only exactly three parts are accepted. "77_77", "1_2_3_4", null, empty or non-numeric
        // input all return 0.
        int colorID = 0;

        if (string != null && string.length() > 0) {
            String strArray[] = string.split("_");

            if (strArray.length == 3) {
                try {
                    int rColor = Integer.parseInt(strArray[0]);
                    int gColor = Integer.parseInt(strArray[1]);
                    int bColor = Integer.parseInt(strArray[2]);

                    // Color.rgb packs 0xFF alpha with the three channels, e.g. 77_77_77 gives
                    // 0xFF4D4D4D.
                    colorID = Color.rgb(rColor, gColor, bColor);
                } catch (NumberFormatException e) {
                    colorID = 0;
                }
            }
        }

        return colorID;
    }
}
