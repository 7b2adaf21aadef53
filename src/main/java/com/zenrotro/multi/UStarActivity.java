/*
 * Shows an information screen with the app version, the name of the active routing server, and
 * buttons that open web pages, mail choosers or go back, with images and texts chosen by the
 * language code from the starting intent. On each resume, except the first after entering with the
 * enter flag set, it refreshes the routing server on a single-thread executor behind a progress
 * dialog. It then returns to the UI thread to update the server name and show an error dialog if
 * needed. Network loss and recovery open and close a connection alert.
 */
package com.zenrotro.multi;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UStarActivity extends AbstractVoiceTraActivity{
	/**
	 * Bundle key that carries mEnter across recreation of the activity.
	 */
	private static final String KEY_ENTER = "key.enter";

	private Dialog mDialog;
	private Dialog mConnectionAlertDialog;
	/**
	 * True while the next onResume is the first after entering; onResume clears it, so every later
	 * resume may refresh the server.
	 */
	private boolean mEnter = true;

	/**
	 * Single-thread executor, so server updates queued from here run one at a time in the order
	 * queued.
	 */
	private ExecutorService mActiveRoutingServerThread;

	private String mLanguageCode;
	private ServerUtility mServerUtility;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.u_star);

    	VoiceTra.sTopLevelActivity = this;    	

		Bundle extras  = getIntent().getExtras();
		// The starting intent must carry extras; getExtras() returns null otherwise and this line
		// throws.
		mEnter = extras.getBoolean("enter");
		mLanguageCode = extras.getString("languageCode");

		this.initializeAppVersionView();
		this.initializeButtons();
		// Shows the server the manager already knows, before any refresh has run.
		ActiveRoutingServerResponse.ServerTag curServerTag = ActiveRoutingServerManager.getInstance().getCurrentServer();
		this.setServerStatusView(curServerTag);
		
		mServerUtility = new ServerUtility();
        mServerUtility.setContext(this);

		mActiveRoutingServerThread = Executors.newSingleThreadExecutor();
		
		// A restored bundle overrides the intent's flag; since onResume clears mEnter and the
		// state is saved after that, a recreated screen gets false and refreshes on its next
		// resume.
		if(savedInstanceState != null) {
			this.mEnter = savedInstanceState.getBoolean(KEY_ENTER);
		}
	}

	private void initializeAppVersionView() {
		final TextView view = this.getViewById(R.id.textAppVersion);

		// The format receives the app name first and the version name second.
		view.setText(String.format(this.getText(
				R.string.ustar_version_format).toString(),
				this.getText(R.string.app_name).toString(), this
						.getVersionName()));
	}

	private void initializeButtons() {
		final Button buttonAboutThisApp = this
				.getViewById(R.id.buttonAboutThisApp);
		// Each button's image is picked by ResourceUtil from the English drawable id and
		// mLanguageCode, and each link or mail text uses the getText overload that takes the
		// language code.
		buttonAboutThisApp
				.setBackgroundResource(ResourceUtil
						.getDrawableId(
								R.drawable.ustar_button_about_app_en,
								this.mLanguageCode));
		buttonAboutThisApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(getText(R.string.AboutThisAppUrl_ja,
								mLanguageCode).toString())));
			}
		});

		final Button buttonAboutUStar = this
				.getViewById(R.id.buttonAboutUStar);
		buttonAboutUStar
				.setBackgroundResource(ResourceUtil
						.getDrawableId(
								R.drawable.ustar_button_about_ustar_en,
								this.mLanguageCode));
		buttonAboutUStar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(getText(R.string.AboutUStarUrl_ja,
								mLanguageCode).toString())));
			}
		});

		final Button buttonTellAFriend = this
				.getViewById(R.id.buttonTellAFriend);
		buttonTellAFriend
				.setBackgroundResource(ResourceUtil
						.getDrawableId(
								R.drawable.ustar_button_tell_friend_en,
								this.mLanguageCode));
		buttonTellAFriend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_SUBJECT, getText(
						R.string.TellAFriendMailTitle_ja, mLanguageCode));
				intent.putExtra(Intent.EXTRA_TEXT, getText(
						R.string.TellAFriendMailBody_ja, mLanguageCode));
				// The message/rfc822 type narrows the chooser to mail apps.
				intent.setType("message/rfc822");
				startActivity(Intent.createChooser(intent, "Send Mail Using :"));
			}
		});

		final Button buttonContactUs = this.getViewById(R.id.buttonContactUs);
		buttonContactUs.setBackgroundResource(ResourceUtil.getDrawableId(
				R.drawable.ustar_button_contact_en, this.mLanguageCode));
		buttonContactUs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.putExtra(
						Intent.EXTRA_EMAIL,
						new String[] { getText(R.string.ContactUsAddress_ja,
								mLanguageCode).toString() });
				intent.setType("message/rfc822");
				startActivity(Intent.createChooser(intent, "Send Mail Using :"));
			}
		});

		final Button buttonBack = this.getViewById(R.id.buttonBack);
		buttonBack.setBackgroundResource(ResourceUtil.getDrawableId(
				R.drawable.ustar_button_back_en, this.mLanguageCode));
		buttonBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(KEY_ENTER, this.mEnter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Skips the refresh on the entry resume or without a network; the progress dialog is shown
		// before the isUpdating check, so it also appears when an update is already running and no
		// new task is queued.
		if (!this.mEnter && this.isNetworkConnected()) {
			this.showActiveRoutingServerProgressDialog();
			ActiveRoutingServerManager manager = ActiveRoutingServerManager.getInstance();
			if (!manager.isUpdating()) {
				this.updateActiveRoutingServerStatus();
			}
		}
		this.mEnter = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// Both dialogs are closed on pause so none stays attached to a window that is no longer
		// visible.
		Utility.closeDialog(this.mConnectionAlertDialog);
		Utility.closeDialog(this.mDialog);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// shutdown lets an already queued update finish but accepts no new one; its UI callback
		// checks mPaused before touching any view.
		mActiveRoutingServerThread.shutdown();
	}

	private void setServerStatusView(ActiveRoutingServerResponse.ServerTag server) {
		// A null server or a null name is shown as an empty name in the format rather than the
		// text "null".
		String serverName = server == null ? null : server.getName();
		serverName = serverName == null ? "" : serverName;
		final TextView view = (TextView) this.findViewById(R.id.textServerName);
		view.setText(String.format(
				this.getText(R.string.ustar_connected_to_format).toString(),
				serverName));
	}

	private void showActiveRoutingServerProgressDialog() {
    	// Closes any earlier dialog first so mDialog refers to the only one open.
    	Utility.closeDialog(this.mDialog);
		this.mDialog = this.getActiveRoutingServerProgressDialog(this.mLanguageCode);
		mDialog.show();
	}

	private void updateActiveRoutingServerStatus() {
		this.mActiveRoutingServerThread.execute(new Runnable() {
			@Override
			public void run() {
				// Blocking update call, made on the executor thread so the UI thread is not held
				// up.
				final ActiveRoutingServerResponse response = ActiveRoutingServerManager
						.getInstance().update(mDefaultUserId, mLocation);
			
				UStarActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The result is applied to whatever currentActivity() returns rather than
						// to UStarActivity.this, and dropped when that is null or paused.
						final UStarActivity activity = currentActivity();
						if (activity != null && !activity.mPaused) {
							final ActiveRoutingServerResponse.ErrorTag error = activity
									.getActiveRoutingServerMessageIfExists(response, activity.mLanguageCode);
							activity.setServerStatusView(ActiveRoutingServerManager.getInstance().getCurrentServer());
							Utility.closeDialog(activity.mDialog);
							
							// A server-sent error takes precedence; otherwise a missing current
							// URL after the update is shown as a connection error; with neither,
							// only the progress dialog is closed.
							if (error != null) {
								activity.mDialog = activity.getActiveRoutingServerMessageDialog(response, activity.mLanguageCode);
								activity.mDialog.show();
							} else if (ActiveRoutingServerManager.getInstance().getCurrentUrl() == null) {
								activity.mDialog = activity.getServerConnectionErrorDialog(activity.mLanguageCode);
								activity.mDialog.show();
							}
						}
					}
				});
			}
		});
	}

	private void showConnectionAlertDialog() {
		// Builds a new alert only when none is showing, so repeated network-loss events do not
		// stack alerts.
		if (this.mConnectionAlertDialog == null || !this.mConnectionAlertDialog.isShowing()) {
			Utility.closeDialog(this.mConnectionAlertDialog);
			this.mConnectionAlertDialog = this.getConnectionAlertDialog(this.mLanguageCode);
			this.mConnectionAlertDialog.show();
		}
	}
	
    @Override
	protected void onNetworkAvailable() {
		super.onNetworkAvailable();
		Utility.closeDialog(this.mConnectionAlertDialog);
	}

	@Override
	protected void onNetworkUnavailable() {
		super.onNetworkUnavailable();
		if(isCurrentActivityActive()) {
			// Assumes the current activity is a UStarActivity; the assignment throws otherwise.
			UStarActivity activity = currentActivity();
			activity.showConnectionAlertDialog();
		}
	}

    @Override
	protected boolean bandwidthControlStrategy() {
    	// Delegates to ServerUtility for the bandwidth-control flag.
    	return mServerUtility.getBandWidthContl();
	}
	
}
