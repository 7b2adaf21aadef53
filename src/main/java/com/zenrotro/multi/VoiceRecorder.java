/*
 * Records 16 kHz mono 16-bit PCM and hands it to the caller as a blocking InputStream. startRecord
 * creates the AudioRecord and asks for a notification every 1600 frames. Each notification runs
 * readData, which reads one 3200-byte chunk, queues it in mDataQueue and reports a peak level to
 * the optional listener. AudioInputStream drains that queue on the consumer's thread and returns
 * -1 once stopRecord has stopped the recorder and the queue is empty. startRecord returns null
 * when a recording is already running or the recorder fails to initialise.
 */
package com.zenrotro.multi;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.EventListener;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class VoiceRecorder {

    private static final String TAG = "voicetra4u.recorder";
    private static final boolean LOCAL_LOGV = false;

    /**
     * The array of sampled audio data
     */
    private LinkedBlockingQueue<byte[]> mDataQueue;

    /**
     * Replaced by each startRecord; isRecording derives its answer from this object, so stopping
     * it is what lets readers reach end of stream.
     */
    private AudioRecord mAudioRecord;
    private VoiceLevelListener mVoiceLevelListener;

    public VoiceRecorder() {
    }

    public InputStream startRecord() {
        InputStream is = null;

        if (!isRecording()) {
            int frequency = 16000;
            int channelConfiguration = AudioFormat.CHANNEL_IN_MONO;
            int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;

            // 1600 samples of 2 bytes each is 3200 bytes, or 100 ms at 16 kHz; the AudioRecord's
            // own buffer is ten such chunks, one second.
            int bufferSize = 1600 * 2; // 16bit 1ch 100ms

            byte[] buff = new byte[bufferSize];

            // create an audiorecord object
            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, frequency,
                        channelConfiguration, audioEncoding, bufferSize * 10);

            
            // Initialisation can fail, for example when the microphone cannot be opened; the
            // recorder is released and the caller gets null.
            if (mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
                mAudioRecord.release();
                return is;
            }
            is = new AudioInputStream(bufferSize * 100);
            // The stream's ByteBuffer above holds 100 chunks, 320000 bytes or ten seconds of
            // audio. A new queue is made for each recording.
            mDataQueue = new LinkedBlockingQueue<byte[]>();
            // 1600 frames is 100 ms, so each notification matches one 3200-byte chunk read by
            // readData.
            mAudioRecord.setPositionNotificationPeriod(1600);
            mAudioRecord.setRecordPositionUpdateListener(new AudioRecord.OnRecordPositionUpdateListener() {
                public void onPeriodicNotification(AudioRecord audioRecord) {
                    readData(bufferSize);
                }

                public void onMarkerReached(AudioRecord audioRecord) {
                    // not support
                }
            });
            // Notifications begin once recording starts. The two reads below run on the calling
            // thread, block for about 200 ms of audio and throw it away.
            mAudioRecord.startRecording();

            // Prevent the head noise by recording the voice data without reading.
            mAudioRecord.read(buff, 0, bufferSize);
            mAudioRecord.read(buff, 0, bufferSize);
        }

        return is;
    }

    private void readData(int dataSize) {
        if (isRecording()) {
            // A fresh array is needed for every chunk because the queue keeps the reference;
            // reusing one array would overwrite chunks still waiting to be read.
            byte[] data = new byte[dataSize];
            mAudioRecord.read(data, 0, dataSize);
            // The queue is unbounded, so add never blocks the notification callback.
            mDataQueue.add(data);
            
            if ( mVoiceLevelListener != null) {                
                mVoiceLevelListener.notifyVoiceLevel( getMaxLevel(data) );
            }
            
        }
    }

    public void stopRecord() {
        if (isRecording()) {
            // After stop, getRecordingState no longer reports recording, so isRecording turns
            // false and AudioInputStream.read ends once the queued chunks are drained.
            mAudioRecord.stop();
            mAudioRecord.release();
        }
    }

    private boolean isRecording() {
        // mAudioRecord is null before the first startRecord, which counts as not recording.
        return mAudioRecord != null && mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
    }

    /**
     * The ByteBuffer stays in write mode between calls: chunks are put into it, and read flips it,
     * copies bytes out and compacts the remainder back.
     */
    class AudioInputStream extends InputStream {
        ByteBuffer buffer;

        public AudioInputStream(int n) {
            buffer = ByteBuffer.allocate(n);
        }

        @Override
        public synchronized int read(byte[] sample, int off, int len) throws IOException {
            // Blocks until len bytes are buffered, until recording has ended and the queue is
            // empty, or until the reading thread is interrupted. The one-second poll lets the loop
            // notice the stop.
            while (buffer.position() < len && (isRecording() || mDataQueue.isEmpty() == false)) {
                try {
                    byte[] indata = mDataQueue.poll(1, TimeUnit.SECONDS);
                    if (indata != null) {
                        // If a chunk does not fit in the remaining space, put throws
                        // BufferOverflowException, the catch below swallows it, and that chunk is
                        // lost.
                        buffer.put(indata);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                } catch (Exception e) {
                }
            }

            // Returns -1 only when nothing is buffered after the loop. Otherwise it returns at
            // most len bytes: with len 4000 and 6400 bytes buffered, 4000 are returned and 2400
            // are kept for the next call.
            int read = -1;
            if (buffer.position() > 0) {
                read = Math.min(len, buffer.position());
                buffer.flip();
                buffer.get(sample, off, read);
                buffer.compact();
            }
            return read;
        }

        @Override
        public synchronized int read(byte[] sample) throws IOException {
            return read(sample, 0, sample.length);
        }
        
        @Override
        public synchronized int read() throws IOException {
            byte[] sample = new byte[1];
            int n = read(sample, 0, 1);
            // The byte is masked to 0..255 so that -1 can only mean end of stream.
            return (n == 1) ? (sample[0] & 0xff) : -1;
        }

        /*
         * @see java.io.InputStream#available()
         */
        @Override
        public int available() throws IOException {
            // Counts only chunks still queued, not bytes already moved into the ByteBuffer.
            int datasize = 0;
            for (final byte[] indata : mDataQueue.toArray(new byte[0][0])) {
                datasize += indata.length;
            }
            return datasize;
        }
    }
    
    private int getMaxLevel( byte[] data ){
        int max = Integer.MIN_VALUE;
        // Stepping by 4 bytes checks every other 16-bit sample, so 400 of the 800 samples in a
        // 3200-byte chunk. The low byte is masked unsigned and the high byte shifted signed,
        // giving a little-endian value from -32768 to 32767. An empty array returns
        // Integer.MIN_VALUE.
        for ( int i=0; i < data.length -1; i = i + 4 ){            
            int level = (data[i] & 0x00ff) + (data[i+1] << 8 );
            
            if( level > max )
                max = level;
        }
        
        return max;
    }
    
    
    public  void setVoiceLevelListener( VoiceLevelListener listener ){
        mVoiceLevelListener = listener;
    }
    
    /**
     * Called from readData, on whichever thread delivers the AudioRecord position notifications.
     */
    interface VoiceLevelListener extends EventListener {
        public void notifyVoiceLevel( int level );
    }

}
