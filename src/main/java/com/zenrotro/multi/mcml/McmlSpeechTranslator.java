/*
 * Runs speech recognition, machine translation and speech synthesis requests on a two-thread pool
 * and reports each outcome to the registered listeners. Recognition comes two ways: a whole
 * recording is encoded at once and sent in one request, or an input stream is read in fixed-size
 * frames that are encoded and sent as numbered chunks between an opening call and a termination
 * call. The divided path shares fields across calls: startDividedRecognition sets the stream,
 * format, encoder and server utility that SRTask and sendWave later read, so another start
 * overwrites them for any task still running. Each task turns a thrown error, a null result or an
 * empty sentence (missing data for synthesis) into an error callback with a non-null result.
 */
package com.zenrotro.multi.mcml;

import android.content.Context;

import com.zenrotro.multi.AudioFormat;
import com.zenrotro.multi.ServerUtility;
import com.zenrotro.multi.SpeechTranslatorListener;
import com.zenrotro.multi.signal.SignalAdpcm;

import java.io.InputStream;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import jp.go.cydetia.speex4j.SpeexEncoder;

public class McmlSpeechTranslator {

	/**
	 * Handed to each ServerUtility created for divided recognition.
	 */
	private Context mContext;
	
	/**
	 * Copy-on-write, so the notify loops walk a snapshot while other threads add or remove
	 * listeners; addListener skips null.
	 */
	private List<SpeechTranslatorListener<McmlResult> > mListeners;
	
	/**
	 * At most two submitted tasks run at once; later ones queue. The notify methods stop calling
	 * listeners once this pool is shut down.
	 */
	private ExecutorService mExecutorService;
	
	/**
	 * Set by cancel and checked only by the stream read loops between reads; it does not interrupt
	 * a blocked read or stop collective, translation or synthesis tasks.
	 */
	private boolean mIsCancelled;

	private ServerUtility mServerUtility;
	
	/**
	 * Chooses the encoding in sendWave; ADPCM until a start method copies it from the builder.
	 */
	private AudioFormat mAudioFormat = AudioFormat.ADPCM;
	/**
	 * Replaced with a new little-endian encoder on each recognition start.
	 */
	private SignalAdpcm mSignalAdpcm;
	
	private InputStream mAudioInputStream;
	/**
	 * Created inside SRTask and used by the send runnables that sendWave queues.
	 */
	private SpeechRecognitionService mSrService;
	
	private static final boolean LOCAL_LOGV = false;
	private static final String TAG = "voicetra4u.act";
	
	private static final int BUFFER_SIZE = 1024 * 100;
	
	public McmlSpeechTranslator(Context context) {
		mContext = context;
		mListeners = new CopyOnWriteArrayList<SpeechTranslatorListener<McmlResult> >();
		mExecutorService = Executors.newFixedThreadPool(2);
	}
	
	public void addListener(SpeechTranslatorListener<McmlResult> listener) {
		if (listener == null) return;
		mListeners.add(listener);
	}
	
	public void removeListener(SpeechTranslatorListener<McmlResult> listener) {
		mListeners.remove(listener);
	}
	
	public boolean isCancelled() {
		return mIsCancelled;
	}
	
	public void cancel() {
		mIsCancelled = true;
	}
	
	/**
	 * Encoding runs on the caller's thread before the task is queued; a format other than ADPCM or
	 * Speex sends the bytes unchanged.
	 */
	public void startCollectiveRecognition(SpeechRecognitionService.Builder builder, byte[] audioData) {
		mSignalAdpcm = new SignalAdpcm(ByteOrder.LITTLE_ENDIAN);
		mAudioFormat = builder.getAudioFormat();
		// The recording is sent in the format the request names, as the divided chunks are.
		if (mAudioFormat == AudioFormat.ADPCM) {
			// The whole recording is one block, so the last-block flag is true.
			audioData = mSignalAdpcm.Encode(audioData, true);
		} else if (mAudioFormat == AudioFormat.SPEEX) {
			SpeexEncoder speexEncoder = new SpeexEncoder();
			try {
				audioData = speexEncoder.encode(audioData);
			} finally {
				// Releases the encoder even when encode throws.
				speexEncoder.destroy();
			}
		}
		mExecutorService.submit(new CollectiveRecognitionTask(builder, audioData));
	}
	
