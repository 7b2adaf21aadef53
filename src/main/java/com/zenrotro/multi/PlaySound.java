/*
 * Plays raw PCM bytes given to setWave through a static AudioTrack, or a fixed MP3 file through
 * MediaPlayer. When playback ends it reports through PlaySoundCallback on the main thread. The
 * shared mIsPlaying flag makes start and startMP3 do nothing while a sound plays. A reached end
 * marker, MediaPlayer completion, empty data and any exception all clear the flag and post
 * onComplete. stop() releases whichever player exists and clears the flag without any callback.
 */
package com.zenrotro.multi;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.AudioTrack.OnPlaybackPositionUpdateListener;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 音声を再生します。
 */
public class PlaySound {

	/**
	 * onComplete is posted to the main looper; stop() never triggers it.
	 */
	public interface PlaySoundCallback {
		public void onComplete();
	}
	
	private static final String TAG = "voicetra4u.playsound";
	
	/**
	 * 16000 frames per second × 2 bytes × 60 = 1,920,000 bytes, which is 60 seconds at the track's
	 * rate; longer data is cut to this length.
	 */
	private static final int BUFFER_MAX_SIZE = 16000 * 2 * 60;
	/**
	 * 640,000 bytes, 20 seconds; shorter data still gets a buffer of at least this size.
	 */
	private static final int BUFFER_MIN_SIZE = 16000 * 2 * 20;
	
	
	private AudioTrack mAudioTrack;

	private MediaPlayer mMediaPlayer;
	
	private boolean mIsPlaying;
	
	private PlaySoundCallback mCallback;
	
	/**
	 * Written to the track as is, so the data must be mono at 16000 frames per second with two
	 * bytes per frame, as the marker arithmetic assumes.
	 */
	private byte[] mWaveRawData;
	

	// コンストラクタ
	public PlaySound(PlaySoundCallback callback) {
		
		mCallback = callback;
	}
	
	
	/**
	 * 再生中かどうかを返します。
	 */
	public boolean getPlaying() {
		
		return mIsPlaying;
	}
	
	
	/**
	 * 音声を取得します。
	 */
	public byte[] getWave() {
		
		return mWaveRawData;
	}
	
	
	/**
	 * 音声を設定します。
	 */
	public void setWave(byte[] wave) {
		
		mWaveRawData = wave;
	}
	
	
	/**
	 * 音声の再生を開始します。
	 */
	public void start() {
		
		try {
			if (!mIsPlaying) {
				mIsPlaying = true;
				
				// At least two bytes, one frame, are needed; null or a single byte completes at
				// once with the callback.
				if (mWaveRawData != null && 1 < mWaveRawData.length) {
					
					int writeLength;
					int buffer;
					
					// 再生バッファーサイズを決定します
					if (mWaveRawData.length < BUFFER_MIN_SIZE) {
						
						// Each branch adds 32000 bytes, one second at this rate. For example,
						// 100,000 bytes give a 672,000-byte buffer with all bytes written.
						buffer = BUFFER_MIN_SIZE + 32000;
						writeLength = mWaveRawData.length;
					} else if (BUFFER_MIN_SIZE <= mWaveRawData.length && mWaveRawData.length <= BUFFER_MAX_SIZE) {
						
						buffer = mWaveRawData.length + 32000;
						writeLength = mWaveRawData.length;
					} else {
						
						// For example, 2,000,000 bytes give a 1,952,000-byte buffer, and only the
						// first 1,920,000 bytes play.
						buffer = BUFFER_MAX_SIZE + 32000;
						writeLength = BUFFER_MAX_SIZE;
					}
					
					mAudioTrack = new AudioTrack(
						AudioManager.STREAM_MUSIC,
						16000, 
						AudioFormat.CHANNEL_CONFIGURATION_MONO,
						AudioFormat.ENCODING_DEFAULT,
						buffer,
						AudioTrack.MODE_STATIC);
					
					mAudioTrack.setPlaybackPositionUpdateListener(new OnPlaybackPositionUpdateListener() {
	
						@Override
						public void onPeriodicNotification(AudioTrack track) {
						}
	
						@Override
						public void onMarkerReached(AudioTrack track) {
							
							// After stop() has released the track it is no longer playing, so
							// this path then does nothing more.
							if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
								
								track.stop();
								track.release();
								
								mIsPlaying = false;
								finishAudioListner();
							}
						}
					});
					
					mAudioTrack.write(mWaveRawData, 0, writeLength);
					// The marker is in frames, so bytes are halved. For example, 100,000 bytes put
					// it at frame 50,000, which is reached after 3.125 seconds.
					mAudioTrack.setNotificationMarkerPosition(writeLength / 2);
					mAudioTrack.play();
				} else {
					mIsPlaying = false;
					finishAudioListner();
				}
			}
		} catch (Exception e) {
			
			// Any failure, such as a buffer the track rejects, still clears the flag and notifies,
			// so the caller is not left waiting.
			Log.i(TAG, "error in start");
			mIsPlaying = false;
			finishAudioListner();
		}
	}
	
	
	/**
	 * 音声の再生を停止します。
	 */
	public void stop() {
		
		// Only acts while playing; after a natural completion the flag is already false, so
		// nothing is released twice.
		if (mIsPlaying) {
			if (mAudioTrack != null) {
				mAudioTrack.stop();
				mAudioTrack.release();
				mAudioTrack = null;
			}
			
			if (mMediaPlayer != null) {
				mMediaPlayer.stop();
				mMediaPlayer.release();
				mMediaPlayer = null;
			}
			
			mIsPlaying = false;
		}
	}
	
	
	/**
	 * 再生終了したことをコールバックで通知します。
	 */
	private void finishAudioListner() {
		
		if (mCallback != null) {
			final PlaySoundCallback callback = mCallback;
			
			// Posting to the main looper runs onComplete on the UI thread, whatever thread the
			// audio listener fires on.
			Handler handler = new Handler(Looper.getMainLooper());
			boolean result = handler.post(new Runnable() {
				
				@Override
				public void run() {
					
					callback.onComplete();
				}
			});
			
			// メインスレッドへの投稿に失敗した場合
			if (!result) {
				Log.i(TAG, "post on uithread failed");
			}
		}
	}
	
	
	/**
	 * Uses the fixed file result.mp3 at the external storage root. mWaveRawData is not involved.
	 * On an exception the player is released and the callback still fires.
	 */
	public void startMP3(){
		
		try {
			if (!mIsPlaying) {
				mIsPlaying = true;
				
				mMediaPlayer = new MediaPlayer();
				
				String strWorkFile = Environment.getExternalStorageDirectory().getPath() + "/result.mp3";
				mMediaPlayer.setDataSource(strWorkFile);
				// prepare() blocks the calling thread until the file is ready to play.
				mMediaPlayer.prepare();
				mMediaPlayer.setOnCompletionListener(new OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {

						// If stop() has already cleared mIsPlaying and released the player,
						// completion does nothing more.
						if (mIsPlaying) {
							mIsPlaying = false;
							
							mp.stop();
							mp.release();
							finishAudioListner();
						}
					}
				});
				mMediaPlayer.start();
			}
		} catch (Exception e) {
			
			Log.i(TAG, "start mp3 failed.");
			if (mMediaPlayer != null) {
				mMediaPlayer.release();
				mMediaPlayer = null;
			}
			mIsPlaying = false;
			finishAudioListner();
		}
	}
}
