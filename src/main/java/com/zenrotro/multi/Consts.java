/*
 * Gathers shared compile-time constants: a verbose-logging switch, a log tag prefix, a layout-size
 * shorthand, and fixed intervals and durations.
 */
package com.zenrotro.multi;

import android.view.ViewGroup.LayoutParams;

public class Consts {

	/**
	 * ColorCustomUtility copies this flag into its own constant.
	 */
	public final static boolean LOCAL_LOGV = false;
	
	public final static String TAG_PREFIX = "voicetra4u";//No I18N
	public final static int MP = LayoutParams.MATCH_PARENT;
	public final static int BANDWIDTH_CONTROL_INTERVAL = 1000;
	public final static int CONNECTION_CHECK_INTERVAL = 5000;
	public final static int FLICK_CORRECTION = 30;
	public final static int VIBRATOR_TIME = 200;
	/** 
	 * Vibration time of auto stop
	 */
	public final static int VIBRATOR_TIME_AUTOSTOP = 200;
}