	/**
	 * Returns at once; the stream is read on a pool thread until it reports end of stream, so the
	 * caller must end or close it for recognition to finish.
	 */
	public void startDividedRecognition(SpeechRecognitionService.Builder builder, InputStream inputStream) {
		mSignalAdpcm = new SignalAdpcm(ByteOrder.LITTLE_ENDIAN);
		mAudioFormat = builder.getAudioFormat();
		mAudioInputStream = inputStream;
		
		// Supplies the frame size setting that SRTask reads.
		mServerUtility = new ServerUtility();
		mServerUtility.setContext(mContext);
		
		mExecutorService.submit(new SRTask(builder));
		
	}
	
	public void startTranslation(MachineTranslation.Builder builder) {
		mExecutorService.submit(new MachineTranslationTask(builder));
	}
	
	public void startSynthesis(SpeechSynthesis.Builder builder) {
		mExecutorService.submit(new SpeechSynthesisTask(builder));
	}
	
	/*---------------------------------------------------------*/
	
	//SEND
	private void sendWave(byte[] readData, int length, boolean last_flag, int divideCount, ExecutorService pool) {
		// The caller reuses readData for the next frame while this send waits on the pool thread,
		// so the chunk is copied first; without the copy a queued send could carry overwritten
		// bytes.
		byte[] cutData = new byte[length];
		System.arraycopy(readData, 0, cutData, 0, length);
	
		// Formats are matched by description string; a format matching none of the three branches
		// queues nothing.
		String type = mAudioFormat.getDescription();
		
		if (type.equals(AudioFormat.RAW_PCM.getDescription())) {
			
			Runnable r = new Runnable() {
				
				@Override
				public void run() {
				
					mSrService.sendWaveData(cutData, divideCount);
					
				}
			};
			
			pool.execute(r);
		} else if (type.equals(AudioFormat.ADPCM.getDescription())) {
			// When Encode returns null, nothing is queued for this chunk.
			final byte[] adpcmData = mSignalAdpcm.Encode(cutData, last_flag);
			if (adpcmData != null) {
				
				Runnable r2 = new Runnable() {
					
					@Override
					public void run() {
					
						mSrService.sendWaveData(adpcmData, divideCount);
						
					}
				};
				
				pool.execute(r2);
			}
		} else if (type.equals(AudioFormat.SPEEX.getDescription())) {
			// A new Speex encoder per chunk; destroying it before the send runs is fine because
			// the runnable holds only the encoded bytes.
			SpeexEncoder speexEncoder = new SpeexEncoder();

			try {
				final byte[] speexData = speexEncoder.encode(cutData);
				if (speexData != null) {
					
					Runnable r3 = new Runnable() {
						
						@Override
						public void run() {
						
							mSrService.sendWaveData(speexData, divideCount);
							
						}
					};
					
					pool.execute(r3);
				}
			} finally {
				speexEncoder.destroy();
			}
		}
	}
	
	/*---------------------------------------------------------*/
	//NOTIFY - the following methods are to be executed directly from inside a thread.
	
	private void notifySpeechRecognitionSuccess(McmlResult result) {
		// Each listener is called in its own try so one throwing listener does not stop the rest,
		// and the shutdown check is made again before each call.
		for (SpeechTranslatorListener<McmlResult> listener : mListeners) {
			try {
				if (!mExecutorService.isShutdown()) {
					listener.onRecognitionSuccess(result);
				}
			} catch (Throwable e) {
				
			}
		}
	}
	
	private void notifySpeechRecognitionError(McmlResult partialResult) {
		for (SpeechTranslatorListener<McmlResult> listener : mListeners) {
			try {
				if (!mExecutorService.isShutdown()) {
					listener.onRecognitionError(partialResult);
				}
			} catch (Throwable e) {
				
			}
		}
	}
	
