/*
 * Static helpers for an Android app: formatting the current time, turning dotted version strings
 * into decimals that compare in version order, dismissing dialogs, reading screen metrics to
 * convert pixels to scaled units, and picking bundled fonts for Sinhala and Myanmar locales. The
 * methods hold no state. pixelsToSp reads its metrics through getDisplayMetrics, and
 * setStyleForLanguages applies whatever typeface getTypefaceForLanguage picks.
 */
package com.zenrotro.multi;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class Utility {
    private static final String TAG = "voicetraplus.util";
    private static final boolean LOCAL_LOGV = false;

    /**
     * Gets the current date and time with the specified format.
     */
    public static String getCurrentTimeWithFormat(String format) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(cal.getTime());
    }
    
    /**
     * Converts a dotted version string into a decimal, each numeric part taking four decimal places.
     */
    public static double getVersionDecimal(String version){
        double num=0;
        if(version!= null){
            int i=0;
            // Each run of digits is one part, and part i is scaled by 10^(-4i), so "2.10.3" gives
            // 2 + 0.0010 + 0.00000003 = 2.00100003; separators are ignored, and a part of 10000 or
            // more spills into the previous part's places.
            Matcher m = Pattern.compile("\\d+").matcher(version);
            while (m.find()){
                int cNum = Integer.parseInt(m.group());
                num = num + cNum * Math.pow(10, -1*(i*4));
                i++;
            }
          return num;
        }else{
            return num;
        }
    }
    
    /**
     * Closes the specified dialog.
     */
    public static void closeDialog(Dialog dialog) {
        // Calling with null or with a dialog that is already hidden does nothing.
        if ((dialog != null) && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static float pixelsToSp(Context context, float px) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        // The result is px divided by scaledDensity, so 30 px at a scaledDensity of 1.5 gives 20
        // sp.
        return px / metrics.scaledDensity;
    }    
    
    public static Typeface getTypefaceForLanguage(Context activityContext, String locale, Typeface defaultTypeface) {
        // Any locale other than "si" or "my", including null, returns defaultTypeface; calling
        // equalsIgnoreCase on the literal keeps a null locale from throwing.
        Typeface tf = defaultTypeface;
        if ("si".equalsIgnoreCase(locale)) { // Sinhala
            tf = Typeface.createFromAsset(activityContext.getAssets(), "fonts/NotoSansSinhala-Regular.ttf");
        } else if ("my".equalsIgnoreCase(locale)) { // Myanmar
            tf = Typeface.createFromAsset(activityContext.getAssets(), "fonts/NotoSansMyanmar-Regular.ttf");
        }
        return tf;
    }
    
    public static boolean useAdditionalFont(String locale) {
        // This matches the two locales getTypefaceForLanguage loads fonts for, so the two methods
        // must be changed together.
        return ("si".equalsIgnoreCase(locale) || "my".equalsIgnoreCase(locale));
    }
    
    public static void setStyleForLanguages(Context context, TextView tv, String locale, Typeface defaultTypeface) {
        tv.setTypeface(getTypefaceForLanguage(context, locale, defaultTypeface));
    }
}
