package com.zenrotro.multi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

/**
 *  起動時のスプラッシュ画面です。
 */
public class LoadingScreenActivity extends Activity{

	/**
	 * Static so finishActivity() can reach the splash from another screen. It is cleared after the
	 * first call, or when this splash is destroyed.
	 */
	private static LoadingScreenActivity currentActivity = null;
	
	private Handler mHandler = new Handler();
	
	private Runnable mRunnable = new SplashHandler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		currentActivity = this;
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		
		// Handlerの作成およびタスクの設置
		mHandler = new Handler();
		// Starts VoiceTra after 1000 ms. The splash itself is not finished here, only through
		// finishActivity().
		mHandler.postDelayed(mRunnable, 1000);
	}
	
	@Override
	protected void onPause() {

		/// 他の操作によりこの画面から離れた場合に
		// 開始ハンドラをキャンセルします。
		if (isFinishing()) {
			// Only a finishing pause cancels the start. An ordinary pause keeps it pending.
			mHandler.removeCallbacks(mRunnable);
		}
		
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		mHandler.removeCallbacks(mRunnable);
		if (currentActivity == this) {
			currentActivity = null;
		}

		super.onDestroy();
	}
	
	private class SplashHandler implements Runnable {
		@Override
		public void run() {
			// メニュー画面を起動します。
			Intent intent = new Intent(getApplication(), VoiceTra.class);
			LoadingScreenActivity.this.startActivity(intent);
		}
	}

	/**
	 * The value goes to postDelayed, so it is in milliseconds.
	 */
	private void finishDelayed(int delayMillis) {
		
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				finish();
			}
		}, delayMillis);
	}
	
	public static void finishActivity() {
		
		if (currentActivity != null) {
			
			currentActivity.finishDelayed(3000);
			// Clearing the reference makes later calls do nothing.
			currentActivity = null;
		}
	}
}