	private void notifyTranslationSuccess(McmlResult result, boolean isBackwardTranslation) {
		for (SpeechTranslatorListener<McmlResult> listener : mListeners) {
			try {
				if (!mExecutorService.isShutdown()) {
					// The builder's backward flag picks which pair of callbacks receives the
					// result.
					if (isBackwardTranslation) listener.onBackwardTranslationSuccess(result);
					else listener.onTranslationSuccess(result);
				}
			} catch (Throwable e) {
				
			}
		}
	}
	
	private void notifyTranslationError(McmlResult partialResult, boolean isBackwardTranslation) {
		for (SpeechTranslatorListener<McmlResult> listener : mListeners) {
			try {
				if (!mExecutorService.isShutdown()) {
					if (isBackwardTranslation) listener.onBackwardTranslationError(partialResult);
					else listener.onTranslationError(partialResult);
				}
			} catch (Throwable e) {
				
			}
		}
	}
	
	private void notifySynthesisSuccess(McmlResult result) {
		for (SpeechTranslatorListener<McmlResult> listener : mListeners) {
			try {
				if (!mExecutorService.isShutdown()) {
					listener.onSynthesisSuccess(result);
				}
			} catch (Throwable e) {
				
			}
		}
	}
	
	private void notifySynthesisError(McmlResult partialResult) {
		for (SpeechTranslatorListener<McmlResult> listener : mListeners) {
			try {
				if (!mExecutorService.isShutdown()) {
					listener.onSynthesisError(partialResult);
				}
			} catch (Throwable e) {
				
			}
		}
	}
	
	/*-------------------------------------------------------------*/
	
	private class CollectiveRecognitionTask implements Callable<Void> {

		private SpeechRecognitionService.Builder mBuilder;
		private byte[] mData;
		
		public CollectiveRecognitionTask(SpeechRecognitionService.Builder builder, byte[] data) {
			mBuilder = builder;
			mData = data;
		}
		
		@Override
		public Void call() throws Exception {
			// isDone is true only when the request returned without throwing; success also needs a
			// non-empty sentence, so a returned result with sentence "" goes to the error callback
			// as is.
			boolean isDone = false;
			McmlResult recognizedResult = null;
			try {
				// Each task builds a fresh service from its builder.
				recognizedResult = mBuilder.create().startCollectiveSpeechRecognition(mData);
				isDone = true;
			} catch (Throwable error) {
				
			} finally {
				if (isDone && recognizedResult != null && recognizedResult.getSentence() != null && recognizedResult.getSentence().length() != 0) {
					notifySpeechRecognitionSuccess(recognizedResult);
				} else {
					if (recognizedResult == null) {
						recognizedResult = new McmlResult();
					}
					notifySpeechRecognitionError(recognizedResult);
				}
			}
			return null;
		}
	}
	
	/*-------------------------------------------------------------*/
	
	private class SRTask implements Callable<Void> {

		private SpeechRecognitionService.Builder mBuilder;
		
		public SRTask(SpeechRecognitionService.Builder builder) {
			mBuilder = builder;
		}
		
