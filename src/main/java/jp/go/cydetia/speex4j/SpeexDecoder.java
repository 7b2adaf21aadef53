package jp.go.cydetia.speex4j;

import java.io.StreamCorruptedException;

/**
 * Speex wideband decoder, on JSpeex, of what SpeexEncoder writes: frames of
 * SpeexEncoder.FRAME_BYTES bytes, each back to 320 samples of 16-bit little-endian PCM.
 */
public class SpeexDecoder {
	private org.xiph.speex.SpeexDecoder mDecoder = new org.xiph.speex.SpeexDecoder();

	public SpeexDecoder() {
		mDecoder.init(SpeexEncoder.MODE, SpeexEncoder.SAMPLE_RATE, 1, false);
	}

	/** A trailing partial frame is left out; null if a frame cannot be decoded. */
	public byte[] decode(byte[] speex) {
		int frames = speex.length / SpeexEncoder.FRAME_BYTES;
		byte[] out = new byte[frames * SpeexEncoder.FRAME_SAMPLES * 2];
		try {
			for (int i = 0; i < frames; i++) {
				mDecoder.processData(speex, i * SpeexEncoder.FRAME_BYTES, SpeexEncoder.FRAME_BYTES);
				mDecoder.getProcessedData(out, i * SpeexEncoder.FRAME_SAMPLES * 2);
			}
		} catch (StreamCorruptedException e) {
			return null;
		}
		return out;
	}

	public void destroy() {
		mDecoder = null;
	}
}
