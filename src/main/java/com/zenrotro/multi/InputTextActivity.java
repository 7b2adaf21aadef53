/*
 * Text-entry screen that edits a line of text in the source language and hands it back to VoiceTra
 * as the activity result. onCreate reads the language, starting text and enter flag from the
 * intent, and wires OK, cancel, the Enter key and double tap to finish with a result. It also
 * watches the length and warns once the limit is passed. On resume, except on first entry, it
 * shows a progress dialog, checks the active routing server on a background thread and shows any
 * error dialog on the UI thread. mDialog is shared by the limit warning, progress and server
 * dialogs, so showing one replaces the others.
 */
package com.zenrotro.multi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotro.multi.ActiveRoutingServerResponse.ErrorTag;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InputTextActivity extends AbstractVoiceTraActivity {
	private static final String KEY_ENTER = "key.enter";
	/**
	 * The warning fires once the text reaches 101 characters; the filter allows 102 so the
	 * overflow can be seen, and the dialog's OK trims back to 100.
	 */
	private static final int OVER_INPUT_TEXTSIZE = 101;
	/**
	 * Set while the limit warning is up so further edits don't stack dialogs; cleared on OK and on
	 * dismiss.
	 */
	private boolean mIsDialogShown;
	private Dialog mDialog;
	private Dialog mConnectionAlertDialog;
	private String mOrgLanguage;
	private GestureDetector gestureDetector;
	private EditText mInputText;
	private ServerUtility mServerUtility;
	private ExecutorService mActiveRoutingServerThread;
	/**
	 * True on entry from the caller, which makes the first onResume skip the routing server check;
	 * onResume then clears it, and it is saved across recreation.
	 */
	private boolean mEnter = true;
	private Typeface mDefaultTypeface;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VoiceTra.sTopLevelActivity = this;
		setContentView(R.layout.input_text);
		if ("SC-02F".equalsIgnoreCase(Build.MODEL)) {
			setContentView(R.layout.input_text_sc02f);
		} else {
			setContentView(R.layout.input_text);
		}
		mInputText = (EditText) findViewById(R.id.editTextArea);
		mDefaultTypeface = mInputText.getTypeface();
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// The launching intent must carry extras with orgLanguage, TEXT and enter; a missing enter
		// flag reads as false.
		Bundle extras = this.getIntent().getExtras();
		mOrgLanguage = extras.getString("orgLanguage");
		String remainText = extras.getString("TEXT");
		mEnter = extras.getBoolean("enter");
		
		setStyleForLanguages(mInputText, mOrgLanguage);
		
		// Change input field layout direction and text's direction.
		if (LanguageSettings.getInstance().isRLMLanguage(mOrgLanguage)) {
			mInputText.setGravity(Gravity.RIGHT);
			// The appended U+200F mark goes with right-aligned text for right-to-left languages;
			// submitText removes the first such mark before returning.
			mInputText.setText(remainText + "\u200f");
		} else {
			mInputText.setGravity(Gravity.LEFT);
			mInputText.setText(remainText);
		}
		
		// Show soft keyboard
		Handler handler = new Handler();
		// The keyboard request is posted to run 100 ms later instead of during onCreate.
		Message m = Message.obtain(handler, new Runnable() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(mInputText, InputMethodManager.SHOW_FORCED);
			}
		});
		handler.sendMessageDelayed(m, 100);
		
		ImageView inputOkButton = (ImageView) findViewById(R.id.inputOkButton);
		ImageView inputCancelButton = (ImageView) findViewById(R.id.inputCancelButton);
		TextView inputTextTitle = (TextView) findViewById(R.id.inputTextTitle_id);
		
		// Set title/button texts.
		inputTextTitle.setText(ResourceUtil.getStringId(R.string.InputTextTitle_ja, mOrgLanguage));
		inputCancelButton.setImageResource(ResourceUtil.getDrawableId(R.drawable.cancel_button_small_en, mOrgLanguage));
		
		// 上限超過を検出できるよう、上限より1文字多く入力を許可する
		mInputText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(OVER_INPUT_TEXTSIZE + 1) });
		
		inputOkButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				InputTextActivity.this.submitText(v);
			}
		});
		inputCancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel still returns the typed text, with RESULT_CANCELED, so the caller can
				// keep it.
				closeKeyboard(InputTextActivity.this.getBaseContext(), v);
				String inputtext = InputTextActivity.this.mInputText.getText().toString();
				Intent intent = new Intent(InputTextActivity.this, VoiceTra.class);
				intent.putExtra("TEXT", inputtext);
				setResult(RESULT_CANCELED, intent);
				finish();
			}
		});
		
		mInputText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// At 100 characters this returns; the edit that reaches 101 raises one warning
				// dialog.
				if (mInputText.length() < OVER_INPUT_TEXTSIZE || mIsDialogShown) {
					return;
				}
				mIsDialogShown = true;
				String title = getText(ResourceUtil.getStringId(R.string.TextInputLimitTitle_ja, mOrgLanguage)).toString();
				String message = getText(ResourceUtil.getStringId(R.string.TextInputLimitMessage_ja, mOrgLanguage)).toString();
				String button = getResources().getString(R.string.OK);
				showDialog(InputTextActivity.this, title, message, button);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		mInputText.setOnKeyListener(new OnKeyListener() {
			// Enterキーは押下を消費し、離したときに送信する
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean result = false;
				// Consuming ACTION_DOWN keeps the field from handling Enter itself; ACTION_UP
				// submits but returns false.
				if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
					result = true;
				} else if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
					submitText(v);
				}
				return result;
			}
		});
		
		this.gestureDetector = new GestureDetector(this,
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onDoubleTap(MotionEvent e) {
						// Double tap leaves like cancel, returning the current text as is, RLM
						// mark included.
						String inputtext = InputTextActivity.this.mInputText
								.getText().toString();
						Intent intent = new Intent(
								InputTextActivity.this,
								VoiceTra.class);
						intent.putExtra("TEXT", inputtext);
						InputTextActivity.this.setResult(Activity.RESULT_CANCELED, intent);
						InputTextActivity.this.finish();
						return true;
					}
				});
		mInputText.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return InputTextActivity.this.gestureDetector.onTouchEvent(event);
			}
		});
		
		mInputText.requestFocus();
		mServerUtility = new ServerUtility();
		mServerUtility.setContext(this);
		// One thread runs the routing server updates one after another; onDestroy shuts it down.
		mActiveRoutingServerThread = Executors.newSingleThreadExecutor();

		if (savedInstanceState != null) {
			// Restores the value saved in onSaveInstanceState over the intent value, which is
			// false after any onResume, so a recreated screen runs the server check.
			mEnter = savedInstanceState.getBoolean(KEY_ENTER);
		}
	}

	/*
	 * Submitted text to VoiceTra.
	 */
	private void submitText(View v) {
		this.closeKeyboard(getBaseContext(), mInputText);
		// Only the first U+200F is removed; an empty result returns RESULT_CANCELED, otherwise
		// RESULT_OK with the text.
		String text = this.mInputText.getText().toString().replaceFirst("\u200f", ""); //remove unnecessary string for RLM
		Intent intent = new Intent(InputTextActivity.this, VoiceTra.class);
		intent.putExtra("TEXT", text);
		int result;
		if (text.length() > 0) {
			result = Activity.RESULT_OK;
		} else {
			result = Activity.RESULT_CANCELED;
		}
		this.setResult(result, intent);
		finish();
	}
	
	public void closeKeyboard(Context context, View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	public void showDialog(final Activity activity, String title, String message, String button) {
		if (mDialog != null) {
			if (mDialog.isShowing()) {
				mDialog.dismiss();
			}
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(button, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// The warning only appears at 101 or more characters, so taking the first 100
				// stays in range; the result is set to OK with the trimmed text, but the screen
				// stays open.
				String str = mInputText.getText().toString().substring(0, 100);
				mInputText.setText(str, TextView.BufferType.NORMAL);
				activity.setResult(Activity.RESULT_OK, new Intent(activity, VoiceTra.class).putExtra("TEXT", str));
				mIsDialogShown = false;
			}
		});
		mDialog = builder.create();
		// However the dialog closes, the warning may show again on the next change.
		mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				mIsDialogShown = false;
			}
		});
		mDialog.show();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(KEY_ENTER, mEnter);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The server check runs only when returning to this screen, not on first entry, and only
		// with a network; the progress dialog shows even if an update is already running.
		if (!mEnter && isNetworkConnected()) {
			showActiveRoutingServerProgressDialog();
			ActiveRoutingServerManager activeRoutingServerManager = ActiveRoutingServerManager.getInstance();
			if (!activeRoutingServerManager.isUpdating()) {
				updateActiveRoutingServerStatus();
			}
		}
		mEnter = false;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		closeKeyboard(getBaseContext(), mInputText);
		Utility.closeDialog(mConnectionAlertDialog);
		Utility.closeDialog(mDialog);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mActiveRoutingServerThread.shutdown();
	}
	
	private void showActiveRoutingServerProgressDialog() {
		Utility.closeDialog(mDialog);
		mDialog = getActiveRoutingServerProgressDialog(mOrgLanguage);
		mDialog.show();
	}
	
	private void updateActiveRoutingServerStatus() {
		mActiveRoutingServerThread.execute(new Runnable() {
			public void run() {
				final ActiveRoutingServerResponse response
					= ActiveRoutingServerManager.getInstance().update(mDefaultUserId, mLocation);
				runOnUiThread(new Runnable() {
					public void run() {
						// The result goes to whichever InputTextActivity is current, since this
						// instance may have been replaced or paused while the update ran.
						InputTextActivity activity = currentActivity();
						if (activity == null || activity.mPaused) {
							return;
						}
						ErrorTag errorTag = activity.getActiveRoutingServerMessageIfExists(response, activity.mOrgLanguage);
						Utility.closeDialog(activity.mDialog);
						// An error tag shows its message dialog; no error but no current URL shows
						// a connection error; otherwise the progress dialog just closes.
						if (errorTag != null) {
							activity.mDialog = activity.getActiveRoutingServerMessageDialog(response, activity.mOrgLanguage);
							activity.mDialog.show();
						} else if (ActiveRoutingServerManager.getInstance().getCurrentUrl() == null) {
							activity.mDialog = activity.getServerConnectionErrorDialog(activity.mOrgLanguage);
							activity.mDialog.show();
						}
					}
				});
			}
		});
	}
	
	private void showConnectionAlertDialog() {
		// Does nothing while the alert is already showing, so repeated network loss never stacks
		// alerts.
		if (mConnectionAlertDialog == null || !mConnectionAlertDialog.isShowing()) {
			Utility.closeDialog(mConnectionAlertDialog);
			mConnectionAlertDialog = getConnectionAlertDialog(mOrgLanguage);
			mConnectionAlertDialog.show();
		}
	}
	
	@Override
	protected void onNetworkAvailable() {
		super.onNetworkAvailable();
		Utility.closeDialog(mConnectionAlertDialog);
	}
	
	@Override
	protected void onNetworkUnavailable() {
		super.onNetworkUnavailable();
		// Only the active current instance shows the alert, and it may be a different instance
		// from this one.
		if (isCurrentActivityActive()) {
			InputTextActivity activity = currentActivity();
			activity.showConnectionAlertDialog();
		}
	}
	
	@Override
	protected boolean bandwidthControlStrategy() {
		return mServerUtility.getBandWidthContl();
	}
	
	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		// Leaving the app closes this screen and tells VoiceTra.
		finish();
		VoiceTra.onCurrentUserLeaveHint();
	}
	
	private void setStyleForLanguages(TextView view, String orgLanguage) {
		Utility.setStyleForLanguages(this, view, orgLanguage, mDefaultTypeface);
	}
	
	public void finish() {
		super.finish();
		// Every finish here, including OK, cancel and double tap, ends without a transition
		// animation.
		overridePendingTransition(0, 0);
	}
}
