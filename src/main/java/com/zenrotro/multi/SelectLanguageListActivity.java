/*
 * Shows two snapping language lists, source and target, lets the user pick a pair, and saves it to
 * the default shared preferences when OK is pressed. onCreate reads focus indexes and language
 * codes from the intent extras, builds both lists, and scrolls each one so the focused row sits in
 * the marked third slot. The lists live in static fields so each SelectLanguageListView can reach
 * its partner through getOrgLangList and getTraLangList. On each resume after the first, a
 * single-thread executor refreshes the active routing server status, and the result comes back to
 * the UI thread as a dialog. OK runs storeSelectedLanguage, which depends on setLanguage, and
 * Cancel returns RESULT_CANCELED.
 */
package com.zenrotro.multi;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SelectLanguageListActivity extends AbstractVoiceTraActivity {
    /**
     * Bundle key that keeps mEnter across recreation, so a recreated screen does not count as a
     * fresh entry.
     */
    private static final String KEY_ENTER = "key.enter";
    /**
     * Static so SelectLanguageListView.run can tell the source list from the target list by
     * comparing itself with getOrgLangList; both fields are set in setLanguageList.
     */
    private static SelectLanguageListView sOrgLangList;
    private static SelectLanguageListView sTraLangList;
    private ImageView mLanguageListOKButton;
    private ImageView mLanguageListCancelButton;
    private String mOrgLanguageCode;
    private String mTraLanguageCode;
    /**
     * True only for the first onResume after entry, which skips the server refresh; onResume
     * clears it every time.
     */
    private boolean mEnter = true;
    private Dialog mConnectionAlertDialog;
    private Dialog mDialog;
    /**
     * Runs the blocking server updates one at a time off the UI thread; it is shut down in
     * onDestroy.
     */
    private ExecutorService mActiveRoutingServerThread;
    private ServerUtility mServerUtility ;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Missing int extras read as 0, which puts the focused row at position 0.
		Bundle extras = getIntent().getExtras();
		int orgListIndex = extras.getInt("orgLangFocus");
		int traListIndex = extras.getInt("traLangFocus");
		mOrgLanguageCode = extras.getString("sourceLanguageCode");
        mTraLanguageCode = extras.getString("targetLanguageCode");
        mEnter = extras.getBoolean("enter");

		VoiceTra.sTopLevelActivity = this;		
		setContentView(R.layout.select_language_list);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setLanguageList();
		// The marked row is the third visible child, so the list is scrolled to two rows above it;
		// for example, index 7 puts row 5 at the top and row 7 under the bar.
		int languageListDef = 2;
		sOrgLangList.setSelectionFromTop(orgListIndex - languageListDef, 0);
		sTraLangList.setSelectionFromTop(traListIndex - languageListDef, 0);
		
		ImageView listShadowImage = (ImageView) findViewById(R.id.listShadow);
		listShadowImage.setAlpha(100);
		listShadowImage.setScaleType(ImageView.ScaleType.FIT_XY);
		
		
		TextView lineBar = (TextView) findViewById(R.id.selectLangBar);
		lineBar.setDrawingCacheQuality(30);
		lineBar.bringToFront();
		
		// Must run before setLayoutByLanguage, which sets a background on
		// mLanguageListCancelButton, and that field is only assigned here.
		setLanguageListButton(orgListIndex);
		setLayoutByLanguage(orgListIndex);
		
		View bottomBar = findViewById(R.id.layout_bottom_bar);
        bottomBar.findViewById(R.id.button_to_history).setEnabled(false);
        bottomBar.findViewById(R.id.button_start_record).setEnabled(false);
        bottomBar.findViewById(R.id.button_to_help).setEnabled(false);
        mServerUtility = new ServerUtility();
        mServerUtility.setContext(this);
        mActiveRoutingServerThread = Executors.newSingleThreadExecutor();
        
        // Read after the extras so that a saved value wins over the intent on recreation.
        if(savedInstanceState != null){
            mEnter = savedInstanceState.getBoolean(KEY_ENTER);
        }
	}
    
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_ENTER, mEnter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing happens on first entry or when offline; if the manager is already updating, only
        // the progress dialog is shown and no second update is queued.
        if(!mEnter && isNetworkConnected()) {
            showActiveRoutingServerProgressDialog();
            final ActiveRoutingServerManager manager = ActiveRoutingServerManager.getInstance();
            if(!manager.isUpdating()) {
                updateActiveRoutingServerStatus();
            }
        }
        mEnter = false;
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Closing here means a result that arrives while paused shows nothing, because the UI
        // callback checks mPaused.
        Utility.closeDialog(mConnectionAlertDialog);
        Utility.closeDialog(mDialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActiveRoutingServerThread.shutdown();
    }
    
    private void showActiveRoutingServerProgressDialog() {
        // Keeps at most one dialog in mDialog by closing the old one before replacing it.
        Utility.closeDialog(mDialog);
        mDialog = getActiveRoutingServerProgressDialog(mOrgLanguageCode);
        mDialog.show();
    }
    
    private void updateActiveRoutingServerStatus() {
        mActiveRoutingServerThread.execute(new Runnable() {
            @Override
            public void run() {
                // Blocks on the executor thread; mDefaultUserId and mLocation come from the base
                // activity.
                final ActiveRoutingServerResponse response = ActiveRoutingServerManager.getInstance().update(mDefaultUserId, mLocation);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the current activity rather than the captured instance, so a
                        // recreated screen still gets the result, while a null or paused activity
                        // gets no dialog.
                        final SelectLanguageListActivity activity = currentActivity();
                        if(activity != null && !activity.mPaused) {
                            final ActiveRoutingServerResponse.ErrorTag error = activity.getActiveRoutingServerMessageIfExists(response, activity.mOrgLanguageCode); 
                            Utility.closeDialog(activity.mDialog);
                            // A server error message takes priority; if there is none and no
                            // current URL is known, a connection error is shown; otherwise the
                            // progress dialog just closes.
                            if(error != null) {
                                activity.mDialog = activity.getActiveRoutingServerMessageDialog(response, activity.mOrgLanguageCode);
                                activity.mDialog.show();
                            } else if(ActiveRoutingServerManager.getInstance().getCurrentUrl() == null) {
                                activity.mDialog = activity.getServerConnectionErrorDialog(activity.mOrgLanguageCode);
                                activity.mDialog.show();
                            }
                        }
                    }
                });
            }
        });
    }

	private void setLanguageList() {
		sOrgLangList = (SelectLanguageListView)findViewById(R.id.orgList_id);
		sTraLangList = (SelectLanguageListView)findViewById(R.id.traList_id);
		
		// sOrgLangList must already be assigned here, because setLanguageListAdapter compares the
		// list it is given with it to choose the icons.
		setLanguageListAdapter(sOrgLangList);
		setLanguageListAdapter(sTraLangList);
		
		//set background image
		Drawable listBackground =
		getBaseContext().getResources().getDrawable(R.drawable.listbackfade);
		
		sOrgLangList.setBackgroundDrawable(listBackground);
		sTraLangList.setBackgroundDrawable(listBackground);
		
		sOrgLangList.setScrollingCacheEnabled(false);
		sTraLangList.setScrollingCacheEnabled(false);
		
		sOrgLangList.setOrgLangItemEnabled();		
		// Disables the target rows that cannot be translated from the incoming source code.
		sTraLangList.setTraLangItemEnabled(this.mOrgLanguageCode);
	}

	/**
	 * Builds one row for each entry of LanguageInfo.getLanguageDataList and installs a fresh
	 * adapter; LanguageInfo.initialize is called on every invocation.
	 */
	private void setLanguageListAdapter(SelectLanguageListView langList) {		
		LanguageInfo.initialize();
		String[] listName = LanguageInfo.getLanguageDataList();
		
		int topLanguageIndex = 2;
		
		int ableToTraVoiceIconResource;
		int unableToTraVoiceIconResource;
		if(sOrgLangList == langList) {
			ableToTraVoiceIconResource = R.drawable.select_lang_face;
			unableToTraVoiceIconResource = R.drawable.select_lang_pencil;
		} else {
			ableToTraVoiceIconResource = R.drawable.select_lang_bln_iphone;
			unableToTraVoiceIconResource = R.drawable.select_lang_iphone;
		}

		List<SelectLanguageItem> items = new ArrayList<SelectLanguageItem>();
		for (int i = 0; i < listName.length; i++) {
			String languageCode = LanguageInfo.getInitialLanguageStr(listName[i]);
			final String displayName;
			// Entries with no language code get an empty display name.
			if(languageCode == null) {
				displayName = ""; 
			} else {
				displayName = LanguageSettings.getInstance().getLanguageDisplayName(LanguageSettings.getInstance().getDeviceLanguageCode(), languageCode);
			}
			// Rows before index 2 or past getLanguageDataLastIndex always get the dial_white icon;
			// other rows get the voice icon if the language supports speech input (source list) or
			// speech synthesis (target list), and the other icon if not.
			if(i < topLanguageIndex || i > LanguageInfo.getLanguageDataLastIndex()) {
				items.add(new SelectLanguageItem(R.drawable.dial_white, displayName));
			} else if(sOrgLangList == langList && isAbleToOrgVoice(listName[i])) {
				items.add(new SelectLanguageItem(ableToTraVoiceIconResource, displayName));
			} else if(sOrgLangList != langList && isAbleToTraVoice(listName[i])) {
				items.add(new SelectLanguageItem(ableToTraVoiceIconResource, displayName));
			} else {
				items.add(new SelectLanguageItem(unableToTraVoiceIconResource, displayName));
			}
		}		
		
		SelectLanguageItemAdapter adapter = new SelectLanguageItemAdapter(this, R.layout.row_data, items);
		langList.setAdapter(adapter);
	}
	
	private void setLanguageListButton(int orgLanguageIndex) {
		mLanguageListOKButton = (ImageView)findViewById(R.id.selectLang_OKButton);
		mLanguageListCancelButton = (ImageView)findViewById(
									R.id.selectLang_CancelButton);
		mLanguageListOKButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// The screen finishes only when the pair is stored; a rejected pair leaves it open
				// with no message.
				if(storeSelectedLanguage()) {
					setResult(RESULT_OK);
					finish();
				}
			}
        });
		
		mLanguageListCancelButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// The cancel result carries toRec set to false back to VoiceTra.
				Intent intentCalled = new Intent(getApplicationContext(), VoiceTra.class);
				intentCalled.putExtra("toRec",false);
				setResult(RESULT_CANCELED, intentCalled);
				finish();
			}
        });
	}

	/**
	 * Localizes the title text and the cancel button image to the language at the given list
	 * index.
	 */
	private void setLayoutByLanguage(int languageIndex) {
		TextView selectLangTitle = (TextView)findViewById(R.id.selectLangTitle_id);
		
		String languageStr = LanguageInfo.getLanguageStrFromIndex(languageIndex);
		String initialLanguageStr = LanguageInfo.getInitialLanguageStr(languageStr);
		mLanguageListCancelButton.setBackgroundResource(ResourceUtil.getDrawableId(
				R.drawable.cancel_button_en, initialLanguageStr));
		selectLangTitle.setText(getText(R.string.SelectLang_en, initialLanguageStr));
		
	}

    /**
     * 
     * @return success or not
     */
	private boolean setLanguage() {
        final int languageListDef = 2;
		View orgLanguageView;
		// A first child with bottom 0 is scrolled fully out of view, so the marked row is one
		// child further on: child 3 instead of child 2.
		if(sOrgLangList.getChildAt(0).getBottom() == 0) {
		    orgLanguageView = sOrgLangList.getChildAt(1+languageListDef);
		} else {
		    orgLanguageView = sOrgLangList.getChildAt(languageListDef);
		}
        View traLanguageView;
        if(sTraLangList.getChildAt(0).getBottom() == 0) {
            traLanguageView = sTraLangList.getChildAt(1+languageListDef);
        } else {
            traLanguageView = sTraLangList.getChildAt(languageListDef);
        }

        // The disabled state of the row view decides whether the target can be chosen, so a pair
        // the list greys out is never saved.
        if(!traLanguageView.isEnabled()) {
            return false; // Selected target language is disabled
        } else {
    		// The row's position in the list gives its language data string, which is mapped back
    		// to a language code. The shown name may differ from it.
    		String sourceLanguageCode = LanguageInfo.getInitialLanguageStr(LanguageInfo.getLanguageStrFromIndex(sOrgLangList.getPositionForView(orgLanguageView)));
    		// The source code is stored even if the pair is rejected below, so later dialogs use
    		// the newly chosen language.
    		mOrgLanguageCode = sourceLanguageCode;
    				
    		String targetLanguageCode = LanguageInfo.getInitialLanguageStr(LanguageInfo.getLanguageStrFromIndex(sTraLangList.getPositionForView(traLanguageView)));
    	
    		// Identical source and target return false, so nothing is stored.
    		if(sourceLanguageCode.equals(targetLanguageCode)) {
    			// shouldn't change main screen
    		    return false;
    		} else {  
    		    mOrgLanguageCode = sourceLanguageCode;
    		    mTraLanguageCode = targetLanguageCode;
    			
    		    return true;
    		}
		}
	}
	
	/**
	 * Returns the result of editor.commit, which writes synchronously and reports success, so a
	 * failed write also keeps the screen open.
	 */
	private boolean storeSelectedLanguage() {
        if(!setLanguage()) {
            return false;
        } else {
            final SharedPreferences sp = getDefaultSharedPreferences();
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("sp_orgLanguage", mOrgLanguageCode);
            editor.putString("sp_traLanguage", mTraLanguageCode);
            return editor.commit();
        }
	}

    /**
     * get Source Language List
     * 
     * @return sOrgLangList Instance of SelectLanguageListView
     */
	public static SelectLanguageListView getOrgLangList(){
		// Returns the list from the most recently created activity, because setLanguageList
		// overwrites this field.
		return sOrgLangList;
	}
	
	/**
	 * get Target Language List
	 * 
	 * @return sTraLangList Instance of SelectLanguageListView
	 */
	public static SelectLanguageListView getTraLangList(){
		return sTraLangList;
	}
	
	/**
	 * Determine that is able to input voice to the language or not.
	 * 
	 * @param lang
	 * @return
	 */
	private boolean isAbleToOrgVoice(String lang) {
	    // Maps the list's language data string to its code before asking whether speech input is
	    // supported.
	    final String initialLanguageStr = LanguageInfo.getInitialLanguageStr(lang);
	    return LanguageSettings.getInstance().isAbleToSpeechInput(initialLanguageStr);
	}
	
	/**
     * Determine that is able to synthesis voice of the language or not.
     * 
     * @param lang
     * @return
     */
	private boolean isAbleToTraVoice(String lang) {
        final String initialLanguageStr = LanguageInfo.getInitialLanguageStr(lang);
        return LanguageSettings.getInstance().isAbleToSpeechSynthesis(initialLanguageStr);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and ignored, so leaving the screen needs OK or Cancel; other keys
		// return false without calling super.
		if ( keyCode == KeyEvent.KEYCODE_BACK ) {
			return true;	
			
		}  
		return false;
	}
	
	private void showConnectionAlertDialog() {
	    // A new alert is built only if none is showing, so repeated network loss does not stack
	    // dialogs.
	    if(mConnectionAlertDialog == null || !mConnectionAlertDialog.isShowing()) {
    	    Utility.closeDialog(mConnectionAlertDialog);
    	    mConnectionAlertDialog = getConnectionAlertDialog(mOrgLanguageCode);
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
        // Shows the alert on whichever instance is current, and only while it is active.
        if(isCurrentActivityActive()){
            SelectLanguageListActivity activity = currentActivity();
            activity.showConnectionAlertDialog();
        }
    }

	@Override
	protected boolean bandwidthControlStrategy() {
		// Reads sp_BandWidthContl through ServerUtility, which is false when unset.
		return mServerUtility.getBandWidthContl() ;
	}
	
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving the app closes this screen at once and then notifies VoiceTra.
        finish();
        VoiceTra.onCurrentUserLeaveHint();
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish path, including OK, Cancel and leaving the app, closes without an exit
        // animation.
        overridePendingTransition(0, 0);
    }


}