		@Override
		public Void call() throws Exception {
			
			McmlResult finalResult = null;
			
			try {
				
				// With no stream nothing is sent, finalResult stays null and the listeners get an
				// error with an empty result.
				if (mAudioInputStream != null) {

					mSrService = mBuilder.create();
					finalResult = mSrService.startDividedSpeechRecognition();
					
					// A null sentence from the opening call ends the session at once with
					// termination number 2 and no audio read; the termination result is dropped,
					// so the opening result goes to the error callback.
					if (finalResult.getSentence() == null) {
					
						mSrService.sendTermination(2);
						
					} else { //音声転送フェーズ

						// 500 KiB, larger than the largest frame of 64 KiB, so a read never runs
						// past the array.
						byte[] readData = new byte[1024 * 500];
						int totalReadBytes = 0;
						int readBytes = 0;
						
						// Chunks are numbered from 2, after the opening request, and termination
						// takes the next number: three full frames plus a partial one are sent as
						// 2, 3, 4, 5 and termination gets 6.
						int divideCount = 2;
						
						int fix_frameSize = 1024 * 16;
						// Any value other than the five listed sizes falls back to 16 KiB.
						String fix_frameSizeStr = mServerUtility.getDividRecog();
						
						if(fix_frameSizeStr.equals("4k")){
							fix_frameSize = 1024 * 4;
						}else if(fix_frameSizeStr.equals("8k")){
							fix_frameSize = 1024 * 8;
						}else if(fix_frameSizeStr.equals("16k")){
							fix_frameSize = 1024 * 16;
						}else if(fix_frameSizeStr.equals("32k")){
							fix_frameSize = 1024 * 32;
						}else if(fix_frameSizeStr.equals("64k")){
							fix_frameSize = 1024 * 64;
						}else{
							fix_frameSize = 1024 * 16;
						}
						
						
						// One thread, so chunks are sent one at a time in the order they were
						// read.
						ExecutorService pool = Executors.newFixedThreadPool(1);
						
						while (true) {
							
							// Each read asks only for the space left in the frame, and short reads
							// add up until it is full: with 4k, reads of 3000 then 1096 bytes
							// reach 4096 and send.
							readBytes = mAudioInputStream.read(readData, totalReadBytes, fix_frameSize - totalReadBytes);
							
							// On cancel, bytes already gathered for the current frame are not
							// sent.
							if (readBytes == -1 || mIsCancelled) {
								break;
							}
							
							totalReadBytes += readBytes;
							
							if (totalReadBytes == fix_frameSize) {
								
								sendWave(readData, fix_frameSize, false, divideCount, pool);
							
								divideCount = divideCount + 1;
								
								totalReadBytes = 0;
								
							}
						}
						
						// A leftover shorter than a frame goes out with the last-block flag; when
						// the stream length is an exact multiple of the frame size, no chunk
						// carries that flag.
						if (totalReadBytes > 0) {
							
							if (!mIsCancelled) {
								sendWave(readData, totalReadBytes, true, divideCount, pool);
								divideCount++;
							}
							
						}
						
						// Waits for every queued send to finish so the termination call follows
						// all chunks.
						try {
							pool.shutdown();
							if (!pool.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS)) {
								pool.shutdownNow();
							}
						} catch (InterruptedException e) {
							pool.shutdownNow();
						}
						
						// The termination reply becomes the final recognition result.
						finalResult = mSrService.sendTermination(divideCount);
						
					}
					
				}
				
			} catch (Throwable e) {
				
				// If the failure came after the opening step, finalResult still holds that step's
				// result, and the error callback gets it.
				if (finalResult == null) {
					finalResult = new McmlResult();
				}
				notifySpeechRecognitionError(finalResult);
				
				return null;
			}
			
			// As in the collective task, success needs a non-empty sentence.
			if (finalResult != null && finalResult.getSentence() != null && finalResult.getSentence().length() > 0) {
				notifySpeechRecognitionSuccess(finalResult);
			} else {
				if (finalResult == null) {
					finalResult = new McmlResult();
				}
				notifySpeechRecognitionError(finalResult);
			}
			
