package com.zenrotro.multi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.util.Linkify;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrotro.multi.mcml.MachineTranslation;
import com.zenrotro.multi.mcml.McmlResult;
import com.zenrotro.multi.mcml.McmlSpeechTranslator;
import com.zenrotro.multi.mcml.SpeechRecognitionService;
import com.zenrotro.multi.mcml.SpeechSynthesis;
import com.zenrotro.multi.signal.SignalAdpcm;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import jp.go.cydetia.common.file.Endian.EndianConverter;
import jp.go.cydetia.speex4j.SpeexDecoder;

import org.apache.commons.io.IOUtils;

/**
 * Implements SensorEventListener so the accelerometer can be registered straight to this activity;
 * onSensorChanged turns tilt readings into recording start and stop.
 */
@SuppressWarnings("deprecation")
public class VoiceTra extends AbstractVoiceTraActivity implements
		SensorEventListener {
	private static final boolean LOCAL_LOGV = false;
	/**
	 * Static handle to this activity, set in onCreate and again each time a started activity
	 * returns a result through onActivityResult.
	 */
	public static Activity sTopLevelActivity = null;
	private static final String TAG = "voicetra4u.main";
	/**
	 * Compared case-insensitively with Build.MODEL in setTextViewWidth4_205SH, which changes
	 * result text widths only on the device model with this name.
	 */
	private static final String SBM205SH = "SBM205SH";
	/**
	 * Request codes for startActivityForResult; onActivityResult dispatches on them, so each value
	 * must stay distinct.
	 */
	private static final int INPUT_TEXT_REQUEST_CODE = 1;
	private static final int SELECT_LANGUAGE_REQUEST_CODE = 2;
	private static final int HISTORY_REQUEST_CODE = 3;
	private static final int SETTING_REQUEST_CODE = 4;
	private static final int USTAR_REQUEST_CODE = 5;

	/**
	 * At most one progress dialog is kept here; the show methods dismiss the old one before
	 * replacing it. Many guards read isShowing() on it to mean that a translation is still
	 * running.
	 */
	private ProgressDialog mProgressDialog;
	private View mStartRecordingButton;
	private ImageView mEditTextButton;
	private Button mUStarButton;
	private View mToHelpPageButton;
	private View mToHistoryPageButton;
	private TextView mHelpMessage;
	private TextView mExplanationTextWebLink;
	private TextView mLicenseSubTitle;
	private TextView mLicenseTitle;
	private TextView mAgreementTitle;
	private TextView mAgreementLink;
	private TextView mPrivacyTitle;
	private TextView mPrivacyLink;
	/**
	 * Static, yet assigned from the layout in every onCreate; setLanguageBarClickable and
	 * setButtonIcon update these icons.
	 */
	private static TextView mOrgIcon;
	private static TextView mTraIcon;
	private TextView mHelloTitle;
	private LinearLayout mTraLangTitleArea;
	private LinearLayout mOrgLangTitleArea;
	private LinearLayout mResultUserInputLayout;
	private LinearLayout mResultBackwardTranslationLayout;
	private LinearLayout mResultTranslationLayout;
	private ImageView mResultFailedInputButton;
	private ImageView mTraResultInputTextButton;
	private ImageView mOtherResultDispButton;
	private ImageView mOtherResultCancelButton;
	private ImageView mPlayVoiceButton;
	private LinearLayout mOtherResultLayout;
	private ListView mOtherResultListView;
	private TextView mLanguageBarSourceTextView;
	private TextView mLanguageBarTargetTextView;
	private TextView mResultSourceLanguageTextView;
	private TextView mResultTargetLanguageTextView;
	private TextView mResultUserInputTextView;
	private TextView mResultTranslatedSentenceTextView;
	private TextView mResultBackwardTranslatedSentenceTextView;
	/**
	 * Lets static and deferred code reach the live instance: onCurrentUserLeaveHint, the dead-end
	 * dialog's cancel handler and the routing-server callback all go through it. onDestroy clears
	 * it only while it still points at this instance.
	 */
	public static VoiceTra sCurrentActivity = null;
	/**
	 * Source of the configuration read throughout: divided-recognition switch, history capacity
	 * and lifetime, vibration, automatic playback, synthesis segment type and bandwidth control.
	 */
	private ServerUtility mServerUtil = new ServerUtility();
	private RelativeLayout mCopyButtonLayout;
	private RelativeLayout mBaseLinearLayout;
	private LinearLayout mHelpPageLayout, mResultSuccessLayout,
			mResultFailureLayout;
	private TextView mResultFailedTitleTextView;
	private TextView mResultFailedMessageTextView;
	private RelativeLayout mLanguageBar;
	private ViewGroup mRecordingDisplayLayout;
	private ImageView mRecStopButton;
	private ImageView mLevelImage;
	private Button mTraChangeButton;

	/**
	 * Text passed to InputTextActivity as the "TEXT" extra so the input box reopens with the last
	 * input. It is set from the shown input after each translation success and cleared when
	 * languages swap or the source language changes.
	 */
	private String mInputTextBoxRemain = "";
	private ViewGroup mServiceEndGroup;

	/**
	 * True from prepareRecognition until stopRecording, cancelRecording or cancelAllThread; most
	 * controls and the tilt handling check it.
	 */
	private boolean mIsRecording;
	/**
	 * Set once the recorder has been stopped, so a pending max-time timer task does not stop the
	 * same recording a second time.
	 */
	private boolean mIsRecordingStopped;
	/**
	 * Set only by startCollectiveRecognition; stopRecording clears it, and while it is true
	 * stopRecording sends the whole buffer.
	 */
	private boolean mIsCollectiveRecording;
	/**
	 * Gate for the proximity and tilt gesture; it is cleared while another activity is opened from
	 * here and in onPause, and set again in onResume and onActivityResult.
	 */
	private boolean mIsProximitySensorAvailable = true;
	/**
	 * Set by onActivityResult so the onResume that follows skips the routing-server refresh, which
	 * runs only on a fresh resume.
	 */
	private boolean mIsReturningFromAnotherActivity;
	/**
	 * Cleared in onResume; the first proximity sensor event after that sets it and may enable the
	 * accelerometer once, before any near or far event arrives.
	 */
	private boolean mIsProximitySensorFirstTime;
	private ProximityManager mProximityManager;
	/**
	 * Defaults only; onCreate replaces both from preferences before any view shows them.
	 */
	private String mSourceLanguageCode = "ja";
	private String mTargetLanguageCode = "en";

	/**
	 * Values for mState: which top-level mode the screen is in. onTouchLanguageChange acts only in
	 * STATE_HELP.
	 */
	private static final int STATE_HELP = 0;
	private static final int STATE_SETTING = 1;
	private static final int STATE_RESULT = 2;

	/**
	 * Values for mResultState, kept in a separate field from mState. The same numbers also serve
	 * as box indexes for setResultLayout: 2 means the translated box, 1 the back-translated box.
	 */
	private static final int STATE_RESULT_SUCCESS = 2;
	private static final int STATE_RESULT_FAILED = 1;

	private int mState = STATE_HELP;
	/**
	 * Remembers which result page the help button hid, so the next press of the same button can
	 * bring that page back.
	 */
	private int mResultState;

	private boolean mIsPlayVoiceButtonVisible = true;
	private boolean mIsMainActivityDisplayed = true;
	/**
	 * Touch x positions at down and up in screen pixels, compared by onTouchLanguageChange to
	 * detect a horizontal swipe.
	 */
	private float mEndRawX, mStartRawX;
	/**
	 * Gesture detectors for the translated, back-translated and source-text boxes, plus one for
	 * the result page background that only hides the copy button.
	 */
	private GestureDetector mGesture4MT, mGesture4RT, mGesture4SR,
			mGestureBase;
	private Handler mHandler;

	/**
	 * Built by setUtteranceId from the clock and sent with every request of one utterance, so
	 * recognition, translation and synthesis share one id.
	 */
	private int mUtteranceId;

	/**
	 * Enforces the maximum recording time; created by startRecordingTimer and cancelled by
	 * stopRecording and cancelRecording.
	 */
	private Timer mRecordingTimer;
	/**
	 * Player for the latest synthesis result, created anew in each synthesis success; while it is
	 * playing, recording and text input are refused.
	 */
	private PlaySound mPlaySound;
	/**
	 * False from setRecordingUnavailable until the one-second timer in
	 * startRecordingAvailableTimer sets it again.
	 */
	private boolean mIsRecordingAvailable;
	/**
	 * Single slot shared by the terms, dead-end, routing-server progress, routing-server message
	 * and server-error dialogs; each shower closes the old dialog before storing the new one.
	 */
	private Dialog mDialog;
	private VoiceRecorder mVoiceRecorder;
	/**
	 * Opened lazily by deleteAutomatically or searchHistorySurfaceList, then reused by
	 * updateHistory and searchHistoryFrec; onDestroy closes it.
	 */
	private SQLiteDatabase mDatabase;

	/**
	 * Number of requests still waiting for a callback. Each start method raises it first; each
	 * callback lowers it first. Zero means the utterance is finished. prepareRecognition and
	 * startTextSR reset it to zero for each new utterance.
	 */
	private int mSpeechTranslationTaskCount;
	/**
	 * Recorder stream; divided mode hands it to the translator at once, collective mode reads it
	 * fully after recording stops.
	 */
	private InputStream mRecInputStream;

	/**
	 * Single-thread executor, so routing-server updates run one after another off the main thread.
	 */
	private Executor mActiveRoutingServerThread;

	private Dialog mConnectionAlertDialog;

	/**
	 * Set by the close-system-dialogs broadcast; onUserLeaveHint finishes the activity if it is
	 * already set.
	 */
	private boolean mIsActionCloseSystemDialogs;
	/**
	 * Armed by onUserLeaveHint when the broadcast has not come yet; the receiver then finishes the
	 * activity if the broadcast arrives within a second.
	 */
	private boolean mConfirmActionCloseSystemDialogs;
	private long mConfirmCloseSystemDialogWaitMillis;

	/**
	 * Set when the UStar screen is started; onDestroy kills the process only while this is still
	 * false.
	 */
	private boolean mIsStartedAnotherFullCoveredActivity;

	/**
	 * Latest recognition result or typed input. updateHistory reads its surface list, and a
	 * target-only language change re-translates it.
	 */
	private McmlResult mSRResultSentence;

	/**
	 * False when the translated box holds the translation error message; the copy button then
	 * shows its disabled image and does not copy.
	 */
	private boolean mCopyButtonAble;
	private Typeface mDefaultTypeface;
	/**
	 * Non-null exactly while the copy button is attached to mCopyButtonLayout.
	 */
	private ImageView copyButton = null;

	/**
	 * Id of the highlighted alternative candidate, used to reset that row's background when
	 * another row is chosen.
	 */
	private long mOtherSelectId;

	/**
	 * Pairs with onUserLeaveHint so that both signals of leaving the app finish the activity in
	 * either order: if the hint came first and armed the confirm flag, a broadcast within 1000 ms
	 * finishes. Example: hint at t, broadcast at t+300 gives 300 < 1000, so finish; broadcast at
	 * t+1500 only sets the flag.
	 */
	BroadcastReceiver mActionCloseSystemDialogBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			mIsActionCloseSystemDialogs = true;

			if (!mConfirmActionCloseSystemDialogs) {
				return;
			}

			mConfirmActionCloseSystemDialogs = false;

			// Elapsed time since onUserLeaveHint armed the check; under one second counts as the
			// same leave action.
			if ((System.currentTimeMillis() - mConfirmCloseSystemDialogWaitMillis) < 1000L) {
				finish();
			}
			// The timestamp is cleared whether or not the activity finished, so one hint arms at
			// most one check.
			mConfirmCloseSystemDialogWaitMillis = 0L;
		}

	};

	/**
	 * Replaced with a fresh instance by setupSpeechTranslatorListener for each utterance. Once
	 * cancel() has been called on it, each remaining callback only counts down and finishes the
	 * utterance when the count hits zero.
	 */
	private McmlSpeechTranslator mSpeechTranslator;

	/***************************************************************************
	 * onCreate process
	 **************************************************************************/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sCurrentActivity = this;
		mHandler = new Handler();
		sTopLevelActivity = this;

		// Asks the platform HTTP stack to reuse connections across the many requests made per
		// utterance.
		System.setProperty("http.keepAlive", "true");

		// Window features must be requested before setContentView, so this call comes first.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		// Hardware volume keys adjust the music stream while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Language settings load before any LanguageSettings or ResourceUtil lookup below uses
		// them.
		LanguageSettings.getInstance().load(this);

		mServerUtil.setContext(this);

		// Read config file
		ConfigUtility cu = new ConfigUtility(this);
		cu.load();

		// Initialization
		Initialization ini = new Initialization(this);
		ini.initial(this);

		mLanguageBar = (RelativeLayout) findViewById(R.id.LanguageBar);
		mLanguageBarSourceTextView = getViewById(R.id.tv_left_language);
		mLanguageBarTargetTextView = getViewById(R.id.tv_right_language);
		mOrgLangTitleArea = (LinearLayout) findViewById(R.id.orgLangTitleArea_id);
		mTraLangTitleArea = (LinearLayout) findViewById(R.id.traLangTitleArea_id);
		mCopyButtonLayout = (RelativeLayout) findViewById(R.id.add_button);
		mBaseLinearLayout = (RelativeLayout) findViewById(R.id.baseLinearLayout);
		closeKeyboard(getBaseContext(), mBaseLinearLayout);

		mLanguageBarSourceTextView.bringToFront();
		mLanguageBarTargetTextView.bringToFront();

		View bottomBar = findViewById(R.id.layout_bottom_bar);
		mToHelpPageButton = bottomBar.findViewById(R.id.button_to_help);
		mToHistoryPageButton = bottomBar.findViewById(R.id.button_to_history);

		LanguageInfo.initialize();
		// Retrieve language information
		String defaultLanguage = LanguageSettings.getInstance()
				.getDeviceLanguageCode();

		SharedPreferences sp = getDefaultSharedPreferences();
		// Source falls back to the device language. Target falls back to "en" when the source is
		// "ja", otherwise to "ja"; for example, a device in French with no saved choice starts as
		// fr to ja.
		mSourceLanguageCode = sp.getString("sp_orgLanguage", defaultLanguage);
		if (mSourceLanguageCode.equals("ja")) {
			mTargetLanguageCode = sp.getString("sp_traLanguage", "en");
		} else {
			mTargetLanguageCode = sp.getString("sp_traLanguage", "ja");
		}

		// If either saved code is unknown to LanguageSettings, both are reset to its first two
		// entries, so the pair always names known languages.
		if (!(LanguageSettings.getInstance().containsLanguageCode(
				mSourceLanguageCode) && LanguageSettings.getInstance()
				.containsLanguageCode(mTargetLanguageCode))) {
			mSourceLanguageCode = LanguageSettings.getInstance()
					.getLanguageCode(0);
			mTargetLanguageCode = LanguageSettings.getInstance()
					.getLanguageCode(1);
		}

		mOrgIcon = (TextView) findViewById(R.id.orgLangIcon_id);
		mTraIcon = (TextView) findViewById(R.id.traLangIcon_id);
		mHelloTitle = (TextView) findViewById(R.id.helloTitle);
		mHelpMessage = (TextView) findViewById(R.id.helpMessage_id);
		mExplanationTextWebLink = (TextView) findViewById(R.id.explanationTextWebLink_id);
		TextView recTitle = (TextView) findViewById(R.id.RecTitle_id);
		// Recording overlay strings are localized to the source language through
		// ResourceUtil.getStringId.
		recTitle.setText(ResourceUtil.getStringId(R.string.RecTitle_ja, mSourceLanguageCode));
		TextView recMessage = (TextView) findViewById(R.id.recMessageText_id);
		recMessage.setText(ResourceUtil.getStringId(R.string.RecMessage_ja, mSourceLanguageCode));

		mHelpPageLayout = (LinearLayout) findViewById(R.id.main_id);
		// Runs after mHelpMessage, mExplanationTextWebLink and mHelloTitle are found, because it
		// writes into them.
		setHelpPage();
		mLevelImage = (ImageView) findViewById(R.id.imageView5);

		mEditTextButton = (ImageView) findViewById(R.id.textInputImageButton);
		mUStarButton = getViewById(R.id.uStarImageButton);
		mTraChangeButton = (Button) findViewById(R.id.changeLang_button_id);

		mRecordingDisplayLayout = (ViewGroup) findViewById(R.id.recordingDisp);
		// An empty click listener makes the overlay clickable, so it takes taps and they do not
		// reach the help page beneath it.
		mRecordingDisplayLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		mRecStopButton = (ImageView) findViewById(R.id.recStopButton_id);

		mStartRecordingButton = findViewById(R.id.button_start_record);

		/** USTARボタンが押された時の処理 */
		mUStarButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the UStar screen only when barrageBlock() returns false; the flag set here
				// stops onDestroy from killing the process while that screen is up.
				if (!barrageBlock()) {
					VoiceTra.this.mIsStartedAnotherFullCoveredActivity = true;
					mIsMainActivityDisplayed = false;
					Intent intent = new Intent(VoiceTra.this,
							UStarActivity.class);
					intent.putExtra("enter", true);
					intent.putExtra("languageCode", mSourceLanguageCode);
					startActivityForResult(intent, USTAR_REQUEST_CODE);
				}
			}
		});

		//****************************************************************************************************
		// On the help page of recording button was pressed
		// First processing, clearing result display, speech recognition
		// processing is called
		//****************************************************************************************************

		mStartRecordingButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts only when idle, when the source language accepts speech, and when nothing
				// blocks recording (the availability timer, playback or a shown dialog). Offline,
				// the connection alert shows instead.
				if (!mIsRecording
						&& isAbleToSpeechInput(mSourceLanguageCode)
						&& isRecordingCurrentlyAvailable()
						) {
					if(isNetworkConnected()){
						prepareRecognition(true);
					}else{
						showConnectionAlertDialog();
					}
				}
			}
		});

		mRecStopButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// In divided mode the stop button does nothing while no request is outstanding,
				// such as when the recorder failed to start.
				if ("ON".equalsIgnoreCase(mServerUtil.getDividRecog())
						&& 0 == mSpeechTranslationTaskCount)
					return;
				// The overlay hides and the help page becomes tappable again before recording
				// stops; then a fresh progress dialog covers the wait for results.
				mRecordingDisplayLayout.setVisibility(View.INVISIBLE);
				VoiceTra.this.mHelpPageLayout.setClickable(true);
				stopRecording();
				showTranslationProgressDialog();
			}
		});

		/** HELPへ戻るボタンが押された時の処理 */
		mToHelpPageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles between the help page and the last result page; mResultState records
				// which result page was hidden so the next press restores it.
				setLanguageBarClickable(true);
				mState = STATE_HELP;
				// A success page is showing: it is remembered as STATE_RESULT_SUCCESS and replaced
				// by the help page.
				if (mResultSuccessLayout.getVisibility() == View.VISIBLE) {
					// Displaying the results
					mResultState = STATE_RESULT_SUCCESS;
					VoiceTra.this.setHelpPage();
					mResultSuccessLayout.setVisibility(View.INVISIBLE);
					mResultFailureLayout.setVisibility(View.INVISIBLE);
				} else if (mResultFailureLayout.getVisibility() == View.VISIBLE) {
					// Display of failure message is displayed
					mResultState = STATE_RESULT_FAILED;
					VoiceTra.this.setHelpPage();
					mResultSuccessLayout.setVisibility(View.INVISIBLE);
					mResultFailureLayout.setVisibility(View.INVISIBLE);
				} else if (!mResultUserInputTextView.getText().toString().equals("")
						&& mResultState == STATE_RESULT_SUCCESS) {
					// Display results if you do not return to the screen help
					mHelpPageLayout.setVisibility(View.GONE);
					mResultSuccessLayout.setVisibility(View.VISIBLE);
				} else if (mResultState == STATE_RESULT_FAILED) {
					// Display failure message if I do not return to the screen
					// help

					mHelpPageLayout.setVisibility(View.GONE);
					mResultFailureLayout.setVisibility(View.VISIBLE);
				}
				// The copy button belongs to the result page and is removed on any toggle.
				hideCopyButton();
			}
		});

		// Select language action when an area is swiping left or right or
		// single
		// touch

		//****************************************************************************************************
		// Source language bar was tapped,
		// select originally language selection page
		//****************************************************************************************************
		final GestureDetector gestureDetector4SourceLanguage = new GestureDetector(
				new SimpleOnGestureListener() {
					@Override
					public boolean onSingleTapUp(MotionEvent e) {
						startSelectLanguageListActivity();
						return super.onSingleTapUp(e);
					}

					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {
						// A fling is a language swap only when horizontal speed beats vertical and
						// the finger moved farther than swipe_min_distance, while not recording.
						// Any other fling opens the language list, like a tap.
						if ((Math.abs(velocityX) > Math.abs(velocityY))
								&& (Math.abs(e1.getRawX() - e2.getRawX()) > getResources()
										.getDimension(
												R.dimen.swipe_min_distance))
								&& !mIsRecording) {
							onClickLanguageChange();
							return super.onFling(e1, e2, velocityX, velocityY);
						} else {
							startSelectLanguageListActivity();
							return super.onFling(e1, e2, velocityX, velocityY);
						}
					}
				});

		mLanguageBarSourceTextView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Every touch on the source label goes to the detector; its return value decides
				// whether the label consumes the event.
				return gestureDetector4SourceLanguage.onTouchEvent(event);
			}
		});

		mOrgLangTitleArea.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startSelectLanguageListActivity();
			}
		});

		mTraLangTitleArea.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startSelectLanguageListActivity();
			}
		});

		//****************************************************************************************************
		// Translated language bar was touched,
		// select language selection page,
		// and back, when translated language can be play voices.
		//****************************************************************************************************
		final GestureDetector gestureDetector4TargetLanguage = new GestureDetector(
				new SimpleOnGestureListener() {
					@Override
					public boolean onSingleTapUp(MotionEvent e) {
						startSelectLanguageListActivity();
						return super.onSingleTapUp(e);
					}

					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {
						if ((Math.abs(velocityX) > Math.abs(velocityY))
								&& (Math.abs(e1.getRawX() - e2.getRawX()) > getResources()
										.getDimension(
												R.dimen.swipe_min_distance))
								&& !mIsRecording) {
							onClickLanguageChange();
							return super.onFling(e1, e2, velocityX, velocityY);
						} else {
							startSelectLanguageListActivity();
							return super.onFling(e1, e2, velocityX, velocityY);
						}
					}
				});

		mLanguageBarTargetTextView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector4TargetLanguage.onTouchEvent(event);
			}
		});

		mTraChangeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!mIsRecording) {
					hideCopyButton();
					onClickLanguageChange();
				}
			}
		});

		// When the blue portion of the language information is touched,
		// xchange the source language and translate.

		mTraChangeButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returns true only when a swipe swapped the languages, which consumes the up
				// event, so the click listener above does not swap a second time. A plain tap
				// returns false and reaches onClick.
				return onTouchLanguageChange(event);
			}
		});

		// The language icons share the swipe-to-swap handling of the change button.
		mOrgIcon.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return onTouchLanguageChange(event);
			}
		});

		mTraIcon.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return onTouchLanguageChange(event);
			}
		});

		mEditTextButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Text input is refused during playback. It opens only when both result pages are
				// exactly INVISIBLE, so GONE, which showResultPage uses, also blocks it. It is
				// also refused while the recording overlay is up.
				if (mPlaySound != null && mPlaySound.getPlaying()){
					return;
				}
				if (mResultSuccessLayout.getVisibility() != View.INVISIBLE ||
					mResultFailureLayout.getVisibility() != View.INVISIBLE ||
					(mRecordingDisplayLayout.getVisibility() == View.VISIBLE && mIsRecording)) {
				return;
				}
				// Proximity gestures and the language bar are disabled until onActivityResult
				// re-enables them.
				mIsMainActivityDisplayed = false;
				mIsProximitySensorAvailable = false;
				setLanguageBarClickable(false);
				Intent inputTextIntent = new Intent(getApplicationContext(),
						InputTextActivity.class);
				inputTextIntent.putExtra("orgLanguage", mSourceLanguageCode);
				inputTextIntent.putExtra("TEXT", mInputTextBoxRemain);
				inputTextIntent.putExtra("enter", true);
				startActivityForResult(inputTextIntent, INPUT_TEXT_REQUEST_CODE);
			}
		});

		/* Touched History Page */
		mToHistoryPageButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A clickable language bar serves as the idle signal: while a request runs or
				// recording is on, the bar is not clickable and the button does nothing.
				if (mLanguageBar.isClickable()) {
					hideCopyButton();
					mIsProximitySensorAvailable = false;
					mIsMainActivityDisplayed = false;
					setLanguageBarClickable(false);
					Intent historyIntent = new Intent(
							getApplicationContext(), HistoryListActivity.class);
					historyIntent.putExtra("orgLanguage", mSourceLanguageCode);
					// The history screen gets the configured history capacity as its display
					// limit.
					historyIntent.putExtra("historyLimitNum",
							mServerUtil.getHistoryCapacity().intValue());
					historyIntent.putExtra("enter", true);
					startActivityForResult(historyIntent,
							HISTORY_REQUEST_CODE);

				}
			}
		});

		// //////////////////////////////////////////////////////////////
		// Area for displaying the results of
		// //////////////////////////////////////////////////////////////
		mResultSuccessLayout = (LinearLayout) findViewById(R.id.translatedResultSuccessPage);
		mResultUserInputTextView = (TextView) findViewById(R.id.traResult_orgLangText_id);
		mResultBackwardTranslatedSentenceTextView = (TextView) findViewById(R.id.traResult_revLangText_id);
		mResultTranslatedSentenceTextView = (TextView) findViewById(R.id.traResult_traLangText_id);
		mResultSourceLanguageTextView = (TextView) findViewById(R.id.traResult_orgLangInitial_id);
		mResultTargetLanguageTextView = (TextView) findViewById(R.id.traResult_traLangInitial_id);

		// Message display area for displaying the results failure
		mResultFailureLayout = (LinearLayout) findViewById(R.id.translatedProcessFailedPage);
		TextView helloTitle = (TextView) mResultFailureLayout
				.findViewById(R.id.helloTitle);
		// The failure page's title is a format string filled with the app version name.
		helloTitle.setText(String.format(getText(R.string.HelpTitle_ja,mSourceLanguageCode).toString(),getVersionName()));

		mResultFailedTitleTextView = (TextView) findViewById(R.id.translatedProcessFailedTitle);
		mResultFailedMessageTextView = (TextView) findViewById(R.id.translateProcessFailedText);
		mTraResultInputTextButton = (ImageView) findViewById(R.id.traResult_inputButton_id);
		// Captured before setStyleForLanguage changes any typeface; the error paths restore this
		// typeface on the result views.
		mDefaultTypeface = mResultUserInputTextView.getTypeface();

		mPlayVoiceButton = (ImageView) findViewById(R.id.traResult_playButton_id);

		mResultUserInputLayout = (LinearLayout) findViewById(R.id.originalInputDisp);
		mResultBackwardTranslationLayout = (LinearLayout) findViewById(R.id.revTraInputDisp);
		mResultTranslationLayout = (LinearLayout) findViewById(R.id.traInputDisp);

		mResultFailedInputButton = (ImageView) findViewById(R.id.translateProcessFailed_input_id);
		mOtherResultListView = (ListView) findViewById(R.id.otherResultList_id);
		mOtherResultDispButton = (ImageView) findViewById(R.id.traOtherResultDispButton_id);
		mOtherResultCancelButton = (ImageView) findViewById(R.id.traOtherResultCancelButton_id);
		mOtherResultLayout = (LinearLayout) findViewById(R.id.otherResultPage);

		// Colours from the configuration, in the order ColorCustomUtility reads the views.
		new ColorCustomUtility().setColor(this, new View[] { mLanguageBarSourceTextView,
				mLanguageBarTargetTextView, mResultSourceLanguageTextView, mResultUserInputTextView,
				mResultUserInputLayout, findViewById(R.id.traResult_revLangInitial_id),
				mResultBackwardTranslatedSentenceTextView, mResultBackwardTranslationLayout,
				mResultTargetLanguageTextView, mResultTranslatedSentenceTextView,
				mResultTranslationLayout, mHelloTitle, mHelpMessage });
		
		// ---------------------------------------------------------
		// Failure to display screen
		// ---------------------------------------------------------

		//****************************************************************************************************
		// On the result display screen failed to specify when the correct
		// scene, speech recognition may occur, then Input text button was tapped,
		// transform the edit text box.
		// Cancel If there is a recording speech dosen't transform the edit text box.
		//****************************************************************************************************
		mResultFailedInputButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same input-screen launch as the help page's pencil button, but allowed from the
				// failure page; only playback or active recording blocks it.
				if (mPlaySound != null && mPlaySound.getPlaying()) {
					return;
				} else if (mRecordingDisplayLayout.getVisibility() == View.VISIBLE
						&& mIsRecording) {
					return;
				}
				mIsMainActivityDisplayed = false;
				mIsProximitySensorAvailable = false;
				setLanguageBarClickable(false);
				Intent inputTextIntent = new Intent(getApplicationContext(),
						InputTextActivity.class);
				inputTextIntent.putExtra("orgLanguage", mSourceLanguageCode);
				inputTextIntent.putExtra("TEXT", mInputTextBoxRemain);
				inputTextIntent.putExtra("enter", true);
				startActivityForResult(inputTextIntent, INPUT_TEXT_REQUEST_CODE);
			}
		});

		// The empty click listener makes the box clickable; its gestures come from the touch
		// listener set below.
		mResultTranslationLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		//****************************************************************************************************
		// Double tap enlarges the translation area, long press shows the copy button
		//****************************************************************************************************
		mGesture4MT = new GestureDetector(new SimpleOnGestureListener() {

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// STATE_RESULT_SUCCESS has the value 2, which setResultLayout reads as the
				// translated-text box; a double tap enlarges it, and a second one restores the
				// fitted heights.
				VoiceTra.this.setResultLayout(STATE_RESULT_SUCCESS);
				return super.onDoubleTap(e);
			}

			/**
			 * @see android.view.GestureDetector.SimpleOnGestureListener#onLongPress(android.view.MotionEvent)
			 */
			@Override
			public void onLongPress(MotionEvent e) {
				super.onLongPress(e);
				// onLongPress is given the original down event, so this branch runs and the copy
				// button is placed at the press position.
				int action = e.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					VoiceTra.this.showCopyButton((int) e.getX(), (int) e.getY());
					break;
				}

			}

			/**
			 * @see android.view.GestureDetector.SimpleOnGestureListener#onDown(android.view.MotionEvent)
			 */
			@Override
			public boolean onDown(MotionEvent e) {
				// Any new touch on the translated box first removes a visible copy button.
				VoiceTra.this.hideCopyButton();
				return super.onDown(e);
			}

		});

		mResultTranslationLayout.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return mGesture4MT.onTouchEvent(event);
			}
		});

		mResultBackwardTranslationLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		mGesture4RT = new GestureDetector(new SimpleOnGestureListener() {

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// STATE_RESULT_FAILED has the value 1, which setResultLayout reads as the
				// back-translation box.
				VoiceTra.this.setResultLayout(STATE_RESULT_FAILED);
				VoiceTra.this.hideCopyButton();
				return super.onDoubleTap(e);
			}

			/**
			 * @see android.view.GestureDetector.SimpleOnGestureListener#onDown(android.view.MotionEvent)
			 */
			@Override
			public boolean onDown(MotionEvent e) {
				VoiceTra.this.hideCopyButton();
				return super.onDown(e);
			}

		});

		mResultBackwardTranslationLayout
				.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {

						return mGesture4RT.onTouchEvent(event);

					}
				});

		mResultUserInputLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		mGesture4SR = new GestureDetector(new SimpleOnGestureListener() {

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// Index 0 enlarges the source-text box.
				VoiceTra.this.setResultLayout(0);
				VoiceTra.this.hideCopyButton();
				return super.onDoubleTap(e);
			}

			/**
			 * @see android.view.GestureDetector.SimpleOnGestureListener#onDown(android.view.MotionEvent)
			 */
			@Override
			public boolean onDown(MotionEvent e) {
				VoiceTra.this.hideCopyButton();
				return super.onDown(e);
			}
		});

		mResultUserInputLayout.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return mGesture4SR.onTouchEvent(event);
			}

		});

		// ---------------------------------------------------------
		// Drop-down list click processing
		// ---------------------------------------------------------
		//****************************************************************************************************
		// When waiting for the next speech recognition result is tapped,
		// translation results is displayed in the list.
		//****************************************************************************************************
		mOtherResultListView
				.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> Parent, View view,
							int position, long id) {
						// Shows the chosen candidate as the user input and re-translates it as
						// text, without new recognition.
						String selectedText = ((TextView) view).getText().toString();

						mResultUserInputTextView.setText(selectedText);
						VoiceTra.this.setFitHeightResultText(0);
						try {
							if(isNetworkConnected()){
								showTranslationProgressDialog();
								String sentence = (String) mOtherResultListView
										.getAdapter().getItem(position);
								VoiceTra.this.startTextSR(new McmlResult(sentence));

								// Resets the background of the previously chosen row, then
								// highlights the new one and remembers its id.
								View preSelectedItem = mOtherResultListView
										.getChildAt((int) mOtherSelectId);
								preSelectedItem.setBackgroundColor(ColorCustomUtility.COLOR_OTHER_RESULT_DEFAULT);

							mOtherSelectId = id;
							view.setBackgroundColor(ColorCustomUtility.COLOR_OTHER_RESULT_SELECTED);
							} else {
								return;
							}
						} catch (Exception e) {
						}
					}

				});
		mOtherResultListView
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						// Same re-translation as the click handler, for selection made by keys or
						// trackball.
						String selectedText = ((TextView) view).getText().toString();

						mResultUserInputTextView.setText(selectedText);
						VoiceTra.this.setFitHeightResultText(0);
						try {
							if (isNetworkConnected()) {
								showTranslationProgressDialog();
								String sentence = (String) mOtherResultListView
										.getAdapter().getItem(position);
								VoiceTra.this.startTextSR(new McmlResult(sentence));

								View preSelectedItem = mOtherResultListView
										.getChildAt((int) mOtherSelectId);
								preSelectedItem.setBackgroundColor(ColorCustomUtility.COLOR_OTHER_RESULT_DEFAULT);

								mOtherSelectId = id;
								view.setBackgroundColor(ColorCustomUtility.COLOR_OTHER_RESULT_SELECTED);
							}
						} catch (Exception e) {
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		// onDown returns true so the detector keeps receiving the rest of the gesture; its only
		// effect is to hide the copy button.
		mGestureBase = new GestureDetector(new SimpleOnGestureListener() {

			/**
			 * @see android.view.GestureDetector.SimpleOnGestureListener#onDown(android.view.MotionEvent)
			 */
			@Override
			public boolean onDown(MotionEvent e) {
				VoiceTra.this.hideCopyButton();
				return true;
			}
		});
		mResultSuccessLayout.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				return mGestureBase.onTouchEvent(motionEvent);
			}
		});

		mTraResultInputTextButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Box heights return to their fitted sizes before the guards, even if the input
				// screen is then refused.
				VoiceTra.this.resetEachViewHeight();
				VoiceTra.this.hideCopyButton();
				if(mPlaySound != null && mPlaySound.getPlaying()){
					return;
				} else if (mRecordingDisplayLayout.getVisibility() == View.VISIBLE && mIsRecording) {
					return;
				}
				setLanguageBarClickable(false);
				mIsProximitySensorAvailable = false;
				Intent inputTextIntent = new Intent(getApplicationContext(),
						InputTextActivity.class);
				inputTextIntent.putExtra("orgLanguage", mSourceLanguageCode);
				inputTextIntent.putExtra("TEXT", mInputTextBoxRemain);
				inputTextIntent.putExtra("enter", true);
				startActivityForResult(inputTextIntent, INPUT_TEXT_REQUEST_CODE);
			}

		});

		// The candidate list takes the place of all three result boxes; the cancel button below
		// restores them.
		mOtherResultDispButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				mResultUserInputLayout.setVisibility(LinearLayout.GONE);
				mOtherResultLayout.setVisibility(LinearLayout.VISIBLE);
				mResultBackwardTranslationLayout.setVisibility(LinearLayout.GONE);
				mResultTranslationLayout.setVisibility(LinearLayout.GONE);

			}
		});
		mOtherResultCancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				mResultUserInputLayout.setVisibility(LinearLayout.VISIBLE);
				mOtherResultLayout.setVisibility(LinearLayout.GONE);
				mResultBackwardTranslationLayout.setVisibility(LinearLayout.VISIBLE);
				mResultTranslationLayout.setVisibility(LinearLayout.VISIBLE);

			}
		});
		// Processing Speech Synthesis button
		mPlayVoiceButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Plays only when the target language supports synthesis and a synthesis result
				// was received. The configured segment type picks MP3 playback or playback of the
				// decoded wave.
				if (isAbleToSpeechSynthesis(mTargetLanguageCode)
						&& mPlaySound != null) {
					setLanguageBarClickable(false);
					VoiceTra.this.setOtherButtonUnAvailable();
					VoiceTra.this.setRecordingUnavailable();
					if (mServerUtil.getSsSegment().equals("MP3")) {
						mPlaySound.startMP3();
					} else {
						mPlaySound.start();
					}
				}
			}
		});

		//****************************************************************************************************
		// When the initialization completed, displays a source language and a target language using TextView.
		//****************************************************************************************************
		mLanguageBarSourceTextView.post(new Runnable() {
			@Override
			public void run() {
				setLanguage(mSourceLanguageCode, mTargetLanguageCode);
			}
		});

		// Registered here and unregistered in onPause when finishing, or otherwise in onDestroy.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		registerReceiver(mActionCloseSystemDialogBroadcastReceiver,
				intentFilter);

		startRecordingAvailableTimer();

		// Delete old entries from the history table
		deleteAutomatically(defaultLanguage,
				mServerUtil.getHistoryCapacity(),
				mServerUtil.getMaxLifeSpan());

		// Created last in onCreate; updateActiveRoutingServerStatus runs from onResume or the
		// terms dialog, both later.
		mActiveRoutingServerThread = Executors.newSingleThreadExecutor();
		setLicenseText();
	}

	/**
	 * Views are looked up once and kept; the text is localized again to the current source
	 * language on each call.
	 */
	private void setAgreementHelpText() {
		// Agreement.
		if (mAgreementTitle == null) {
			mAgreementTitle = (TextView) findViewById(R.id.helpMessageAgreement_id);
		}
		if (mAgreementLink == null) {
			mAgreementLink = (TextView) findViewById(R.id.explanationTextAgreementLink_id);
		}
		mAgreementTitle.setText(getString(ResourceUtil.getStringId(
				R.string.ExplanationTextAgreement_en, mSourceLanguageCode)));
		mAgreementLink.setText(getString(ResourceUtil.getStringId(
				R.string.ExplanationTextAgreementLink_en, mSourceLanguageCode)));
	}

	private void setPrivacyPolicyHelpText() {
		// private policy.
		if (mPrivacyTitle == null) {
			mPrivacyTitle = (TextView) findViewById(R.id.helpMessagePrivacy_id);
		}
		if (mPrivacyLink == null) {
			mPrivacyLink = (TextView) findViewById(R.id.explanationTextPrivacyLink_id);
		}
		mPrivacyTitle.setText(getString(ResourceUtil.getStringId(
				R.string.ExplanationTextPrivacy_en, mSourceLanguageCode)));
		mPrivacyLink.setText(getString(ResourceUtil.getStringId(
				R.string.ExplanationTextPrivacyLink_en, mSourceLanguageCode)));
	}

	private void setLicenseTitleText() {
		// licence
		if (mLicenseTitle == null) {
			mLicenseTitle = (TextView) findViewById(R.id.helpMessage_license_title);
		}
		if (mLicenseSubTitle == null) {
			mLicenseSubTitle = (TextView) findViewById(R.id.helpMessage_license_subtitle);
		}
		mLicenseTitle.setText(getString(ResourceUtil.getStringId(
				R.string.LicenseTitle1_en, mSourceLanguageCode)));
		mLicenseSubTitle.setText(getString(ResourceUtil.getStringId(
				R.string.LicenseTitle_en, mSourceLanguageCode)));
	}

	/**
	 * The link listener is attached only on the first call; later calls just update visibility.
	 */
	private void setServiceEnd() {
		// service end
		if (mServiceEndGroup == null) {
			mServiceEndGroup = (ViewGroup) findViewById(R.id.service_end);
			TextView link = (TextView) mServiceEndGroup
					.findViewById(R.id.serviceEndWebLink_id);
			link.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!barrageBlock()) {
						showInstallPage("jp.go.cydetia.voicetra");
					}
				}
			});
		}
		// The notice shows only when the default locale equals Locale.JAPAN or Locale.JAPANESE and
		// the source language is "ja". For example, a device in en_US hides it whatever the source
		// language.
		if ((!Locale.JAPAN.equals(Locale.getDefault())
				&& !Locale.JAPANESE.equals(Locale.getDefault()))
				|| !"ja".equals(mSourceLanguageCode)) {
			mServiceEndGroup.setVisibility(View.GONE);
		} else {
			mServiceEndGroup.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Tries the market: URI first; if no activity can handle it, opens the web page for the same
	 * listing.
	 */
	private void showInstallPage(String packageName) {
		try {
			startActivity(new Intent("android.intent.action.VIEW", Uri
					.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(
					"android.intent.action.VIEW",
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ packageName)));
		}
	}

	/**
	 * Reads the bundled license text line by line into one string starting with a newline. If
	 * reading fails, the license view keeps its previous text.
	 */
	private void setLicenseText() {
		InputStreamReader is = null;
		BufferedReader reader = null;
		try {
			is = new InputStreamReader(getAssets().open("licenses/licenses.txt"));
			reader = new BufferedReader(is);
			StringBuilder builder = new StringBuilder();
			builder.append("\n");
			String line;

			while ((line = reader.readLine()) != null) {
				builder.append(line);
				builder.append("\n");
			}
			TextView licenses = (TextView) findViewById(R.id.helpMessage_license);
			licenses.setText(builder.toString());
		} catch (IOException e) {
		} finally {
			IOUtils.closeQuietly(is);
			IOUtils.closeQuietly(reader);
		}
	}

	/**
	 * The list screen gets the initial list indexes for both languages to focus them, plus the
	 * codes themselves.
	 */
	private void startSelectLanguageListActivity() {
		mIsMainActivityDisplayed = false;
		mIsProximitySensorAvailable = false;
		setLanguageBarClickable(false);
		Intent selectLangIntent = new Intent(getApplicationContext(),
				SelectLanguageListActivity.class);
		selectLangIntent.putExtra("orgLangFocus",
				LanguageInfo.getInitialLanguageIndex(mSourceLanguageCode));
		selectLangIntent.putExtra("traLangFocus",
				LanguageInfo.getInitialLanguageIndex(mTargetLanguageCode));
		selectLangIntent.putExtra("sourceLanguageCode", mSourceLanguageCode);
		selectLangIntent.putExtra("targetLanguageCode", mTargetLanguageCode);
		selectLangIntent.putExtra("enter", true);
		startActivityForResult(selectLangIntent, SELECT_LANGUAGE_REQUEST_CODE);
		hideCopyButton();
	}

	/**
	 * Shown on first launch: the positive button stores the device id and then either refreshes
	 * the routing server or disables the app and shows the connection alert when offline.
	 */
	private void showTermsOfServiceDialog(final Context context,
			final String locale) {

		TextView textView = new TextView(context);
		textView.setTextColor(Color.WHITE);
		textView.setText(getText(R.string.Agreement_en, locale));
		Linkify.addLinks(textView, Linkify.WEB_URLS);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getText(R.string.AgreementTitle_en, locale));
		builder.setView(textView);
		builder.setPositiveButton(getText(R.string.AgreementButton_en, locale),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						activateVoiceTra();
						if (!isNetworkConnected()) {
							disableAppOnNetworkDisconnect();
							showConnectionAlertDialog();
							return;
						}
						updateActiveRoutingServerStatus();
					}
				});
		// The dialog cannot be cancelled; acceptance is the only way out.
		builder.setCancelable(false);
		builder.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {

				// Returning true consumes the key, so back and every other key are swallowed; only
				// home and the volume keys pass through.
				return KeyEvent.KEYCODE_HOME != keyCode
						&& KeyEvent.KEYCODE_VOLUME_UP != keyCode
						&& KeyEvent.KEYCODE_VOLUME_DOWN != keyCode;
			}
		});

		Utility.closeDialog(mDialog);

		mDialog = builder.create();

		mDialog.show();
	}

	/**
	 * Picks a device id in order: telephony device id (type "I", replaced by its String.hashCode
	 * in decimal when sp_UseHash holds), then the Wi-Fi MAC address ("M"), then a timestamp ("T").
	 * It stores the id and clears isFirstTime so the terms dialog does not show again.
	 */
	private void activateVoiceTra() {
		TelephonyManager phone = (TelephonyManager) getApplicationContext()
				.getSystemService(Context.TELEPHONY_SERVICE);

		String ID = null;
		String IDType = "";

		SharedPreferences sp = getDefaultSharedPreferences();
		boolean useUDID = sp.getBoolean("sp_UseUDID", true);
		if (useUDID) {
			// Use UDID instead of V4Uid if UDID is available
			String imei = phone.getDeviceId();
			boolean useHash = sp.getBoolean("sp_UseHash", true);
			if (imei != null) {
				// String.hashCode can be negative, so a hashed id may begin with a minus sign.
				ID = (useHash ? Integer.toString(imei.hashCode()) : imei);
				IDType = "I";
			}

			if (ID == null) {

				WifiManager manager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

				WifiInfo wifiInfo = manager.getConnectionInfo();
				ID = wifiInfo.getMacAddress();

				IDType = "M";

			}

			if (ID == null) {
				ID = getTimestampString();
				IDType = "T";
			}

		} else {
			// Use signed timestamp if UDID is not available
			ID = getTimestampString();
			IDType = "T";

		}

		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("sp_IDValue", false);
		editor.putString("sp_IDPrefix", "P");
		editor.putString("sp_IDType", IDType);
		editor.putString("sp_IDBody", ID);
		editor.putBoolean("isFirstTime", false);
		editor.commit();
	}

	/**
	 * Thirteen digits, month through milliseconds, without a year; used as the fallback device id.
	 */
	private String getTimestampString() {

		SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmssSSS");
		return sdf.format(new Date());

	}

	//****************************************************************************************************
	// For using one-way of language,
	// you push the translation language switching button then displays only Information Bulletin
	//****************************************************************************************************
	private void onClickLanguageChange() {
		VoiceTra.this.changeLanguageAnimation();
		mResultSuccessLayout.setVisibility(View.INVISIBLE);
		mResultFailureLayout.setVisibility(View.INVISIBLE);
		mInputTextBoxRemain = "";
		mResultUserInputTextView.setText("");
		setHelpPage();
	}

	/**
	 * Acts only in STATE_HELP. A horizontal move of more than 30 px either way between down and up
	 * swaps the languages unless recording. Example: down at x=100, up at 135 gives 130 < 135, so
	 * swap; up at 120 does not.
	 */
	private boolean onTouchLanguageChange(MotionEvent event) {
		if (mState == STATE_HELP) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Removes pending handler messages posted with this activity as token before a new
				// gesture starts.
				mHandler.removeCallbacksAndMessages(VoiceTra.this);
				mStartRawX = event.getRawX();
				break;
			case MotionEvent.ACTION_UP:
				mEndRawX = event.getRawX();
				if (!mIsRecording) {
					if ((mStartRawX + 30) < mEndRawX) {
						onClickLanguageChange();
						return true;
					} else if ((mStartRawX > (mEndRawX + 30))) {
						onClickLanguageChange();
						return true;
					}
				}
				break;
			default:
				break;
			}
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();

		boolean isFirstTime = getDefaultSharedPreferences().getBoolean(
				"isFirstTime", true);
		// On first launch, the terms dialog handles the routing-server refresh once it is
		// accepted, so the branch below skips it.
		if (isFirstTime) {
			onStartForTheFirstTime();

		}

		// A plain resume refreshes the routing server; returning from a started activity does not.
		if (!mIsReturningFromAnotherActivity && !isFirstTime) {
			if (isNetworkConnected()) {
				updateActiveRoutingServerStatus();
			}
		}
		mIsReturningFromAnotherActivity = false;

		// A new ProximityManager is built on each resume, because onPause drops the previous one.
		setProximitySensor();
		mProximityManager.onResume();
		mIsProximitySensorAvailable = true;
		mIsProximitySensorFirstTime = false;
		this.mHelpPageLayout.setClickable(true);
		// If requests are still outstanding, the progress dialog shows again; otherwise the
		// controls come back when online and the recording delay restarts.
		if (mSpeechTranslationTaskCount > 0) {
			showTranslationProgressDialog();
		} else {
			if (isNetworkConnected()) {
				enableAppOnNetworkConnect();
			}
			startRecordingAvailableTimer();
		}

		LoadingScreenActivity.finishActivity();

		// The leave-hint state starts fresh on each resume, so a hint from an earlier pause cannot
		// finish the activity later.
		mIsActionCloseSystemDialogs = false;
		mConfirmActionCloseSystemDialogs = false;
		mConfirmCloseSystemDialogWaitMillis = 0L;

	}

	private void onStartForTheFirstTime() {
		String language = LanguageSettings.getInstance().getDeviceLanguageCode();
		showTermsOfServiceDialog(this, language);

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (isFinishing()) {
			LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			locationManager.removeUpdates(VoiceTra.this);
			unregisterReceiver(mActionCloseSystemDialogBroadcastReceiver);
		}
		// Any recording in progress stops without sending audio when the activity loses focus.
		cancelRecording();
		this.mHelpPageLayout.setClickable(false);

		//****************************************************************************************************
		// When leaving the screen of during a translation process,
		// cancel the translation process,
		// return to help page
		//****************************************************************************************************
		if ((mProgressDialog != null) && (mProgressDialog.isShowing())) {
			if (this.mSpeechTranslator != null)
				this.mSpeechTranslator.cancel();

			mProgressDialog.dismiss();
			mProgressDialog = null;
			setLanguageBarClickable(true);
			mResultSuccessLayout.setVisibility(View.INVISIBLE);
			mResultFailedTitleTextView.setText(ResourceUtil.getStringId(
					R.string.CancelMessage_ja, mSourceLanguageCode));
			mResultFailedMessageTextView.setText(ResourceUtil.getStringId(
					R.string.CancelMessageText_ja, mSourceLanguageCode));
			this.setOtherButtonAvailable();

			mResultFailureLayout.setVisibility(View.VISIBLE);

			startRecordingAvailableTimer();

		}
		Utility.closeDialog(mDialog);

		Utility.closeDialog(mConnectionAlertDialog);
		// The listener is detached and the manager dropped; onResume creates a new one.
		mProximityManager.setOnProximityListener(null);
		mProximityManager = null;
		// Stop proximity sensor
		mIsProximitySensorAvailable = false;

		closeKeyboard(getBaseContext(), mBaseLinearLayout);

		disableAccelerometer();
		if (mPlaySound != null)
			mPlaySound.stop();

	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();

		// If the close-system-dialogs broadcast already arrived, both signals are in and the
		// activity finishes; otherwise the receiver is armed to finish if the broadcast comes
		// within a second.
		if (mIsActionCloseSystemDialogs) {
			finish();
		} else {
			// The process of getting lost in Activity transitions.
			mConfirmActionCloseSystemDialogs = true;
			mConfirmCloseSystemDialogWaitMillis = System.currentTimeMillis();
		}
	}

	// Call onUserLeaveHint()
	public static void onCurrentUserLeaveHint() {
		// Same logic as onUserLeaveHint for other screens to call; it assumes sCurrentActivity is
		// set.
		if (sCurrentActivity.mIsActionCloseSystemDialogs) {
			sCurrentActivity.finish();
		} else {
			// The process of getting lost in Activity transitions.
			sCurrentActivity.mConfirmActionCloseSystemDialogs = true;
			sCurrentActivity.mConfirmCloseSystemDialogWaitMillis = System
					.currentTimeMillis();
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Saves the current pair to the "VoiceTra" preferences, which onActivityResult reads after
		// the language list returns.
		SharedPreferences sp = getSharedPreferences("VoiceTra",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Save the selected language
		editor.putString("sp_orgLanguage", mSourceLanguageCode);
		editor.putString("sp_traLanguage", mTargetLanguageCode);
		editor.commit();

		if (mPlaySound != null)
			mPlaySound.stop();

		// A recorder left running is stopped; a failure while stopping is ignored.
		if (mVoiceRecorder != null) {
			try {
				mVoiceRecorder.stopRecord();
			} catch (Exception e) {

			}
		}
	}



	/*************************************************************************************
	 * Function to return the height of TextView
	 *
	 * @param aType : Score 0 field: OriginalText, 1:Backwardtranslated Text, 2:Translated Text
	 * @return
	 *************************************************************************************/
	private int textDispFitHeight(int aType) {
		// Computes a box height clamped between half and all of its share of the page. Shares are
		// 35, 25 and 45 percent of page height minus 15. Example, type 0 with page 415: total 400,
		// max 140, min 70, title 30+5=35, text room 105; 2 lines of 20 px give 40+35=75; 8 lines
		// give 160 > 105, so 105+35=140.
		int dispTotalMaxHeight = mResultSuccessLayout.getHeight() - 15;
		int dispBoxMaxHeight = 0;
		int dispBoxMinHeight = 0;
		int dispTextMaxHeight = 0;
		int titleBoxHeight = 0;

		int resultMaxHeight = 0;
		int lineCn;

		switch (aType) {
		case 0: // OriginalText
			// Display box of limit height setting
			dispBoxMaxHeight = dispTotalMaxHeight * 35 / 100;
			dispBoxMinHeight = dispBoxMaxHeight / 2;

			// Height of tile box
			LinearLayout orgTitle = (LinearLayout) findViewById(R.id.linearLayout8);
			titleBoxHeight = orgTitle.getHeight() + 5;

			dispTextMaxHeight = dispBoxMaxHeight - titleBoxHeight;

			// Get the number of characters display the original text
			lineCn = mResultUserInputTextView.getLineCount();
			// An empty view reports zero lines; one line is assumed so the box keeps a text row.
			if (lineCn == 0) {
				lineCn = 1;
			}

			resultMaxHeight = mResultUserInputTextView.getLineHeight() * lineCn;
			// A line height of zero, as before layout, falls back to the full text room.
			if (resultMaxHeight == 0) {
				resultMaxHeight = dispTextMaxHeight;
			}

			break;

		case 1: // Backwardtranslated Text
		{

			// When only on way translation (predetermined crop box display)
			if (!LanguageSettings.getInstance().isAbleToTranslate(mTargetLanguageCode, mSourceLanguageCode))
				return 0;

			// Display box of limit height setting
			dispBoxMaxHeight = dispTotalMaxHeight * 25 / 100;
			dispBoxMinHeight = dispBoxMaxHeight / 2;

			// Height of tile box
			LinearLayout revTitle = (LinearLayout) findViewById(R.id.linearLayout13);
			titleBoxHeight = revTitle.getHeight();

			dispTextMaxHeight = dispBoxMaxHeight - titleBoxHeight;

			resultMaxHeight = mResultBackwardTranslatedSentenceTextView.getLineHeight()
					* mResultBackwardTranslatedSentenceTextView.getLineCount();

			break;
		}
		case 2: // Translated Text
			// Display box of limit height setting
			dispBoxMaxHeight = dispTotalMaxHeight * 45 / 100;
			dispBoxMinHeight = dispBoxMaxHeight / 2;

			// Height of tile box
			LinearLayout tranTitle = (LinearLayout) findViewById(R.id.linearLayout18);
			titleBoxHeight = tranTitle.getHeight() + 10;

			dispTextMaxHeight = dispBoxMaxHeight - titleBoxHeight;
			resultMaxHeight = mResultTranslatedSentenceTextView.getLineHeight()
					* mResultTranslatedSentenceTextView.getLineCount();

			break;
		}

		// Calculate returned height
		int retHeight = resultMaxHeight + titleBoxHeight;
		// Short text still gets at least half the box share.
		if (dispBoxMinHeight > retHeight)
			retHeight = dispBoxMinHeight;

		// Text taller than its room is capped at the room plus the title, so the box never exceeds
		// its share.
		if (dispTextMaxHeight < resultMaxHeight)
			retHeight = dispTextMaxHeight + titleBoxHeight;

		return retHeight;

	};

	/****************************************************************************************
	 * Text shown in the display area, or way back, display area, fit the height of the area
	 * @param aType:
	 ***************************************************************************************/
	private void setFitHeightResultText(int aType) {

		// Callers pass 0, 1 or 2, matching the cases in textDispFitHeight.
		int fitHeight = textDispFitHeight(aType);

		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, fitHeight);
		View updateView = null;

		switch (aType) {
		case 0: // Text of source language
			updateView = mResultUserInputLayout;
			mResultUserInputLayout.setLayoutParams(linearLayoutParams);
			break;

		case 1: // Backwardtranslated Text
			updateView = mResultBackwardTranslationLayout;
			mResultBackwardTranslationLayout.setLayoutParams(linearLayoutParams);
			break;

		case 2: // Translated Text
			updateView = mResultTranslationLayout;
			mResultTranslationLayout.setLayoutParams(linearLayoutParams);
			break;
		}

		// Both redraw calls follow the new layout params, so the box repaints whichever thread is
		// current.
		updateView.invalidate();
		updateView.postInvalidate();
	}

	/**************************************************************************
	 * Resize result display area
	 *
	 * @param aType :
	 * 			Chosen one, 0: enlarges OriginalText,
	 * 			1:Backwardtranslated Text, 2: enlarges Translated text
	 *************************************************************************/
	private void setResultLayout(int aType) {

		// Enlarges one box: the other two get half their shares (35/200, 25/200, 45/200 of the
		// total), and the chosen box gets the rest. Example, total 400 with the translated box:
		// others 70 and 50, chosen 400-120=280.
		int dispTotalMaxHeight = mResultSuccessLayout.getHeight() - 15;

		int orgBoxFitHeight = textDispFitHeight(0);
		int revBoxFitHeight = textDispFitHeight(1);
		int traBoxFitHeight = textDispFitHeight(2);

		int dispOrgBoxMinHeight = dispTotalMaxHeight * 35 / 200;
		int dispRevBoxMinHeight = dispTotalMaxHeight * 25 / 200;
		int dispTraBoxMinHeight = dispTotalMaxHeight * 45 / 200;

		int orgBoxHeight = 0;
		int revBoxHeight = 0;
		int traBoxHeight = 0;

		boolean isJustHeight = false;
		switch (aType) {
		case 0: // OriginalText
			// If the box is already taller than its fitted height, it counts as enlarged, and all
			// three boxes return to their fitted heights, so a second double tap toggles back.
			if (mResultUserInputLayout.getHeight() <= orgBoxFitHeight) {
				orgBoxHeight = (dispTotalMaxHeight - (dispRevBoxMinHeight + dispTraBoxMinHeight));
				revBoxHeight = dispRevBoxMinHeight;
				traBoxHeight = dispTraBoxMinHeight;
			} else
				isJustHeight = true;

			break;

		case 1: // Backwardtranslated Text
			if (mResultBackwardTranslationLayout.getHeight() <= revBoxFitHeight) {
				revBoxHeight = (dispTotalMaxHeight - (dispOrgBoxMinHeight + dispTraBoxMinHeight));
				orgBoxHeight = dispOrgBoxMinHeight;
				traBoxHeight = dispTraBoxMinHeight;
			} else
				isJustHeight = true;

			break;

		case 2: // Translated Text
			if (mResultTranslationLayout.getHeight() <= traBoxFitHeight) {
				traBoxHeight = dispTotalMaxHeight - (dispOrgBoxMinHeight + dispRevBoxMinHeight);
				orgBoxHeight = dispOrgBoxMinHeight;
				revBoxHeight = dispRevBoxMinHeight;
			} else
				isJustHeight = true;

			break;
		}

		if (isJustHeight) {
			orgBoxHeight = orgBoxFitHeight;
			revBoxHeight = revBoxFitHeight;
			traBoxHeight = traBoxFitHeight;
		}

		// Without a reverse direction the back-translation box collapses to zero height whatever
		// was chosen.
		if (!LanguageSettings.getInstance().isAbleToTranslate(mTargetLanguageCode, mSourceLanguageCode)) {
			revBoxHeight = 0; // When you can only hide the way back, the display area if showing a one-way translation
		}

		LinearLayout.LayoutParams linearOrgLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, orgBoxHeight);
		LinearLayout.LayoutParams linearRevLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, revBoxHeight);
		LinearLayout.LayoutParams linearTraLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, traBoxHeight);

		mResultUserInputLayout.setLayoutParams(linearOrgLayoutParams);
		mResultBackwardTranslationLayout.setLayoutParams(linearRevLayoutParams);
		mResultTranslationLayout.setLayoutParams(linearTraLayoutParams);

		mBaseLinearLayout.invalidate();
		mBaseLinearLayout.postInvalidate();

	}

	/*************************************************************************************
	 * Call speech recognition of the voice data will be
	 * @return
	 *************************************************************************************/
	private boolean startCollectiveSpeechRecognition() {
		boolean started = false;

		// Returns false when there is no recorded stream or reading fails, so stopRecording can
		// restore the controls. The stream is closed and cleared in every case.
		if (mRecInputStream != null) {
			setUtteranceId();

			byte[] audioData;
			try {
				// Reads everything available() reports in one call; the recorder has already
				// stopped when this runs, so the buffer holds the whole recording.
				audioData = new byte[mRecInputStream.available()];
				mRecInputStream.read(audioData);
			} catch (IOException e) {
				return started;
			} finally {
				try {
					mRecInputStream.close();
				} catch (IOException e) {
				}
				mRecInputStream = null;
			}
			// Raised before the request starts so the count already covers it when the callback
			// arrives.
			++mSpeechTranslationTaskCount;
			mSpeechTranslator
					.startCollectiveRecognition(new SpeechRecognitionService.Builder()
							.setControlType(CreateId.AsrControl.OTHER)
							.setCreateId(mCreateId)
							.setLanguageCode(mSourceLanguageCode)
							.setLocation(mLocation)
							.setUtteranceId(String.valueOf(mUtteranceId))
							.setAudioFormat(
									LanguageSettings
											.getInstance()
											.getAudioFormatForRecognition(mSourceLanguageCode)),
									audioData);
			started = true;
		}
		return started;
	}

	/**
	 * The builder arrives with its request type already set (ASR_RESULT after speech,
	 * EDIT_TRANSLATION for typed text); this fills in languages, ids and the forward flag.
	 */
	private void startMT(McmlResult sentences,
			MachineTranslation.Builder requestType) {
		++mSpeechTranslationTaskCount;
		mSpeechTranslator.startTranslation(requestType
				.setCreateId(mCreateId).setInputSentence(sentences)
				.setIsBackwardTranslation(false).setLocation(mLocation)
				.setSourceLanguageCode(mSourceLanguageCode)
				.setTargetLanguageCode(mTargetLanguageCode)
				.setUtteranceId(String.valueOf(mUtteranceId)));
	}

	/**************************************************************************************/
	private void reverseMT(McmlResult sentence) {
		++mSpeechTranslationTaskCount;
		mSpeechTranslator.startTranslation(new MachineTranslation.Builder()
				.setCreateId(mCreateId)
				.setInputSentence(sentence)
				.setIsBackwardTranslation(true)
				.setLocation(mLocation)
				.setRequestType(CreateId.Request.REVERSE_TRANSLATION)
				.setSourceLanguageCode(mTargetLanguageCode)
				.setTargetLanguageCode(mSourceLanguageCode)
				.setUtteranceId(String.valueOf(mUtteranceId)));
	}

	/**
	 * Requests synthesis of the translated sentence in the target language; playback starts in
	 * onSynthesisSuccess.
	 */
	private void startSS(McmlResult sentence) {
		++mSpeechTranslationTaskCount;
		mSpeechTranslator.startSynthesis(new SpeechSynthesis.Builder()
				.setCreateId(mCreateId).setInputSentenceSequence(sentence)
				.setLanguageCode(mTargetLanguageCode).setLocation(mLocation)
				.setUtteranceId(String.valueOf(mUtteranceId)));
	}

	/**************************************************************************************/

	/**
	 * The text input of the speech translation
	 * @param input
	 * @throws IOException
	 */
	public void startTextSR(McmlResult input) throws IOException {

		// Restores the three result boxes in case the candidate list was showing.
		if (mOtherResultListView != null) {
			mResultUserInputLayout.setVisibility(LinearLayout.VISIBLE);
			mOtherResultLayout.setVisibility(LinearLayout.GONE);
			mResultBackwardTranslationLayout.setVisibility(LinearLayout.VISIBLE);
			mResultTranslationLayout.setVisibility(LinearLayout.VISIBLE);

		}

		// For right-to-left source languages the text aligns right and ends with U+200F, the
		// right-to-left mark.
		if (LanguageSettings.getInstance().isRLMLanguage(mSourceLanguageCode)) {
				mResultUserInputTextView.setGravity(Gravity.RIGHT);
				mResultUserInputTextView.setText(input.getSentence() + "\u200F"); // Add RLM
		} else {
			mResultUserInputTextView.setGravity(Gravity.LEFT);
			mResultUserInputTextView.setText(input.getSentence());
		}

		VoiceTra.this.setFitHeightResultText(0);

		// setTranslateInitialize clears mSRResultSentence, so the input is stored after it; the
		// other order would lose the input.
		setTranslateInitialize();
		VoiceTra.this.setUtteranceId();
		mSRResultSentence = input;
		// A new utterance starts from zero with a fresh translator, so callbacks from a cancelled
		// one cannot lower the new count.
		mSpeechTranslationTaskCount = 0;
		setupSpeechTranslatorListener();
		MachineTranslation.Builder builder = new MachineTranslation.Builder().setRequestType(CreateId.Request.EDIT_TRANSLATION);
		try {
			startMT(input, builder);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	//****************************************************************************************************
	// Progress dialog which indicate voice translation.
	// Transform the translation button processing,
	// when compiled the page is finished displays the cancellation process can proceed.
	//****************************************************************************************************
	private void showTranslationProgressDialog() {
		// Any older progress dialog is dismissed first, so one dialog is in mProgressDialog at a
		// time.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}

		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setTitle((getText(ResourceUtil.getStringId(
				R.string.ProcessingTitle_ja, mSourceLanguageCode))).toString());
		mProgressDialog
				.setMessage((getText(ResourceUtil.getStringId(
						R.string.ProcessingMessage_ja, mSourceLanguageCode))).toString());
		mProgressDialog.setIndeterminate(false);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setMax(100);
		mProgressDialog.incrementProgressBy(30);
		mProgressDialog.incrementSecondaryProgressBy(70);
		// Cancelable, so the back key triggers the cancel listener and
		// cancelTranslationProgressDialog, just as the cancel button does.
		mProgressDialog.setCancelable(true);
		mProgressDialog.setCanceledOnTouchOutside(false);
		String cancel = getResources().getString(
				ResourceUtil.getStringId(R.string.Cancel_ja,
						mSourceLanguageCode));
		mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						cancelTranslationProgressDialog();
					}

				});

		mProgressDialog.setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				cancelTranslationProgressDialog();
			}
		});

		mProgressDialog.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {

				// Back is not consumed here, so it reaches the dialog's cancel handling; other
				// keys except home and volume are swallowed.
				return KeyEvent.KEYCODE_HOME != keyCode
						&& KeyEvent.KEYCODE_BACK != keyCode
						&& KeyEvent.KEYCODE_VOLUME_UP != keyCode
						&& KeyEvent.KEYCODE_VOLUME_DOWN != keyCode;
			}

		});

		mProgressDialog.show();

	}

	// Dialog of waiting for cancel processing
	private void showCancelProgressDialog() {
		// Shown while a cancel completes. It cannot be cancelled and stays until
		// onCompleteSpeechTranslation closes mProgressDialog once the count reaches zero.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}

		mProgressDialog = new ProgressDialog(this);
		mProgressDialog
				.setTitle((getText(ResourceUtil.getStringId(
						R.string.CancelingTitle_ja, mSourceLanguageCode)))
						.toString());
		mProgressDialog.setMessage((getText(ResourceUtil.getStringId(
				R.string.CancelingMessage_ja, mSourceLanguageCode))).toString());
		mProgressDialog.setIndeterminate(false);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setMax(100);
		mProgressDialog.incrementProgressBy(30);
		mProgressDialog.incrementSecondaryProgressBy(70);
		mProgressDialog.setCancelable(false);
		mProgressDialog.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {

				return KeyEvent.KEYCODE_HOME != keyCode
						&& KeyEvent.KEYCODE_VOLUME_UP != keyCode
						&& KeyEvent.KEYCODE_VOLUME_DOWN != keyCode;
			}

		});

		mProgressDialog.show();

	}

	private void cancelTranslationProgressDialog() {
		// Acts only while requests are outstanding: cancels the translator, swaps to the cancel
		// dialog and puts the cancel message on the failure page.
		if (mSpeechTranslationTaskCount != 0) {
			mSpeechTranslator.cancel();
			mProgressDialog.dismiss();
			mProgressDialog = null;
			showCancelProgressDialog();
			mResultFailedTitleTextView.setText(ResourceUtil.getStringId(
					R.string.CancelMessage_ja, mSourceLanguageCode));
			mResultFailedMessageTextView.setText(ResourceUtil.getStringId(
					R.string.CancelMessageText_ja, mSourceLanguageCode));
			showFailurePage();

		}
	}

	/**************************************************************************************/
	/* Processing of Machine Translation (The text input of the speech translation) start */
	/**************************************************************************************/
	private void translateInputText(McmlResult input) {

		try {
			// Offline, nothing happens and the controls stay as they are.
			if(isNetworkConnected()){
				setLanguageBarClickable(false);
				setOtherButtonUnAvailable();
				setRecordingUnavailable();
				// Result headers name the languages in the device language here, while setLanguage
				// names them in the source language.
				mResultSourceLanguageTextView.setText(LanguageSettings
						.getInstance().getLanguageDisplayName(
								LanguageSettings.getInstance()
										.getDeviceLanguageCode(),
								mSourceLanguageCode));
				mResultTargetLanguageTextView.setText(LanguageSettings
						.getInstance().getLanguageDisplayName(
								LanguageSettings.getInstance()
										.getDeviceLanguageCode(),
								mTargetLanguageCode));

				setStyleForLanguage(mResultUserInputTextView, mSourceLanguageCode);
				setTextViewWidth4_205SH(mResultUserInputTextView);
				// A null input shows an empty source box.
				mResultUserInputTextView.setText(input != null ? input
						.getSentence() : "");
				VoiceTra.this.setFitHeightResultText(0);
				// Each box is cleared and refitted so the old result does not show while the new
				// one is pending.
				mResultBackwardTranslatedSentenceTextView.setText("");
				VoiceTra.this.setFitHeightResultText(1);
				mResultTranslatedSentenceTextView.setText("");
				VoiceTra.this.setFitHeightResultText(2);
				showTranslationProgressDialog();
				this.startTextSR(input);
			}

		} catch (IOException e) {
		}

	}

	/**************************************************************************************/
	/*         Accelerometer acquisition and speech recognition start                     */
	/**************************************************************************************/

	private void disableAccelerometer() {

		// Unregisters this activity from every sensor it listens to, which here is only the
		// accelerometer.
		SensorManager manager = (SensorManager) getSystemService(SENSOR_SERVICE);
		manager.unregisterListener(this);

	}

	/**
	 * Registers for the first accelerometer listed; returns false when there is none or
	 * registration fails.
	 */
	private boolean enableAccelerometer() {
		boolean result = false;

		SensorManager manager = (SensorManager) getSystemService(SENSOR_SERVICE);
		List<Sensor> listSensors = manager
				.getSensorList(Sensor.TYPE_ACCELEROMETER);

		if (listSensors.size() > 0) {
			Sensor s = listSensors.get(0);
			result = manager.registerListener(this, s,
					SensorManager.SENSOR_DELAY_NORMAL);
		}

		return result;

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		if ((event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)) {
			// values[2] is the z acceleration in m/s², about 9.8 when lying flat face up. Below 4
			// starts recording; above 7 while recording stops it. Example: z=2 starts, z=8 stops,
			// and z=5 while idle unregisters the sensor.
			if (event.values[2] < 4) {
				if (mIsProximitySensorAvailable
						&& !mIsRecording
						&& isAbleToSpeechInput(mSourceLanguageCode)
						&& isRecordingCurrentlyAvailable()
						&& isNetworkConnected()) {
					// Recording availability drops at once, so further readings from the same tilt
					// cannot start a second recording.
					setRecordingUnavailable();
					boolean vibSwitch = mServerUtil.getstartVibration();
					if (vibSwitch) {
						Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
						vib.vibrate(200);
					}
					prepareRecognition(false);
				}
			} else if ((mIsRecording) && (7 < event.values[2])) {
				// Stops like the stop button: hide the overlay, stop, vibrate if configured, stop
				// listening, show progress.
				mRecordingDisplayLayout.setVisibility(View.INVISIBLE);
				VoiceTra.this.mHelpPageLayout.setClickable(true);
				stopRecording();
				boolean vibSwitch = mServerUtil.getstartVibration();
				if (vibSwitch) {
					Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
					vib.vibrate(200);
				}
				disableAccelerometer();
				showTranslationProgressDialog();
			} else {
				if (!mIsRecording) {
					disableAccelerometer();
				}
			}
		}

	}

	// Set up the proximity sensor; show a device error if it fails
	private void setProximitySensor() {
		// Tilt recording is a two-step gesture: a near reading, or the first reading after resume,
		// enables the accelerometer, and onSensorChanged then watches for the tilt.
		SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		try {
			mProximityManager = new ProximityManager(this);
			List<Sensor> listSensors = sensorManager
					.getSensorList(Sensor.TYPE_PROXIMITY);
			// Without a proximity sensor no listener is attached, and the tilt gesture never
			// starts.
			if (listSensors.size() >= 1) {
				mProximityManager
						.setOnProximityListener(new ProximityManager.OnProximityListener() {

							@Override
							public void onFar(float proximityDistance) {

							}

							@Override
							public void onSensorChanged(SensorEvent event) {
								if (!mIsProximitySensorFirstTime) {
									mIsProximitySensorFirstTime = true;
									if (mIsProximitySensorAvailable
											&& !mIsRecording
											&& isAbleToSpeechInput(mSourceLanguageCode)
											&& isRecordingCurrentlyAvailable()) {
										VoiceTra.this.enableAccelerometer();
									}
								}
							}

							@Override
							public void onNear(float proximityDistance) {
								if (mIsProximitySensorAvailable
										&& !mIsRecording
										&& isAbleToSpeechInput(mSourceLanguageCode)
										&& isRecordingCurrentlyAvailable()) {
									VoiceTra.this.enableAccelerometer();
								}

							}
						});
			}
		} catch (Exception e) {

			// If the manager cannot be set up, the failure page shows a device error and the
			// controls come back.
			mResultFailedTitleTextView.setText(ResourceUtil.getStringId(
					R.string.DeviceErrorTitle_ja, mSourceLanguageCode));
			mResultFailedMessageTextView.setText(ResourceUtil.getStringId(
					R.string.DeviceErrorMessage_ja, mSourceLanguageCode));
			this.setOtherButtonAvailable();
			startRecordingAvailableTimer();
			mResultFailureLayout.setVisibility(View.VISIBLE);
			mResultSuccessLayout.setVisibility(View.INVISIBLE);
		}
	};

	/**
	 * Recording is allowed only after the post-action delay and when no playback, shared dialog,
	 * progress dialog or connection alert is showing.
	 */
	private boolean isRecordingCurrentlyAvailable() {
		return mIsRecordingAvailable
				&& (mPlaySound == null || (mPlaySound != null && !mPlaySound
						.getPlaying()))
				&& (mDialog == null || !mDialog.isShowing())
				&& (mProgressDialog == null || !mProgressDialog.isShowing())
				&& (mConnectionAlertDialog == null || !mConnectionAlertDialog
						.isShowing());
	}

	private void cancelAllThread() {
		// Hides the overlay, stops the recorder and cancels the translator; callbacks that are
		// still due then only count down.
		mRecordingDisplayLayout.setVisibility(View.INVISIBLE);
		// Voice recognition, audio recording halted, if processing, stop
		// machine translation processing

		if (mVoiceRecorder != null) {
			try {
				mVoiceRecorder.stopRecord();
			} catch (Exception e) {
			}
		}
		if (mSpeechTranslator != null)
			mSpeechTranslator.cancel();

		mIsRecording = false;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_BACK: {
			// On the help page with no progress dialog, back or home saves the language pair,
			// stops all work and finishes the activity.
			if ((mHelpPageLayout.getVisibility() == View.VISIBLE)
					&& (!((mProgressDialog != null) && mProgressDialog
							.isShowing()))) {
				mIsProximitySensorAvailable = false;

				// Get SharedPreference
				SharedPreferences sp = getSharedPreferences(
						"VoiceTra", MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				// Save the selected language
				editor.putString("sp_orgLanguage",
						mSourceLanguageCode);
				editor.putString("sp_traLanguage",
						mTargetLanguageCode);
				editor.commit();

				cancelAllThread();

				finish();
				return false;
			} else {

				return super.onKeyDown(keyCode, event);
			}
		}
		// The search key is consumed and does nothing.
		case KeyEvent.KEYCODE_SEARCH: {
			return true;
		}
		case KeyEvent.KEYCODE_MENU: {
			// The settings screen opens only when the ViewSettingMode resource is "ON", and only
			// while idle.
			String isSettingShow = this.getBaseContext().getResources()
					.getString(R.string.ViewSettingMode);

			if (isSettingShow.equals("ON") && !mIsRecording
					&& !((mProgressDialog != null) && mProgressDialog.isShowing())) {
				mIsProximitySensorAvailable = false;
				// Open the settings screen
				mState = STATE_SETTING;
				Intent settingIntent = new Intent(getApplicationContext(),
						SettingServerActivity.class);
				settingIntent.putExtra("orgLanguage", mSourceLanguageCode);
				startActivityForResult(settingIntent, SETTING_REQUEST_CODE);
				return true;
			}
			return false;
		}
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * @param context
	 * @param title
	 * @param text
	 */
	public void showDeadendDialog(final Context context, final String title,
			final String text) {
		// Used for unrecoverable states: cancelling it, including by the back key, finishes the
		// current activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(text);
		builder.setCancelable(true);
		builder.setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				sCurrentActivity.finish();
			}
		});
		builder.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {

				// Back is not consumed, so it cancels the dialog and leads to finish(); other keys
				// except home and volume are swallowed.
				return KeyEvent.KEYCODE_HOME != keyCode
						&& KeyEvent.KEYCODE_BACK != keyCode
						&& KeyEvent.KEYCODE_VOLUME_UP != keyCode
						&& KeyEvent.KEYCODE_VOLUME_DOWN != keyCode;
			}
		});

		Utility.closeDialog(mDialog);

		mDialog = builder.create();

		mDialog.show();
	}

	public void closeKeyboard(Context context, View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard tied to the given view's window.
		inputMethodManager.hideSoftInputFromWindow(
				view.getWindowToken(), 0);
	}

	/**
	 * Sets every language-bar control together; mLanguageBar.isClickable() is also read as an idle
	 * signal by the history button.
	 */
	private void setLanguageBarClickable(boolean isAble) {
		if (isAble) {
			mLanguageBar.setClickable(true);
			mLanguageBarSourceTextView.setClickable(true);
			mLanguageBarTargetTextView.setClickable(true);
			mOrgLangTitleArea.setClickable(true);
			mTraLangTitleArea.setClickable(true);
			mOrgIcon.setClickable(true);
			mTraIcon.setClickable(true);
			mTraChangeButton.setClickable(true);
		} else {
			mLanguageBar.setClickable(false);
			mLanguageBarSourceTextView.setClickable(false);
			mLanguageBarTargetTextView.setClickable(false);
			mOrgLangTitleArea.setClickable(false);
			mTraLangTitleArea.setClickable(false);
			mOrgIcon.setClickable(false);
			mTraIcon.setClickable(false);
			mTraChangeButton.setClickable(false);
		}
	}

	private boolean isDemoMode() {
		SharedPreferences sp = getSharedPreferences("VoiceTra",
				MODE_PRIVATE);
		// When true, each finished utterance swaps the languages in onCompleteSpeechTranslation,
		// and a swap keeps the result pages visible.
		return sp.getBoolean("sp_DemoMode", false);

	}

	private void setTraLanguage(String sourceLanguageCode,
			String targetLanguageCode) {

		// Stores the pair and refreshes icons and buttons, which also re-enables the controls.
		mSourceLanguageCode = sourceLanguageCode;

		mTargetLanguageCode = targetLanguageCode;

		setButtonIcon();

	}

	private static boolean isAbleToSpeechInput(String lang) {
		return LanguageSettings.getInstance().isAbleToSpeechInput(
				lang);
	}

	private static boolean isAbleToSpeechSynthesis(String lang) {
		return LanguageSettings.getInstance().isAbleToSpeechSynthesis(
				lang);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Tells the next onResume to skip the routing-server refresh, and makes this activity the
		// top-level one again.
		mIsReturningFromAnotherActivity = true;
		VoiceTra.sTopLevelActivity = VoiceTra.this;
		mIsMainActivityDisplayed = true;

		setLanguageBarClickable(true);
		if (requestCode == INPUT_TEXT_REQUEST_CODE) {

			if (resultCode == Activity.RESULT_OK) {

				if (intent != null) {
					// Any returning screen can pass "deadend" to close this activity too.
					if (intent.getBooleanExtra("deadend", false)) {
						VoiceTra.this.finish();
						return;
					}
				}

				final String text = intent.getStringExtra("TEXT");
				// The returned text is kept for the next input screen, the candidate button is
				// hidden and the text is translated.
				mInputTextBoxRemain = text;
				mOtherResultDispButton.setVisibility(View.GONE);
				translateInputText(new McmlResult(text));
			}

		} else if (requestCode == SELECT_LANGUAGE_REQUEST_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				if (intent != null) {
					if (intent.getBooleanExtra("deadend", false)) {
						VoiceTra.this.finish();
						return;
					}
				}
				// SharedPreference Reference language setting
				SharedPreferences sp = getSharedPreferences(
						"VoiceTra", MODE_PRIVATE);

				String orglang = sp.getString("sp_orgLanguage", "");
				String tralang = sp.getString("sp_traLanguage", "");

				boolean isTranslate = false;
				boolean isHelp = false;

				// Compares saved choices with the current pair. Same source with a new target
				// re-translates the shown result; a new source clears the input and returns to
				// help. Example: ja-en to ja-fr re-translates; ja-en to en-ja clears.
				if (orglang.equals(mSourceLanguageCode)
						&& !tralang.equals(mTargetLanguageCode)) {
					isTranslate = true;
				} else if (!orglang.equals(mSourceLanguageCode)) {
					isHelp = true;
					mResultUserInputTextView.setText("");
					mInputTextBoxRemain = "";
				}
				setLanguage(orglang, tralang);

				// If there is a result screen
				if (mResultSuccessLayout.getVisibility() == View.VISIBLE) {
					// Re-translation uses mSRResultSentence, the last recognized or typed input,
					// not the text on screen.
					if (isTranslate) {
						this.translateInputText(mSRResultSentence);
					} else if (isHelp) {
						mResultSuccessLayout.setVisibility(View.INVISIBLE);
						mResultFailureLayout.setVisibility(View.INVISIBLE);
					}
				} else if (mResultFailureLayout.getVisibility() == View.VISIBLE) {
					if (isHelp) {
						mResultSuccessLayout.setVisibility(View.INVISIBLE);
						mResultFailureLayout.setVisibility(View.INVISIBLE);
					}
				}
				setHelpPage();
			} else if (resultCode == Activity.RESULT_CANCELED) {
				if (intent != null) {

					// From the language list, "toRec" starts a recording at once if allowed, and
					// "toRecProximity" arms the tilt gesture.
					boolean isRecButtonPressed = intent.getBooleanExtra(
							"toRec", false);
					if (isRecButtonPressed && !mIsRecording
							&& isAbleToSpeechInput(mSourceLanguageCode)
							&& isRecordingCurrentlyAvailable()
							&& isNetworkConnected()) {
						prepareRecognition(true);
					}

					boolean isRecProxi = intent.getBooleanExtra("toRecProximity", false);
					if (isRecProxi && !mIsRecording
							&& isAbleToSpeechInput(mSourceLanguageCode) && isNetworkConnected()) {
						enableAccelerometer();
					}

				}
			}
		} else if (requestCode == HISTORY_REQUEST_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				if (intent != null) {
					if (intent.getBooleanExtra("deadend", false)) {
						VoiceTra.this.finish();
						return;
					}
				}
				if (intent != null) {
					final String text = intent.getStringExtra("TEXT");
					// Looks up the newest stored surface list for the chosen text and attaches it
					// to the input when one exists.
					List<String> surfaceList = searchHistorySurfaceList(text);

					McmlResult input = new McmlResult(text);
					if (!surfaceList.isEmpty()) {
						input.setSurfaceList(surfaceList);
					}
					translateInputText(input);
				}
			} else if (resultCode == Activity.RESULT_CANCELED) {
				if (intent != null) {
					boolean isSettingButtonPressed = intent.getBooleanExtra(
							"toSetting", false);

					// Cancelling history returns to the help page and may open the settings screen
					// instead.
					mResultSuccessLayout.setVisibility(View.INVISIBLE);
					mResultFailureLayout.setVisibility(View.INVISIBLE);
					setHelpPage();
					if (isSettingButtonPressed) {
						Intent settingIntent = new Intent(getApplicationContext(), SettingServerActivity.class);

						startActivityForResult(settingIntent, SETTING_REQUEST_CODE);
					}
				}
			}

		} else if (requestCode == USTAR_REQUEST_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				if (intent != null) {
					if (intent.getBooleanExtra("deadend", false)) {
						VoiceTra.this.finish();
						return;
					}
				}
			}
		}

		// Proximity gestures resume on every return, whatever the result.
		mIsProximitySensorAvailable = true;
	}

	public void setLanguage(String sourceLanguageCode,
			String targetLanguageCode) {

		// The bar labels name both languages in the device language; the result headers name them
		// in the source language.
		String deviceLanguageCode = LanguageSettings.getInstance().getDeviceLanguageCode();

		mLanguageBarSourceTextView
				.setText(LanguageSettings.getInstance()
						.getLanguageDisplayName(deviceLanguageCode,
								sourceLanguageCode));

		mResultSourceLanguageTextView
				.setText(LanguageSettings.getInstance()
						.getLanguageDisplayName(sourceLanguageCode,
								sourceLanguageCode));

		mLanguageBarTargetTextView
				.setText(LanguageSettings.getInstance()
						.getLanguageDisplayName(deviceLanguageCode,
								targetLanguageCode));

		mResultTargetLanguageTextView
				.setText(LanguageSettings.getInstance()
						.getLanguageDisplayName(sourceLanguageCode,
								targetLanguageCode));

		// ////////////////////////////
		setSelectLanguageTextSize();

		setTraLanguage(sourceLanguageCode, targetLanguageCode);

	}

	public void changeLanguageAnimation() {
		// If it can be translated
		if(LanguageSettings.getInstance().isAbleToTranslate(mTargetLanguageCode, mSourceLanguageCode)){

			LinearLayout orgLangTitleArea = (LinearLayout) findViewById(R.id.orgLangTitleArea_id);
			LinearLayout traLangTitleArea = (LinearLayout) findViewById(R.id.traLangTitleArea_id);

			mLanguageBarSourceTextView.bringToFront();
			mLanguageBarTargetTextView.bringToFront();
			// Label positions inside the bar are each title area's left plus the label's own left;
			// the differences move each label from the other's position.
			int orgleftPos = mLanguageBarSourceTextView.getLeft();
			int traleftPos = mLanguageBarTargetTextView.getLeft();
			int orgLangLeft = orgLangTitleArea.getLeft()+orgleftPos;
			int traLangLeft = traLangTitleArea.getLeft()+traleftPos;
			int orgbuttonTop = mLanguageBarSourceTextView.getTop();
			int trabuttonTop = mLanguageBarTargetTextView.getTop();
			// After the texts swap, each label animates from the other label's former place back
			// to its own over 1000 ms, so the names appear to trade places.
			TranslateAnimation translateOrgToTra = new TranslateAnimation(
					(traLangLeft - orgLangLeft), 0, (trabuttonTop - orgbuttonTop), 0);

			// Translation animation from translation language selection screen information

			TranslateAnimation translateTraToOrg =new TranslateAnimation(
						(orgLangLeft - traLangLeft), 0, (orgbuttonTop - trabuttonTop), 0);
			translateOrgToTra.setDuration(1000);
			translateTraToOrg.setDuration(1000);

			// Swap the source and target languages
			String tempLang = mSourceLanguageCode; /* swap */
			mSourceLanguageCode = mTargetLanguageCode;
			mTargetLanguageCode = tempLang;
			CharSequence temp = mLanguageBarSourceTextView.getText();
			mLanguageBarSourceTextView.setText(mLanguageBarTargetTextView.getText());
			mLanguageBarTargetTextView.setText(temp);

			// //////////////////////////////////
			setSelectLanguageTextSize();

			mLanguageBarSourceTextView.startAnimation(translateOrgToTra);
			mLanguageBarTargetTextView.startAnimation(translateTraToOrg);

			mLanguageBarSourceTextView.bringToFront();
			mLanguageBarTargetTextView.bringToFront();

			setButtonIcon();

			// Outside demo mode, hide the result pages
			if (!isDemoMode()) {
				if (mResultSuccessLayout.getVisibility() == View.VISIBLE|| this.mResultFailureLayout.getVisibility() == View.VISIBLE) {
					mResultSuccessLayout.setVisibility(View.INVISIBLE);
					mResultFailureLayout.setVisibility(View.INVISIBLE);

				}
			}
		}
	}

	/**
	 * The icon of the frame color, help message, the design the top page is changed.
	 */
	private void setButtonIcon() {

		// Source languages without speech input get a pencil icon and a disabled-looking record
		// button.
		if (isAbleToSpeechInput(mSourceLanguageCode)) {
			Drawable headerFace = getResources().getDrawable(
					R.drawable.header_face);
			mOrgIcon.setBackgroundDrawable(headerFace);

			mStartRecordingButton.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.footer_rec_button));

		} else {
			Drawable headerPencil = getResources().getDrawable(
					R.drawable.header_pencil_ylw);
			mOrgIcon.setBackgroundDrawable(headerPencil);
			mStartRecordingButton.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.footer_rec_unable));

		}

		// The target icon shows whether synthesis is available for the target language.
		if (isAbleToSpeechSynthesis(mTargetLanguageCode)) {
			Drawable headerFace = getResources().getDrawable(
					R.drawable.header_iphone_bln);
			mTraIcon.setBackgroundDrawable(headerFace);

		} else {
			Drawable headerFace = getResources().getDrawable(
					R.drawable.header_iphone);
			mTraIcon.setBackgroundDrawable(headerFace);

		}

		int pencilButtonId = ResourceUtil.getDrawableId(R.drawable.pencil_button_ja, mSourceLanguageCode);
		mEditTextButton.setImageResource(pencilButtonId);
		mResultFailedInputButton.setImageResource(pencilButtonId);
		// Every icon refresh also re-enables the controls and restarts the recording delay.
		setOtherButtonAvailable();
		startRecordingAvailableTimer();

		// Select the button image translation direction
		if (LanguageSettings.getInstance().isAbleToTranslate(mTargetLanguageCode, mSourceLanguageCode)) {
			mTraChangeButton.setBackgroundResource(R.drawable.header_trans_2way_button);
			mTraChangeButton.setClickable(true);
		} else {
			mTraChangeButton.setBackgroundResource(R.drawable.header_trans_oneway);
			mTraChangeButton.setClickable(false);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Receiver cleanup here covers the not-finishing case; onPause covers the finishing case.
		if (!isFinishing()) {
			LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			locationManager.removeUpdates(VoiceTra.this);
			unregisterReceiver(mActionCloseSystemDialogBroadcastReceiver);
		}

		if (mDatabase != null) {
			mDatabase.close();
		}
		// Static references are cleared only if they still point at this instance, so a newer
		// instance keeps its own.
		if (sCurrentActivity == this) {
			sCurrentActivity = null;
			mHandler = null;
		}

		// Unless the UStar screen was started, destroying this activity ends the whole process.
		if (!mIsStartedAnotherFullCoveredActivity) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	private void prepareRecognition(boolean isControlButton) {

		hideCopyButton();
		// Locks the UI, shows the recording overlay and sets the flags before audio starts.
		this.mHelpPageLayout.setClickable(false);
		setLanguageBarClickable(false);

		setOtherButtonUnAvailable();
		setRecordingUnavailable();

		mResultSourceLanguageTextView.setText(LanguageSettings.getInstance().getLanguageDisplayName(LanguageSettings.getInstance().getDeviceLanguageCode(), mSourceLanguageCode));

		mResultTargetLanguageTextView.setText(LanguageSettings.getInstance().getLanguageDisplayName(LanguageSettings.getInstance().getDeviceLanguageCode(), mTargetLanguageCode));

		setTranslateInitialize();
		TextView recTitle = (TextView) findViewById(R.id.RecTitle_id);
		recTitle.setText(ResourceUtil.getStringId(R.string.RecTitle_ja, mSourceLanguageCode));
		TextView recMessage = (TextView) findViewById(R.id.recMessageText_id);
		recMessage.setText(ResourceUtil.getStringId(R.string.RecMessage_ja, mSourceLanguageCode));

		this.mRecordingDisplayLayout.setVisibility(View.VISIBLE);
		mIsRecording = true;
		mIsRecordingStopped = false;

		// A new utterance starts from zero with a fresh translator listener.
		mSpeechTranslationTaskCount = 0;
		setupSpeechTranslatorListener();

		// Any value other than "OFF" selects divided mode.
		if (!(this.mServerUtil.getDividRecog()).equals("OFF")) {
			startDividedRecognition(isControlButton);
		} else {
			startCollectiveRecognition();
		}
	}

	private void startCollectiveRecognition() {

		try {
			mIsCollectiveRecording = true;

			mVoiceRecorder = new VoiceRecorder();
			setVoiceLevelMeter(mVoiceRecorder);

			// A null stream or any throwable leads to a posted stopRecording. Since
			// mIsCollectiveRecording is set and no stream exists, stopRecording then gets false
			// from startCollectiveSpeechRecognition and restores the controls.
			mRecInputStream = mVoiceRecorder.startRecord();
			if (mRecInputStream == null)
			{
				mHandler.post(new Runnable()
				{
					@Override
					public void run() {
						VoiceTra.this.stopRecording();
					}
				});
			} else {
				startRecordingTimer();
			}
		} catch (final Throwable e) {
			// A recorder that fails to start is stopped again, as one that yields no stream is.
			mRecInputStream = null;
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					VoiceTra.this.stopRecording();
				}
			});
		}

	}

	private void startDividedRecognition(boolean isControlButton) {
		mVoiceRecorder = new VoiceRecorder();
		setVoiceLevelMeter(mVoiceRecorder);

		// The recorder stream goes straight to the translator, which sends audio while recording
		// goes on.
		mRecInputStream = mVoiceRecorder.startRecord();
		// Clear previous conversation result
		setTranslateInitialize();

			try {
				setUtteranceId();
				SpeechRecognitionService.Builder builder = new SpeechRecognitionService.Builder()
						.setControlType(
								isControlButton ? CreateId.AsrControl.BUTTON
										: CreateId.AsrControl.SENSOR)
						.setCreateId(mCreateId)
						.setLanguageCode(mSourceLanguageCode)
						.setLocation(mLocation)
						.setUtteranceId(String.valueOf(mUtteranceId))
						.setAudioFormat(

								LanguageSettings
								.getInstance()
								.getAudioFormatForRecognition(
										mSourceLanguageCode));

				// Raised before startDividedRecognition so the recognition callback finds the
				// request counted.
				++mSpeechTranslationTaskCount;

				mSpeechTranslator.startDividedRecognition(builder,mRecInputStream);
				startRecordingTimer();

			} catch (final Exception e) {
				this.cancelRecording();
				cancelAllThread();
			}
		// The field is cleared because the translator now owns the stream.
		mRecInputStream = null;
	}

	private void stopRecording() {
		// Stop recording
		if (mRecordingTimer != null) {
			mRecordingTimer.cancel();
			mRecordingTimer = null;
		}
		mIsRecording = false;
		disableAccelerometer();
		if (mVoiceRecorder != null) {
			// Marks the recording stopped so a pending timer task does not stop it again.
			mIsRecordingStopped = true;
			mVoiceRecorder.stopRecord();
		}

		// Collective mode sends the whole recording only now, after the recorder stopped. If
		// nothing could be sent, the progress dialog shown just above is closed again,
		// everything is cancelled and the controls come back.
		if (mIsCollectiveRecording) {
			mIsCollectiveRecording = false;
			setTranslateInitialize();
			showTranslationProgressDialog();
			if (!startCollectiveSpeechRecognition()) {
				Utility.closeDialog(mProgressDialog);
				this.cancelAllThread();
				setLanguageBarClickable(true);
				setOtherButtonAvailable();
				startRecordingAvailableTimer();
			}
		}
	}

	private void setOtherButtonUnAvailable() {
		mStartRecordingButton.setEnabled(false);
		mEditTextButton.setClickable(false);
		// Half alpha shows the pencil button as disabled; setOtherButtonAvailable restores 255.
		mEditTextButton.setAlpha(128);
		mUStarButton.setClickable(false);
		mToHelpPageButton.setEnabled(false);
		mToHistoryPageButton.setEnabled(false);

		mTraResultInputTextButton.setClickable(false);

		mHelpMessage.setClickable(false);
		mExplanationTextWebLink.setClickable(false);
	}

	private void setOtherButtonAvailable() {
		mStartRecordingButton.setEnabled(true);
		mEditTextButton.setClickable(true);
		mEditTextButton.setAlpha(255);
		mUStarButton.setClickable(true);
		mToHelpPageButton.setEnabled(true);
		mToHistoryPageButton.setEnabled(true);

		mTraResultInputTextButton.setClickable(true);

		mHelpMessage.setClickable(true);
		mExplanationTextWebLink.setClickable(true);

		// The text-input buttons show only when the source language accepts typed input.
		int visibility = LanguageSettings.getInstance().isAbleToTextInput(mSourceLanguageCode)
				? View.VISIBLE
				: View.INVISIBLE;

		mTraResultInputTextButton.setVisibility(visibility);
		mResultFailedInputButton.setVisibility(visibility);
		mEditTextButton.setVisibility(visibility);
	}

	/**********************************************************************/
	/* Speech recognition completion processing */
	/**********************************************************************/

	private void setupSpeechTranslatorListener() {
		// Each callback is posted to the main thread, lowers the count, and if the translator was
		// cancelled ends the utterance when the count hits zero. Otherwise it updates the views
		// and may start the next request, raising the count again before the zero check.
		mSpeechTranslator = new McmlSpeechTranslator(this);
		mSpeechTranslator.addListener(new SpeechTranslatorListener<McmlResult>() {
			@Override
			public void onRecognitionSuccess(final McmlResult result) {
				// mHandler is null after onDestroy, so late callbacks are dropped.
				if (mHandler != null) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							--mSpeechTranslationTaskCount;
							if(mSpeechTranslator.isCancelled()&& mSpeechTranslationTaskCount == 0){
								onCompleteSpeechTranslation();
								return;
							}
							setupResultUserInputText(result.getSentence()
									.toString());
							VoiceTra.this.setFitHeightResultText(0);
							showResultPage();

							mSRResultSentence = result;
							MachineTranslation.Builder builder = new MachineTranslation.Builder().setRequestType(CreateId.Request.ASR_RESULT);
							// startMT raises the count before the zero check below, so the
							// utterance cannot complete while the translation is pending.
							startMT(result, builder);

							if (mSpeechTranslationTaskCount == 0) {
								onCompleteSpeechTranslation();
							}
						}
					});
				}
			}

			@Override
			public void onRecognitionError(final McmlResult result) {
				if (mHandler != null) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							--mSpeechTranslationTaskCount;
							if(mSpeechTranslator.isCancelled()&& mSpeechTranslationTaskCount == 0){
								onCompleteSpeechTranslation();
								return;
							}
							// A recognition error stops recording and the tilt gesture, then shows
							// the generic failure page.
							cancelRecording();
							disableAccelerometer();

							mResultFailedTitleTextView
									.setText(ResourceUtil
											.getStringId(
													R.string.FullErrorTitle_ja,
													mSourceLanguageCode));
							mResultFailedMessageTextView
									.setText(ResourceUtil
											.getStringId(
													R.string.FullErrorMessage_ja,
													mSourceLanguageCode));
							showFailurePage();
							// Error responses may carry a routing-server message, shown in the
							// shared dialog when present for the source language.
							ActiveRoutingServerResponse response = result
									.getResponse();
							if (response != null) {
								ActiveRoutingServerResponse.ErrorTag error = getActiveRoutingServerMessageIfExists(
										response, mSourceLanguageCode);
								if (error != null) {
									showActiveRoutingServerMessage(response);
								}
							}
							if (mSpeechTranslationTaskCount == 0) {
								onCompleteSpeechTranslation();

							}
						}
					});
				}
			}

			@Override
			public void onTranslationSuccess(final McmlResult result) {
				if (mHandler != null) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							--mSpeechTranslationTaskCount;
							if(mSpeechTranslator.isCancelled()&& mSpeechTranslationTaskCount == 0){
								onCompleteSpeechTranslation();
								return;
							}

							String sentence = result.getSentence();
							setupResultTranslatedText(sentence);
							VoiceTra.this.setFitHeightResultText(2);

							// The history key is the shown input text, which for right-to-left
							// sources ends with the added mark.
							updateHistory(
									mSourceLanguageCode,
									mResultUserInputTextView.getText()
											.toString(), mSRResultSentence);

							// The input box reopens with the recognized or edited text next time.
							mInputTextBoxRemain = mResultUserInputTextView
									.getText().toString();

							VoiceTra.this.setFitHeightResultText(0);

							TextView revTitle = (TextView) findViewById(R.id.traResult_revLangInitial_id);
							revTitle.setText(ResourceUtil.getStringId(
									R.string.BackTranslationText_ja,
									mSourceLanguageCode));


							showResultPage();

							mState = STATE_RESULT;
							// Back-translation starts only for two-way pairs; otherwise the back
							// box is refitted, which gives it zero height.
							if (LanguageSettings.getInstance().isAbleToTranslate(mTargetLanguageCode, mSourceLanguageCode)) {
								// Re-translation
								reverseMT(result);
							} else {
								VoiceTra.this.setFitHeightResultText(1);
							}

							// Do not synthesize the results back
							if(isAbleToSpeechSynthesis(mTargetLanguageCode)){
								startSS(result);
							} else {
								mPlayVoiceButton.setVisibility(View.INVISIBLE);
							}
							if (mSpeechTranslationTaskCount == 0) {
								onCompleteSpeechTranslation();
							}
						}
					});
				}
			}

			@Override
			public void onTranslationError(final McmlResult result) {
				if (mHandler != null) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							--mSpeechTranslationTaskCount;
							if(mSpeechTranslator.isCancelled()&& mSpeechTranslationTaskCount == 0){
								onCompleteSpeechTranslation();
								return;
							}

							// On error the boxes get the default typeface and left alignment,
							// since they show localized messages, not target text.
							mResultTranslatedSentenceTextView
									.setTypeface(mDefaultTypeface);
							mResultTranslatedSentenceTextView
									.setGravity(Gravity.LEFT);
							mResultTranslatedSentenceTextView
									.setText(ResourceUtil.getStringId(
											R.string.TransErrorMessage_ja,
											mSourceLanguageCode));

							mResultBackwardTranslatedSentenceTextView
									.setTypeface(mDefaultTypeface);
							mResultBackwardTranslatedSentenceTextView
									.setGravity(Gravity.LEFT);
							mResultBackwardTranslatedSentenceTextView
									.setText(ResourceUtil
											.getStringId(
													R.string.RevTransErrorMessage_ja,
													mSourceLanguageCode));

							showResultPage();
							VoiceTra.this.setFitHeightResultText(2);
							VoiceTra.this.setFitHeightResultText(0);

							TextView revTitle = (TextView) findViewById(R.id.traResult_revLangInitial_id);
							revTitle.setText(ResourceUtil.getStringId(
									R.string.BackTranslationText_ja,
									mSourceLanguageCode));

							// No translation means nothing to play.
							mPlayVoiceButton.setVisibility(View.INVISIBLE);

							ActiveRoutingServerResponse response = result
									.getResponse();
							if (response != null) {
								ActiveRoutingServerResponse.ErrorTag error = getActiveRoutingServerMessageIfExists(
										response, mSourceLanguageCode);
								if (error != null) {
									showActiveRoutingServerMessage(response);
								}
							}
							if (mSpeechTranslationTaskCount == 0) {
								onCompleteSpeechTranslation();
							}
						}
					});
				}
			}

			@Override
			public void onBackwardTranslationSuccess(final McmlResult result) {
				if (mHandler != null) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							--mSpeechTranslationTaskCount;
							if(mSpeechTranslator.isCancelled()&& mSpeechTranslationTaskCount == 0){
								onCompleteSpeechTranslation();
								return;
							}
							// Show the back-translation result
							String sentence = result.getSentence();
							// Back-translated text is in the source language, so it is styled and
							// aligned for the source language.
							setStyleForLanguage(
									mResultBackwardTranslatedSentenceTextView,
									mSourceLanguageCode);
							setTextViewWidth4_205SH(mResultBackwardTranslatedSentenceTextView);
							if (LanguageSettings
									.getInstance()
									.isRLMLanguage(mSourceLanguageCode)) {
								mResultBackwardTranslatedSentenceTextView
										.setGravity(Gravity.RIGHT);
								mResultBackwardTranslatedSentenceTextView
										.setText(sentence + "\u200F"); // Add RLM
							} else {
								mResultBackwardTranslatedSentenceTextView
										.setGravity(Gravity.LEFT);
								mResultBackwardTranslatedSentenceTextView
										.setText(sentence);
							}
							VoiceTra.this.setFitHeightResultText(1);

							if (mSpeechTranslationTaskCount == 0) {
								onCompleteSpeechTranslation();
							}
						}
					});
				}
			}

			@Override
			public void onBackwardTranslationError(final McmlResult result) {
				if (mHandler != null) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							--mSpeechTranslationTaskCount;
							if(mSpeechTranslator.isCancelled()&& mSpeechTranslationTaskCount == 0){
								onCompleteSpeechTranslation();
								return;
							}
							mResultBackwardTranslatedSentenceTextView
									.setTypeface(mDefaultTypeface);
							mResultBackwardTranslatedSentenceTextView
									.setGravity(Gravity.LEFT);
							mResultBackwardTranslatedSentenceTextView
									.setText(ResourceUtil
											.getStringId(
													R.string.RevTransErrorMessage_ja,
													mSourceLanguageCode));

							ActiveRoutingServerResponse response = result
									.getResponse();
							if (response != null) {
								ActiveRoutingServerResponse.ErrorTag error = getActiveRoutingServerMessageIfExists(
										response, mSourceLanguageCode);
								if (error != null) {
									showActiveRoutingServerMessage(response);
								}
							}
							if (mSpeechTranslationTaskCount == 0) {
								onCompleteSpeechTranslation();
							}
						}
					});
				}
			}

			@Override
			public void onSynthesisSuccess(final McmlResult result) {
				if (mHandler != null) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							try {
								--mSpeechTranslationTaskCount;
								if(mSpeechTranslator.isCancelled()&& mSpeechTranslationTaskCount == 0){
									onCompleteSpeechTranslation();
									return;
								}

								// The player's completion callback gives the controls back after
								// playback, because onCompleteSpeechTranslation skips that while
								// sound plays.
								mPlaySound = new PlaySound(new PlaySound.PlaySoundCallback() {
									@Override
									public void onComplete() {
										setLanguageBarClickable(true);
										setOtherButtonAvailable();
										startRecordingAvailableTimer();
									}
								});
								mServerUtil.setContext(VoiceTra.this);
								AudioFormat audioFormat = result.getAudioFormat();
								String  segment = (audioFormat == null)?null:audioFormat.getDescription();

								// Raw PCM goes to the player as little-endian; big-endian data is
								// converted per 16-bit sample first.
								if(AudioFormat.RAW_PCM.getDescription().equals(segment)){
									byte[] responseOfBytes = result.isLittleEndianData()
											? result.getData()
											: EndianConverter.ConvertShort(result.getData(),ByteOrder.LITTLE_ENDIAN);
									mPlaySound.setWave(responseOfBytes);
								} else if(AudioFormat.ADPCM.getDescription().equals(segment)){
									// ADPCM is decoded with the byte order the result reports.
									ByteOrder byteOrder = result.isLittleEndianData() ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;

									byte[] audio = result.getData();
									SignalAdpcm audioDecoder = new SignalAdpcm(byteOrder);
									byte[] responseOfBytes = audioDecoder.Decode(audio);
									mPlaySound.setWave(responseOfBytes);

								} else if ("MP3".equals(segment)) {
									File recFile = new File(Environment
											.getExternalStorageDirectory()
											.getPath() + "/result.mp3");
									FileOutputStream out = null;
									try {
										out = new FileOutputStream(recFile);
										out.write(result.getData());
									} catch (IOException e) {
										Log.i(TAG,"io error while writing mp3 file");
									} finally {
										if(out != null)try {
											out.close();
										} catch (IOException e) {
										}
									}
								} else if (AudioFormat.SPEEX.getDescription().equals(segment)) {
									byte[] encode = result.getData();
									// Speex data is decoded only when flagged little-endian;
									// otherwise no wave is set and the play button hides below.
									if (result.isLittleEndianData()) {
										SpeexDecoder sd = new SpeexDecoder();
										try {
											byte[] decode = sd.decode(encode);
											mPlaySound.setWave(decode);
										}finally{
											// The decoder is destroyed even if decoding throws.
											sd.destroy();
										}
									}
								}
								boolean autoSS = mServerUtil.getAutoSS();
								mIsPlayVoiceButtonVisible = true;

								// With automatic playback on, MP3 always plays; other formats play
								// only if a wave was decoded. No wave and not MP3 means no play
								// button.
								if ("MP3".equals(segment)){
									if(autoSS) mPlaySound.startMP3();
								} else if(mPlaySound.getWave() != null) {
									if(autoSS) mPlaySound.start();
								} else {
									mIsPlayVoiceButtonVisible = false;
								}

								if(mIsPlayVoiceButtonVisible){
									mPlayVoiceButton.setVisibility(View.VISIBLE);
								} else {
									mPlayVoiceButton.setVisibility(View.INVISIBLE);
								}

								if (mSpeechTranslationTaskCount == 0) {
									onCompleteSpeechTranslation();
								}
							} finally {
							}
						}
					});
				}
			}

			@Override
			public void onSynthesisError(final McmlResult result) {
				if (mHandler != null) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							--mSpeechTranslationTaskCount;
							if(mSpeechTranslator.isCancelled()&& mSpeechTranslationTaskCount == 0){
								onCompleteSpeechTranslation();
								return;
							}
							mPlayVoiceButton.setVisibility(View.INVISIBLE);
							ActiveRoutingServerResponse response = result
									.getResponse();
							if (response != null) {
								ActiveRoutingServerResponse.ErrorTag error = getActiveRoutingServerMessageIfExists(
										response, mSourceLanguageCode);
								if (error != null) {
									showActiveRoutingServerMessage(response);
								}
							}
							if (mSpeechTranslationTaskCount == 0) {
								onCompleteSpeechTranslation();
							}

						}
					});
				}
			}
		});

	}

	private void setupResultTranslatedText(String sentence) {
		// Result display
		setStyleForLanguage(mResultTranslatedSentenceTextView,
				mTargetLanguageCode);
		setTextViewWidth4_205SH(mResultTranslatedSentenceTextView);
		// Right-to-left targets are aligned right and end with U+200F so trailing punctuation
		// stays on the correct side.
		if (LanguageSettings.getInstance().isRLMLanguage(mTargetLanguageCode)) {
			mResultTranslatedSentenceTextView.setGravity(Gravity.RIGHT);
			mResultTranslatedSentenceTextView.setText(sentence + "\u200F"); // Add
																			// RLM
		} else {
			mResultTranslatedSentenceTextView.setGravity(Gravity.LEFT);
			mResultTranslatedSentenceTextView.setText(sentence);
		}
	}

	private void setupResultUserInputText(String sentence) {
		// Display input of source language
		setStyleForLanguage(mResultUserInputTextView, mSourceLanguageCode);
		setTextViewWidth4_205SH(mResultUserInputTextView);
		if (LanguageSettings.getInstance().isRLMLanguage(mSourceLanguageCode)) {
			mResultUserInputTextView.setGravity(Gravity.RIGHT);
			mResultUserInputTextView.setText(sentence + "\u200F"); // Add
																	// RLM
		} else {
			mResultUserInputTextView.setGravity(Gravity.LEFT);
			mResultUserInputTextView.setText(sentence);
		}
	}

	private void showResultPage() {
		// The success page replaces help and failure, and all three boxes show; the candidate list
		// and its button are hidden.
		mOtherResultDispButton.setVisibility(ImageView.GONE);
		mOtherResultLayout.setVisibility(LinearLayout.GONE);
		mResultFailureLayout.setVisibility(View.GONE);
		mResultSuccessLayout.setVisibility(View.VISIBLE);
		mResultUserInputLayout.setVisibility(View.VISIBLE);
		mResultBackwardTranslationLayout.setVisibility(View.VISIBLE);
		mResultTranslationLayout.setVisibility(View.VISIBLE);
		VoiceTra.this.mHelpPageLayout.setVisibility(View.GONE);
	}

	private void showFailurePage() {
		mOtherResultDispButton.setVisibility(ImageView.GONE);
		mOtherResultLayout.setVisibility(LinearLayout.GONE);
		mResultSuccessLayout.setVisibility(View.GONE);
		mResultFailureLayout.setVisibility(View.VISIBLE);
	}

	private void onCompleteSpeechTranslation() {
		// While sound plays, the controls stay locked; the player's onComplete gives them back.
		if (mPlaySound == null || !mPlaySound.getPlaying()) {
			setLanguageBarClickable(true);
			setOtherButtonAvailable();
			startRecordingAvailableTimer();

		}


		// In case of demo mode and change the language setting

		if (isDemoMode()) {

			// In demo mode each finished utterance swaps the direction for the next speaker.
			changeLanguageAnimation();
		}
		Utility.closeDialog(mProgressDialog);
		// With no current routing-server URL after an utterance, the server-connection error
		// dialog takes the shared dialog slot.
		if (ActiveRoutingServerManager.getInstance().getCurrentUrl() == null) {
			mDialog = getServerConnectionErrorDialog(mSourceLanguageCode);
			mDialog.show();
		}

	}

	/**
	 * mIsRecordingAvailable turns true 1000 ms after each call, on the main thread. Until then
	 * isRecordingCurrentlyAvailable returns false, so a record request right after the controls
	 * return is ignored. Each call starts a new non-daemon Timer, cancelled once its task has run.
	 */
	private void startRecordingAvailableTimer() {
		final Timer timer = new Timer(false);
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				timer.cancel();

				if (mHandler != null) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {

							mIsRecordingAvailable = true;
						}
					});
				}
			}
		}, 1000);
	}

	private void setRecordingUnavailable() {
		mIsRecordingAvailable = false;
	}

	@Override
	protected void onNetworkAvailable() {
		// Controls come back only when idle and no dialog shows; the last condition allows this
		// while paused only when the main screen is not the one displayed.
		super.onNetworkAvailable();
		if (!mIsRecording
				&& (mDialog == null || !mDialog.isShowing())
				&& (mProgressDialog == null || !mProgressDialog.isShowing())
				&& (!mIsMainActivityDisplayed || !this.mPaused)) {
			enableAppOnNetworkConnect();
		}
	}

	@Override
	protected void onNetworkUnavailable() {
		super.onNetworkUnavailable();
		disableAppOnNetworkDisconnect();
		showConnectionAlertDialog();
	}

	@Override
	protected boolean bandwidthControlStrategy() {
		boolean bandwidthControl = mServerUtil.getBandWidthContl();

		// The last two conditions reduce to main screen displayed and not paused, so bandwidth
		// control applies only to an idle, visible main screen.
		return bandwidthControl
				&& !mIsRecording
				&& (mDialog == null || !mDialog.isShowing())
				&& (mProgressDialog == null || !mProgressDialog.isShowing())
				&& (!mIsMainActivityDisplayed || !this.mPaused)
				&& mIsMainActivityDisplayed;
	}

	private void startRecordingTimer() {
		if (mRecordingTimer == null) {
			mRecordingTimer = new Timer(false);
		}
		// Default limit 10000 ms unless sp_RecTimeNum is stored; the timer ends recording exactly
		// as the stop button does.
		int maxRecordingTime = getMaxRecordingTime();
		mRecordingTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (mHandler != null) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							// Skips the stop if recording already ended or was stopped by other
							// means before the timer fired.
							if (mIsRecording && !mIsRecordingStopped) {
								mRecordingDisplayLayout
										.setVisibility(View.INVISIBLE);
								VoiceTra.this.mHelpPageLayout.setClickable(true);
								boolean vibSwitch = mServerUtil.getstartVibration();
								if (vibSwitch) {
									Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
									vib.vibrate(200);
								}
								stopRecording();
								showTranslationProgressDialog();
							}
						}
					});
				}
			}
		}, maxRecordingTime);
	}

	public int getMaxRecordingTime() {
		SharedPreferences sp = getDefaultSharedPreferences();
		return sp.getInt("sp_RecTimeNum", 10000);
	}

	private void enableAppOnNetworkConnect() {
		// Controls come back only when idle, no playback runs and the main screen is displayed;
		// the connection alert closes in every case.
		if (!mIsRecording
				&& (mProgressDialog == null || !mProgressDialog.isShowing())
				&& (mPlaySound == null || !mPlaySound.getPlaying())
				&& mIsMainActivityDisplayed) {

			setLanguageBarClickable(true);
			setOtherButtonAvailable();
			mPlayVoiceButton.setClickable(true);
		}
		Utility.closeDialog(mConnectionAlertDialog);

	}

	private void disableAppOnNetworkDisconnect() {
		// While a recording or translation runs, the controls are already locked and stay as they
		// are.
		if (!mIsRecording
				&& (mProgressDialog == null || !mProgressDialog.isShowing())) {

			setLanguageBarClickable(false);
			setOtherButtonUnAvailable();
			mPlayVoiceButton.setClickable(false);

		}

	}

	private void showConnectionAlertDialog() {
		// At most one connection alert; showing it also cancels any recording in progress.
		if (mConnectionAlertDialog == null
				|| !mConnectionAlertDialog.isShowing()) {
			cancelRecording();
			mConnectionAlertDialog = getConnectionAlertDialog(mSourceLanguageCode);
			mConnectionAlertDialog.show();
		}
	}

	/**************************************************************************/
	/* Get the date */
	/**************************************************************************/
	private String getDateString() {

		Calendar calendar = Calendar.getInstance();
		// yyyyMMddHHmmss strings sort in time order, which deleteAutomatically's "Time < ?" test
		// and the "Time Desc" order depend on.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

		return sdf.format(calendar.getTime());

	}

	/**************************************************************************/
	/* Write to the history file */
	/**************************************************************************/
	public void updateHistory(String lang, String text, McmlResult sentence) {
		// Creates the table if needed, then counts one more use of (text, language): a new pair is
		// inserted with Freque 1 and its surface list, and a known pair gets Freque+1 and a new
		// Time. Example: Freque 3 becomes 4.
		try {
			// Table creation
			String sql = "CREATE TABLE IF NOT EXISTS VoiceTraHistory("
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "Freque INTEGER, " + "Time TEXT, " + "TraText TEXT, "
					+ "Language TEXT, " + "XmlText TEXT" + ")";
			mDatabase.execSQL(sql);
			// search a table
			int[] result = searchHistoryFrec(lang, text);
			ContentValues values = new ContentValues();
			if (result == null || result[0] == 0) {
				values.put("Freque", 1);
				values.put("Language", lang);
				values.put("TraText", text);
				StringBuilder sb = new StringBuilder();
				for (String s : sentence.getSurfaceList()) {
					sb.append(s).append(",");
				}
				// Drops the trailing comma of the joined list, so ["a","b"] is stored as "a,b".
				if(sb.length() > 1) sb.deleteCharAt(sb.length()-1);
				values.put("XmlText", sb.toString());

				values.put("Time", getDateString());
				mDatabase.insert("VoiceTraHistory", null, values);
			} else {
				values.put("Freque", result[0] + 1);

				values.put("Time", getDateString());
				String[] args = { Integer.toString(result[1]) };
				mDatabase.update("VoiceTraHistory", values, "_id = ?", args);
			}
		} catch (Exception e) {
		}
	}

	/**************************************************************************/
	/* Search for history */
	/**************************************************************************/

	public int[] searchHistoryFrec(String lang, String text) {
		// Returns {frequency, id} of the matching row that sorts last by Time, {0,0} when none
		// matches, or null on error; updateHistory treats null like no match.
		Cursor cursor = null;
		try {
			String[] columns = { "_id", "Freque", "Time", "TraText", "Language" };
			String where = "TraText = ? and Language = ?";
			String[] where_args = { text, lang };
			String order_by = "Time";
			int[] result = new int[2];
			int frequency = 0;
			int id = 0;

			cursor = mDatabase.query("VoiceTraHistory", columns, where,
					where_args, null, null, order_by);

			// Rows come in ascending Time, so after the loop the values are those of the newest
			// match.
			while (cursor.moveToNext()) {
				frequency = cursor.getInt(cursor.getColumnIndex("Freque"));
				id = cursor.getInt(cursor.getColumnIndex("_id"));
			}
			cursor.close();
			result[0] = frequency;
			result[1] = id;
			return result;

		} catch (Exception e) {
			if (cursor != null)
				cursor.close();
			return null;
		}

	}

	/************************************************************************************/
	/* search a history list */
	/************************************************************************************/

	public List<String> searchHistorySurfaceList(String text) {
		// Returns the surface list of the newest row with this text in any language, split on
		// commas; empty when none matches or the query fails.
		List<String> rtnSurfaceList;

		String dbFileName = "/data/data/" + getPackageName() + "/VoiceTraDB.db";

		if (mDatabase == null || !mDatabase.isOpen()) {
			mDatabase = SQLiteDatabase.openOrCreateDatabase(dbFileName, null);
		}

		Cursor cursor = null;
		String[] columns = { "XmlText" };
		String where = "TraText = ?";
		String[] where_args = { text };
		String order_by = "Time Desc";
		String result = null;

		try {
			cursor = mDatabase.query("VoiceTraHistory",
					columns, where, where_args, null, null, order_by);
			if(cursor.moveToNext()) {
				result = cursor.getString(cursor.getColumnIndex("XmlText"));
			}
			cursor.close();
		    rtnSurfaceList = (result != null)
		    	? Arrays.asList(result.split(","))
		    	: Collections.<String> emptyList();
		} catch (Exception e) {
			if(cursor != null)	cursor.close();
			return Collections.emptyList();
		}

		return rtnSurfaceList;
	}

	/**
	 * Relocalizes every help text to the current source language and shows the help page.
	 */
	private void setHelpPage() {
		mHelpMessage.setText(ResourceUtil.getStringId(R.string.HelpMessage_ja, mSourceLanguageCode));
		mExplanationTextWebLink.setText(ResourceUtil.getStringId(R.string.ExplanationTextWebLink_ja, mSourceLanguageCode));
		mHelloTitle.setText(String.format(getText(R.string.HelpTitle_ja, mSourceLanguageCode).toString(), getVersionName()));
		setAgreementHelpText();
		setPrivacyPolicyHelpText();
		setLicenseTitleText();
		setServiceEnd();
		mHelpPageLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Builds MMDDhhmmss as a decimal int: month*10^8 + day*10^6 + hour*10^4 + minute*100 + second.
	 * The largest, 1231235959, fits below Integer.MAX_VALUE. Requests in the same second share an
	 * id.
	 */
	private void setUtteranceId() {
		Calendar calendar = Calendar.getInstance();
		int id = (calendar.get(Calendar.MONTH) + 1) * 100000000;
		id += calendar.get(Calendar.DAY_OF_MONTH) * 1000000;
		id += calendar.get(Calendar.HOUR_OF_DAY) * 10000;
		id += calendar.get(Calendar.MINUTE) * 100;
		id += calendar.get(Calendar.SECOND);
		mUtteranceId = id;
	}

	private void setTranslateInitialize() {
		// Clears both output boxes and the stored result; callers that keep the input set
		// mSRResultSentence after this call.
		mResultTranslatedSentenceTextView.setText("");
		mResultBackwardTranslatedSentenceTextView.setText("");

		mSRResultSentence = null;
	}

	private void setVoiceLevelMeter(VoiceRecorder voiceRecorder) {
		final int[] levelMeterImages = new int[] { R.drawable.level_28,
				R.drawable.level_27, R.drawable.level_26, R.drawable.level_25,
				R.drawable.level_24, R.drawable.level_23, R.drawable.level_22,
				R.drawable.level_21, R.drawable.level_20, R.drawable.level_19,
				R.drawable.level_18, R.drawable.level_17, R.drawable.level_16,
				R.drawable.level_15, R.drawable.level_14, R.drawable.level_13,
				R.drawable.level_12, R.drawable.level_11, R.drawable.level_10,
				R.drawable.level_9, R.drawable.level_8, R.drawable.level_7,
				R.drawable.level_6, R.drawable.level_5, R.drawable.level_4,
				R.drawable.level_3, R.drawable.level_2, R.drawable.level_1,
				R.drawable.level_0 };

		voiceRecorder.setVoiceLevelListener(new VoiceRecorder.VoiceLevelListener() {
			@Override
			public void notifyVoiceLevel(int level) {
				// Maps a level up to 32767 to an image index: 28 plus 10·log10(level/32767),
				// truncated, floored at 0. Examples: 32767 gives 28 (level_0); 16384 gives 25
				// (level_3); 3277 gives 18 (level_10); 0 gives -Infinity and then 0 (level_28).
				final int vol = Math.max(levelMeterImages.length - 1 + (int) (10 * Math.log10(level / 32767.0)), 0);
				// View updates are posted to the main thread through mHandler.
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						mLevelImage.setBackgroundResource(levelMeterImages[vol]);
					}
				});
			}
		});
	}

	// Delete old entries from the history table
	private void deleteAutomatically(String orgLanguage,
			int historyCapacity,int historyLifeSpan){
		// Opens the database if needed and creates the table before counting, so a first run finds
		// an empty table.
		String dbFileName = "/data/data/" + getPackageName() + "/VoiceTraDB.db";

		if (mDatabase == null || !mDatabase.isOpen()) {
			mDatabase = SQLiteDatabase.openOrCreateDatabase(dbFileName, null);
		}
		// Table creation
		String sql = "CREATE TABLE IF NOT EXISTS VoiceTraHistory("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "Freque INTEGER, " + "Time TEXT, " + "TraText TEXT, "
				+ "Language TEXT, " + "XmlText TEXT" + ")";
		mDatabase.execSQL(sql);
		// Get the number of records
		Cursor cursor = mDatabase.query("VoiceTraHistory", null, null, null, null, null, null);
		int histCnt = cursor.getCount();
		cursor.close();
		// Over capacity, up to count minus capacity rows older than the lifetime are deleted,
		// least used first. Example: capacity 100, 130 rows; 20 old rows means 20 are deleted, 50
		// old rows means 30. Newer rows stay even over capacity.
		if(histCnt > historyCapacity){
			try {
				String[] columns = { "_id" };
				String where = "Time < ?";
				String limitTime = getLimitTime(historyLifeSpan);
				String[] where_args = { limitTime };
				String order_by = "Freque asc";
				cursor = mDatabase.query("VoiceTraHistory",columns, where, where_args, null, null, order_by);

				cursor.moveToFirst();
				int resultCnt = cursor.getCount();
				if(resultCnt > 0){
					int cnt = Math.min(resultCnt, histCnt - historyCapacity);
					for(int i = 0; i < cnt;i++){
						String id = cursor.getString(cursor.getColumnIndex("_id"));
						String[] args = { id };
						mDatabase.delete("VoiceTraHistory", "_id = ?", args);
						cursor.moveToNext();
					}
				}
			} catch (Exception e) {
			} finally{
				cursor.close();
			}
		}
	}

	private String getLimitTime(int lifeSpan){
		 Calendar calendar = Calendar.getInstance();
	     // Returns the time lifeSpan days ago in the same format as the Time column, for string
	     // comparison.
	     calendar.add(Calendar.DATE, lifeSpan*-1);
	     SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
	     return sdf.format(calendar.getTime());
	}

	/**
	 * Sets all three boxes to their fitted heights, undoing an enlargement from setResultLayout.
	 */
	private void resetEachViewHeight(){

		int orgBoxFitHeight = textDispFitHeight(0);
		int revBoxFitHeight;
			revBoxFitHeight = textDispFitHeight(1);
		int traBoxFitHeight = textDispFitHeight(2);

        	if (!LanguageSettings.getInstance().isAbleToTranslate(mTargetLanguageCode, mSourceLanguageCode)) {
			revBoxFitHeight = 0; // When you can only hide the way back, the display area if showing a
									// one-way translation
		}

		LinearLayout.LayoutParams linearOrgLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, orgBoxFitHeight);
		LinearLayout.LayoutParams linearRevLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, revBoxFitHeight);
		LinearLayout.LayoutParams linearTraLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, traBoxFitHeight);

		mResultUserInputLayout.setLayoutParams(linearOrgLayoutParams);
		mResultBackwardTranslationLayout.setLayoutParams(linearRevLayoutParams);
		mResultTranslationLayout.setLayoutParams(linearTraLayoutParams);
	}

	/**
	 * Like stopRecording, but it never sends the collective buffer, and it hides the overlay
	 * itself.
	 */
	public void cancelRecording() {
		//****************************************************************************************************
		// Stop recording
		//****************************************************************************************************
		if (mRecordingTimer != null) {
			mRecordingTimer.cancel();
			mRecordingTimer = null;
		}
		mIsRecording = false;
		disableAccelerometer();
		if (mVoiceRecorder != null) {
			mIsRecordingStopped = true;
			mVoiceRecorder.stopRecord();
		}

		mRecordingDisplayLayout.setVisibility(View.INVISIBLE);
	}

	@SuppressWarnings("deprecation")
	private void showCopyButton(int x, int y) {

		// The button goes under the touch horizontally and, vertically, below the source and back
		// boxes, offset by the translated text's top plus the body image height minus the button
		// height.
		int copybtn_x = x;
		int copybtn_y = mResultUserInputLayout.getHeight()
				+ mResultBackwardTranslationLayout.getHeight()
				+ mResultTranslatedSentenceTextView.getTop();

		Bitmap image_res_bodyiphone = BitmapFactory.decodeResource(
				this.getResources(), R.drawable.body_iphone);
		copybtn_y += image_res_bodyiphone.getHeight();

		Bitmap image_copybtnable = BitmapFactory.decodeResource(
				this.getResources(), R.drawable.copy_btn_able);
		copybtn_y -= image_copybtnable.getHeight();

		// Centered on the touch, then clamped inside the translated box. Example: touch x=10,
		// width 80 gives -30, clamped to 0.
		copybtn_x -= image_copybtnable.getWidth() / 2;
		if (copybtn_x < 0) {
			copybtn_x = 0;
		}
		if (copybtn_x + image_copybtnable.getWidth() > mResultTranslationLayout
				.getWidth()) {
			copybtn_x = mResultTranslationLayout.getWidth()
					- image_copybtnable.getWidth();
		}

		// A button already showing is left in place, so repeated long presses do not add more.
		if (copyButton == null) {
			copyButton = new ImageView(this);
			copyButton.setImageResource(R.drawable.copy_button_en);
			copyButton.setImageResource(ResourceUtil.getDrawableId(
					R.drawable.copy_button_ja, mSourceLanguageCode));
			mCopyButtonAble = true;
			// When the translated box holds the translation error text, the disabled image shows
			// and clicks do nothing.
			if (mResultTranslatedSentenceTextView
					.getText()
					.equals(getText(ResourceUtil.getStringId(
							R.string.TransErrorMessage_ja, mSourceLanguageCode)))) {
				copyButton.setImageResource(ResourceUtil.getDrawableId(
						R.drawable.copy_button_enable_en, mSourceLanguageCode));
				mCopyButtonAble = false;
			}
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(copybtn_x, copybtn_y, 0, 0);

			copyButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mCopyButtonAble) {
						ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
						// Copies the translated text to the clipboard and removes the button.
						cm.setText(mResultTranslatedSentenceTextView.getText());
						hideCopyButton();
					}
				}
			});
			mCopyButtonLayout.addView(copyButton, lp);
		}

	}

	private void hideCopyButton() {
		if (copyButton != null) {
			mCopyButtonLayout.removeView(copyButton);
			copyButton = null;
		}
	}

	private void updateActiveRoutingServerStatus() {
		// Shows a progress dialog in the shared slot, then runs the update on the single-thread
		// executor unless one is already running.
		Utility.closeDialog(mDialog);
		mDialog = getActiveRoutingServerProgressDialog(mSourceLanguageCode);
		mDialog.show();
		final ActiveRoutingServerManager manager = ActiveRoutingServerManager
				.getInstance();
		if (!manager.isUpdating()) {
			mActiveRoutingServerThread.execute(new Runnable() {
				@Override
				public void run() {
					final ActiveRoutingServerResponse response = manager.update(
							mDefaultUserId, mLocation);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The reply goes to whatever instance is current, which may be newer
							// than the one that asked; a null or paused instance drops it.
							VoiceTra current = sCurrentActivity;
							if (current == null || current.mPaused) {
								return;
							}
							ActiveRoutingServerResponse.ErrorTag error = current
									.getActiveRoutingServerMessageIfExists(
											response, mSourceLanguageCode);
							Utility.closeDialog(current.mDialog);
							// A server message wins; otherwise a missing current URL shows the
							// connection error dialog.
							if (error != null) {
								current.showActiveRoutingServerMessage(response);
							} else if (ActiveRoutingServerManager.getInstance()
									.getCurrentUrl() == null) {
								current.mDialog = current
										.getServerConnectionErrorDialog(current.mSourceLanguageCode);
								current.mDialog.show();
							}
						}
					});
				}
			});
		}
	}

	private void showActiveRoutingServerMessage(
			ActiveRoutingServerResponse response) {
		// Replaces whatever shared dialog is showing with the server's message.
		Utility.closeDialog(mDialog);
		mDialog = getActiveRoutingServerMessageDialog(response,
				mSourceLanguageCode);
		mDialog.show();
	}
	// ////////////////////////////
	public void setSelectLanguageTextSize() {

		adjustTextSize(mLanguageBarSourceTextView);
		adjustTextSize(mLanguageBarTargetTextView);

	}

	/**
	 * Limits in sp for adjustTextSize; the margin is in pixels and the step in sp.
	 */
	private static final float MIN_TEXT_SIZE = 8;
	private static final float MAX_TEXT_SIZE = 20;
	private static final int TEXTVIEW_MARGIN = 2;
	private static final float RESIZE_STEP = 2;

	/**
	 * Grows the text in 2 sp steps up to 20 while it fits within the width minus 2, then shrinks
	 * down to 8 while too wide. Example: 14 sp in a 200 px view, measured 150, 170, 190, 210 gives
	 * 20, then shrinking to 18 sp makes it fit.
	 */
	private void adjustTextSize(TextView textView) {
		float currentTextSize = Utility.pixelsToSp(
				getApplicationContext(), textView.getTextSize());
		float nextSize = currentTextSize;

		// Uses getWidth(), so it must run after layout; before that the width is 0 and the text
		// only shrinks.
		while (measureWidth(textView) < (textView.getWidth() - TEXTVIEW_MARGIN)) {
			if (nextSize + RESIZE_STEP > MAX_TEXT_SIZE)
				break;

			nextSize += RESIZE_STEP;
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, nextSize);
		}

		while (measureWidth(textView) > (textView.getWidth() - TEXTVIEW_MARGIN)) {
			if (nextSize - RESIZE_STEP < MIN_TEXT_SIZE)
				break;

			nextSize -= RESIZE_STEP;
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, nextSize);
		}
	}

	/**
	 * Returns the width of the widest line in pixels, so multi-line labels fit by their longest
	 * line.
	 */
	private float measureWidth(TextView textView) {
		final String theText = textView.getText().toString();
		float width = 0.0f;

		if (theText.contains("\n")) {
			String[] lines = theText.split("\n");
			for (String line : lines) {
				final float lineWidth = textView.getPaint().measureText(line);
				if (lineWidth > width)
					width = lineWidth;
			}
		} else {
			width = textView.getPaint().measureText(theText);
		}

		return width;
	}

	private void setStyleForLanguage(TextView textView, String languageCode) {
		// Applies the language-specific style, using the saved default typeface as the fallback.
		Utility.setStyleForLanguages(this, textView, languageCode,
				mDefaultTypeface);
	}

	private void setTextViewWidth4_205SH(TextView textView) {
		// On that device model only: a fixed width when the source language uses the additional
		// font, otherwise full parent width. Other devices keep their layout widths.
		if (Utility.useAdditionalFont(mSourceLanguageCode)
				&& SBM205SH.equalsIgnoreCase(Build.MODEL)) {
			ViewGroup.LayoutParams lp  = textView.getLayoutParams();
			lp.width = (int) getResources().getDimension(
					R.dimen.translation_result_text_width4205sh);
			textView.setLayoutParams(lp);
		} else if (SBM205SH.equalsIgnoreCase(Build.MODEL)) {
			ViewGroup.LayoutParams lp  = textView.getLayoutParams();
			lp.width = ViewGroup.LayoutParams.FILL_PARENT;
			textView.setLayoutParams(lp);
		}
	}
}
