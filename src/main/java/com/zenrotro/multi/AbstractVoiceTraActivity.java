/*
 * Base activity for the app's screens. On creation each instance registers itself in a static map
 * keyed by its concrete class, gets a default user id, starts location updates and makes sure a
 * shared single-thread executor exists. On resume it posts a repeating connection check on the
 * main-thread handler; each round looks up the registered instance for the class, so it acts on
 * the newest instance and stops once that instance is paused or removed. When the subclass's
 * strategy asks for it, a round goes through the executor, which refreshes the bandwidth
 * controller and reposts the check. It also builds localized dialogs and saves routing-server
 * error tags to a private file so that a notice already acknowledged is not shown again.
 */
package com.zenrotro.multi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.zenrotro.multi.ActiveRoutingServerResponse.ErrorTag;
import com.zenrotro.multi.mcml.BandwidthController;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class AbstractVoiceTraActivity extends Activity implements LocationListener{
	private Handler mHandler = new Handler();

	/**
	 * Holds one entry per concrete subclass, and a newer instance replaces an older one on put.
	 * The two-argument remove drops the entry only while it still maps to the given instance, so
	 * an older instance going away does not remove a newer one.
	 */
	private static Map<Class<?>, AbstractVoiceTraActivity> sCurrentActivityMap =
			new HashMap<Class<?>, AbstractVoiceTraActivity>();

	private static final String TAG = "voicetra4u.base";
	protected static final String ACTIVE_ROUTING_SERVER_DATA_FILE_NAME = "ars_data_file";

	/**
	 * Holds the time in milliseconds of the last accepted tap. It starts at 0, so the first tap
	 * always passes barrageBlock.
	 */
	private long mLastTapTime = 0;
	private ServerUtility mServerUtility;
	protected CreateId mCreateId;
	protected String mDefaultUserId;
	protected Location mLocation;
	/**
	 * Set false in onCreate and onResume and true in onPause. isCurrentActivityActive reads it,
	 * and it is also called on the executor thread.
	 */
	protected boolean mPaused;

	/**
	 * Static, so every subclass shares one executor and refresh calls run one at a time. It is
	 * created lazily by the first onCreate.
	 */
	protected static Executor sBandwidthControlThread;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registering first makes this instance the one that currentActivity() and the connection
		// loop resolve for its class.
		sCurrentActivityMap.put(this.getClass(), this);

		mCreateId = new CreateId(this, "VP", CreateId.Purpose.PUBLIC);
		mDefaultUserId = mCreateId.getUserId(CreateId.Request.NOT_TRANSLATE, CreateId.AsrControl.OTHER);

		setupLocationProvider();
		// Seeds the location from the last known fix, GPS first, so a bandwidth refresh has a
		// value before any update arrives. The value may be null.
		mLocation = getLastKnownLocation();

		mServerUtility = new ServerUtility();
		mServerUtility.setContext(this);

		if(sBandwidthControlThread == null){
			sBandwidthControlThread = Executors.newSingleThreadExecutor();
		}

		mPaused = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The posted round runs after onResume returns, when mPaused is already false. onPause
		// removed the previous pending round, so chains of rounds do not pile up.
		runConnectionCheck();
		mPaused = false;
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Removing the entry while finishing makes isCurrentActivityActive() false at once, so the
		// polling loop stops before onDestroy. A newer instance's entry stays.
		if(isFinishing()){
			sCurrentActivityMap.remove(this.getClass(), this);
		}
		mPaused = true;
		// The pending connection check goes with the pause; onResume starts a new one.
		mHandler.removeCallbacksAndMessages(null);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Location updates registered in onCreate stop here. The two-argument remove also covers a
		// destroy that did not go through the finishing branch of onPause.
		sCurrentActivityMap.remove(this.getClass(), this);
		((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
	}
	/**
	 * The caller picks T; a wrong choice fails with ClassCastException at the call site. Returns
	 * null when no instance of this class is registered.
	 */
	@SuppressWarnings("unchecked")
	protected <T extends AbstractVoiceTraActivity> T currentActivity(){
		return (T) sCurrentActivityMap.get(this.getClass());
	}

	/**
	 * Not cancelable, so the caller must dismiss it in code.
	 */
	protected Dialog getActiveRoutingServerProgressDialog(String currentLanguage) {
		int rid = ResourceUtil.getStringId(R.string.RoutingServerConnectingTitle_ja, currentLanguage);

		String sTitle = getText(rid).toString();
		rid = ResourceUtil.getStringId(R.string.RoutingServerConnectingMessage_ja, currentLanguage);
		String sMessage = getText(rid).toString();

		return new AlertDialog.Builder(this)
		.setCancelable(false)
		.setTitle(sTitle)
		.setMessage(sMessage)
		.create();
	}

	/**
	 * Equal when the sizes match and every key of the first map maps to an equal tag in the
	 * second. A key missing from the second map gives null, so the result then rests on
	 * ErrorTag.equals(null). Two empty maps count as equal.
	 */
	protected boolean isActiveRoutingServerErrorTagEquals(	Map<String, ErrorTag> errorTagMap1,
			Map<String, ErrorTag> errorTagMap2) {
		if(errorTagMap1.size() == errorTagMap2.size()) {
			for(Entry<String, ErrorTag> entry1 : errorTagMap1.entrySet()) {
				ErrorTag errorTag2 = errorTagMap2.get(entry1.getKey());
				ErrorTag errorTag1 = entry1.getValue();
				if(errorTag1.equals(errorTag2) == false) {
					return false;
				}
			}

			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Writes only when the response has tags, and replaces the file with the whole tag map. The
	 * dialog's OK button calls this to mark the notice as seen.
	 */
	protected void saveActiveRoutingServerData(	final ActiveRoutingServerResponse response ) {
		if(response.hasErrorTag()){
			ObjectOutputStream out = null;
			try {
				out = new ObjectOutputStream(openFileOutput(ACTIVE_ROUTING_SERVER_DATA_FILE_NAME, Activity.MODE_PRIVATE));
				out.writeObject(response.getErrorTagMap());
			}
			catch (FileNotFoundException e){
				Log.i(TAG, "out: file not found");
			}
			catch(IOException e) {
				Log.i(TAG, "out: io error");
			}
			finally {
				if ( out != null )
				try {out.close();} catch(IOException ioe) {}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private Map<String, ErrorTag> getSavedActiveRoutingServerData() {
		ObjectInputStream in = null;
		try {
			in = new ObjectInputStream(openFileInput(ACTIVE_ROUTING_SERVER_DATA_FILE_NAME));
			return (Map<String, ErrorTag>)in.readObject();
		}
		catch (FileNotFoundException e){
			return Collections.emptyMap();
		}
		catch(StreamCorruptedException e){
			Log.i(TAG, "in: stream is corrupted");
		}
		catch(IOException e){
			Log.i(TAG, "in: io error");
		}
		catch(ClassNotFoundException e){
			Log.i(TAG, "in: class not found");
		}
		finally {
			if( in != null ) try { in.close();} catch(IOException ioe) {};
		}
		return Collections.emptyMap();
	}

	/**
	 * Returns the tag for currentLanguage, with "en" as the second argument, only when the
	 * response's tag map differs from the saved one. Otherwise, or for a null response, it returns
	 * null.
	 */
	protected ErrorTag getActiveRoutingServerMessageIfExists(
			final ActiveRoutingServerResponse response,
			final String currentLanguage) {

		ErrorTag errorTag = null;

		if((response != null) && (response.hasErrorTag())) {
			Map<String, ErrorTag> saved = getSavedActiveRoutingServerData();
			if(isActiveRoutingServerErrorTagEquals(saved, response.getErrorTagMap()) == false) {
				errorTag = response.getErrorTag(currentLanguage, "en");
			}
		}

		return errorTag;
	}

	/**
	 * Looks up the tag with the same languages as getActiveRoutingServerMessageIfExists. After OK
	 * the saved map matches the response, so the same tags produce no further notice.
	 */
	protected AlertDialog getActiveRoutingServerMessageDialog(	final ActiveRoutingServerResponse response,
			final String currentLanguage) {

		final ErrorTag errorTag = response.getErrorTag(currentLanguage, "en");


		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(errorTag.getTitle());
		builder.setMessage(errorTag.getBody());

		builder.setPositiveButton(getText(R.string.OKButtontext), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton){
				saveActiveRoutingServerData(response);
			}
		});

		return builder.create();
	}

	/**
	 * Prefers GPS over the network provider and asks for updates at most every 60000 ms and 1000
	 * m. If neither provider is enabled it registers nothing and returns null.
	 */
	private String setupLocationProvider(){
		String provider = null;
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			provider = LocationManager.GPS_PROVIDER;
		}
		else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			provider = LocationManager.NETWORK_PROVIDER;
		}
		if(provider != null){
			locationManager.requestLocationUpdates(provider, 60000, 1000, this);
		}

		return provider;
	}

	private Location getLastKnownLocation(){
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		Location currentLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if(currentLocation == null){
			currentLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}

		return currentLocation;
	}

	@Override
	public void onLocationChanged(final Location location) {
		mLocation = location;
	}

	@Override
	public void onProviderDisabled(final String provider) {
	}

	@Override
	public void onProviderEnabled(final String provider) {
	}

	@Override
	public void onStatusChanged(final String provider, final int status, final Bundle extras) {
	}

	/**
	 * Also counts a connection that is still being set up as connected.
	 */
	protected boolean isNetworkConnected(){
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		return ((info != null) && info.isConnectedOrConnecting());
	}

	/**
	 * These hooks run on the main thread on every connected or disconnected round, not only when
	 * the state changes.
	 */
	protected void onNetworkAvailable(){
	}

	protected void onNetworkUnavailable(){
	}

	protected SharedPreferences getDefaultSharedPreferences(){
		return getSharedPreferences("VoiceTra", Context.MODE_PRIVATE);
	}

	/**
	 * Looks the instance up by class, so an older instance calling this gets the state of the
	 * newest instance of the same class.
	 */
	protected boolean isCurrentActivityActive(){
		AbstractVoiceTraActivity activity = currentActivity();
		return (activity != null) && (activity.mPaused == false);
	}

	/**
	 * The refresh runs off the main thread, and the repost goes to the handler of whichever
	 * instance is current at that moment. If blocked, the round is reposted after 1000 ms,
	 * otherwise after 5000 ms. If no active instance is registered, the chain ends there.
	 */
	private void bandwidthControl(final Runnable runnable){
		sBandwidthControlThread.execute(new Runnable() {

			@Override
			public void run() {
				//Runs on the bandwidth control thread, independent of the activity lifecycle
				boolean blocked = BandwidthController.getInstance().refresh(mDefaultUserId, mLocation);
				if(blocked){
					if(isCurrentActivityActive()){
						AbstractVoiceTraActivity activity = currentActivity();
						activity.mHandler.postDelayed(runnable, 1000);
					}
				}
				else{
					if(isCurrentActivityActive()){
						AbstractVoiceTraActivity activity = currentActivity();
						activity.mHandler.postDelayed(runnable, 5000);
					}
				}
			}
		});
	}

	protected boolean bandwidthControlStrategy(){
		return mServerUtility.getBandWidthContl();
	}

	/**
	 * Each round reposts the same Runnable object, either directly or through bandwidthControl, so
	 * removeCallbacksAndMessages(null) in onPause cancels whichever round is pending. A round
	 * already queued on the executor checks isCurrentActivityActive before reposting.
	 */
	private void runConnectionCheck() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if(isCurrentActivityActive()){
					AbstractVoiceTraActivity activity = currentActivity();
					if(activity.isNetworkConnected()) {
						activity.onNetworkAvailable();
						if(activity.bandwidthControlStrategy()){
							bandwidthControl(this);
						}
						else {
							activity.mHandler.postDelayed(this, 5000);
						}
					} else {
						activity.onNetworkUnavailable();
						activity.mHandler.postDelayed(this, 5000);
					}
				}
			}
		});
	}

	/**
	 * Back is let through, so it cancels the dialog. Cancelling returns RESULT_OK with the
	 * "deadend" extra set to true and finishes the activity.
	 */
	protected Dialog getConnectionAlertDialog(final String currentLanguage) {
		int rid = ResourceUtil.getStringId(R.string.NoNetworkTitle_ja, currentLanguage);

		String sTitle = getText(rid).toString();
		rid = ResourceUtil.getStringId(R.string.NoNetworkMessage_ja, currentLanguage);

		String sMessage = getText(rid).toString();

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle(sTitle);
		dialogBuilder.setMessage(sMessage);
		dialogBuilder.setCancelable(true);
		// Let home, back and volume keys through; consume all other keys
		dialogBuilder.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (KeyEvent.KEYCODE_HOME == keyCode ||
					KeyEvent.KEYCODE_BACK == keyCode ||
					KeyEvent.KEYCODE_VOLUME_UP == keyCode ||
					KeyEvent.KEYCODE_VOLUME_DOWN == keyCode
				){
					return false;
				}
				return true;
			}
		});

		dialogBuilder.setOnCancelListener(
			new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					Intent i = new Intent();
					i.putExtra("deadend", true);
					setResult(RESULT_OK, i);
					finish();
				}
			}
		);
		return dialogBuilder.create();
	}

	/**
	 * Maps the base string id to the id for the given language through ResourceUtil, then loads
	 * that text.
	 */
	protected CharSequence getText(final int id, final String currentLanguage) {
		return getText(ResourceUtil.getStringId(id, currentLanguage));
	}

	@SuppressWarnings("unchecked")
	protected <T extends View> T getViewById(final int id){
		return (T)findViewById(id);
	}

	/**
	 * Returns an empty string if the package info cannot be found.
	 */
	protected String getVersionName() {
		String versionName = "";
		PackageManager packageManager = getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (NameNotFoundException e) {
			versionName = "";
		}
		return versionName;
	}

	/**
	 * The int overloads of setTitle and setMessage treat the ids as string resources. Cancelling
	 * ends the activity with the same "deadend" result as the connection dialog.
	 */
	protected Dialog getServerConnectionErrorDialog(final String currentLanguage) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle(ResourceUtil.getStringId(R.string.NoInfoServerErrorTitle_ja, currentLanguage));
		dialogBuilder.setMessage(ResourceUtil.getStringId(R.string.NoInfoServerErrorMessage_ja, currentLanguage));
		dialogBuilder.setCancelable(true);
		dialogBuilder.setOnCancelListener(
				new DialogInterface.OnCancelListener() {
					public void onCancel(final DialogInterface dialog) {
						Intent i = new Intent();
						i.putExtra("deadend", true);
						setResult(RESULT_OK, i);
						finish();
					}
				}
				);
		return dialogBuilder.create();
	}

	/**
	 * For example, a tap at 5000 ms is accepted and a tap at 5600 is blocked because 5600 < 6000.
	 * A blocked tap does not move the window, so a tap at 6000 is accepted.
	 */
	protected boolean barrageBlock(){
		//前回受け付けたタップから1.0秒以内のタップをブロックする
		final long now = System.currentTimeMillis();
		if(now < (mLastTapTime + 1000)){
			return true;
		}
		else{
			mLastTapTime = now;
			return false;
		}
	}
}