			return null;
			
		}
		
	}
	
	/*--------------------------------------------------------------*/
	
	private class MachineTranslationTask implements Callable<Void> {

		private MachineTranslation.Builder mBuilder;
		
		public MachineTranslationTask(MachineTranslation.Builder builder) {
			mBuilder = builder;
		}
		
		@Override
		public Void call() throws Exception {
			boolean isDone = false;
			McmlResult translatedResult = null;
			try {
				translatedResult = mBuilder.create().start();
				isDone = true;
			} catch (Throwable e) {
				
			} finally {
				// The backward flag is read from the builder when notifying, for both success and
				// error.
				if (isDone && translatedResult != null && translatedResult.getSentence() != null && translatedResult.getSentence().length() != 0) {
					notifyTranslationSuccess(translatedResult, mBuilder.isBackwardTranslation());
				} else {
					if (translatedResult == null) {
						translatedResult = new McmlResult();
					}
					notifyTranslationError(translatedResult, mBuilder.isBackwardTranslation());
				}
			}
			return null;
		}
	}
	
	/*----------------------------------------------------------------*/
	
	private class SpeechSynthesisTask implements Callable<Void> {

		private SpeechSynthesis.Builder mBuilder;
		
		public SpeechSynthesisTask(SpeechSynthesis.Builder builder) {
			mBuilder = builder;
		}
		
		@Override
		public Void call() throws Exception {
			boolean isDone = false;
			McmlResult synthesizedResult = null;
			try {
				synthesizedResult = mBuilder.create().start();
				isDone = true;
			} catch (Throwable e) {
				
			} finally {
				// Only non-null data is required, so an empty array counts as success.
				if (isDone && synthesizedResult != null && synthesizedResult.getData() != null) {
					notifySynthesisSuccess(synthesizedResult);
				} else {
					if (synthesizedResult == null) {
						synthesizedResult = new McmlResult();
					}
					notifySynthesisError(synthesizedResult);
				}
			}
			return null;
		}
	}
	
	/*----------------------------------------------------------------*/
	private class TestRecognitionTask implements Callable<Void> {

		@Override
		public Void call() throws Exception {
			
			McmlResult r = new McmlResult();
			
			try {
				
				// Reads and discards the stream in frames, pausing 100 ms per full frame, then
				// reports a fixed sentence; the 6400 start value is always replaced by the size
				// chain below.
				if (mAudioInputStream != null) {
					byte[] readData = new byte[1024 * 500];
					int totalReadBytes = 0;
					int readBytes = 0;
					
					int fix_frameSize = 6400;
					String fix_frameSizeStr = mServerUtility.getDividRecog();
					
					if(fix_frameSizeStr.equals("4k")){
						fix_frameSize = 1024 * 4;
					}else if(fix_frameSizeStr.equals("8k")){
						fix_frameSize = 1024 * 8;
					}else if(fix_frameSizeStr.equals("16k")){
						fix_frameSize = 1024 * 16;
					}else if(fix_frameSizeStr.equals("32k")){
						fix_frameSize = 1024 * 32;
					}else if(fix_frameSizeStr.equals("64k")){
						fix_frameSize = 1024 * 64;
					}else{
						fix_frameSize = 1024 * 16;
					}
					
					while (true) {
						
						readBytes = mAudioInputStream.read(readData, totalReadBytes, fix_frameSize - totalReadBytes);
						
						if (readBytes == -1 || mIsCancelled) {
							break;
						}
						
						totalReadBytes += readBytes;
						
						if (totalReadBytes == fix_frameSize) {
							
							Thread.sleep(100);
							
							totalReadBytes = 0;
							
						}
					}
					
					
					r.setSentence("Hello World!");
					
					
					notifySpeechRecognitionSuccess(r);
				} else {
					notifySpeechRecognitionError(new McmlResult());
				}
			} catch (InterruptedException e) {
				// Restores the interrupt status before reporting the error with the still-empty
				// result.
				Thread.currentThread().interrupt();
				notifySpeechRecognitionError(r);
			}
			return null;
		}
	}
	
	/*----------------------------------------------------------------*/
	private class TestMachineTranslationTask implements Callable<Void> {

		private boolean mIsBackward;
		
		public TestMachineTranslationTask(boolean isBackward) {
			mIsBackward = isBackward;
		}
		
		@Override
		public Void call() throws Exception {
			try {
				// After one second reports a fixed sentence to the forward or backward success
				// callback, by the constructor flag.
				Thread.sleep(1000);
				
				McmlResult r = new McmlResult();
				r.setSentence("こんにちは");
				
				notifyTranslationSuccess(r, mIsBackward);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				notifyTranslationError(new McmlResult(), mIsBackward);
			}
			return null;
		}
	}
	
	/*-----------------------------------------------------------------*/
	private class TestSynthesisTask implements Callable<Void> {

		@Override
		public Void call() throws Exception {
			try {
				// After two seconds reports an empty data array, which the synthesis check treats
				// as success.
				Thread.sleep(2000);
				
				McmlResult r = new McmlResult();
				r.setData(new byte[0]);
				
				notifySynthesisSuccess(r);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				notifySynthesisError(new McmlResult());
			}
			return null;
		}
	}
	
}
