package jp.go.cydetia.speex4j;

/**
 * Speex wideband encoder of 16 kHz 16-bit little-endian mono PCM, on JSpeex. Each 20 ms frame
 * (320 samples) becomes FRAME_BYTES bytes, written one after another; a last partial frame is
 * padded with silence.
 */
public class SpeexEncoder {
	static final int MODE = 1; // wideband
	static final int QUALITY = 8;
	static final int SAMPLE_RATE = 16000;
	static final int FRAME_SAMPLES = 320;
	// 品質8の広帯域はCBRで1フレーム70バイト
	static final int FRAME_BYTES = 70;

	private org.xiph.speex.SpeexEncoder mEncoder = new org.xiph.speex.SpeexEncoder();

	public SpeexEncoder() {
		mEncoder.init(MODE, QUALITY, SAMPLE_RATE, 1);
	}

	public byte[] encode(byte[] pcm) {
		int frameLength = FRAME_SAMPLES * 2;
		int frames = (pcm.length + frameLength - 1) / frameLength;
		byte[] frame = new byte[frameLength];
		byte[] out = new byte[frames * FRAME_BYTES];
		for (int i = 0; i < frames; i++) {
			int length = Math.min(frameLength, pcm.length - i * frameLength);
			java.util.Arrays.fill(frame, length, frameLength, (byte) 0);
			System.arraycopy(pcm, i * frameLength, frame, 0, length);
			mEncoder.processData(frame, 0, frameLength);
			mEncoder.getProcessedData(out, i * FRAME_BYTES);
		}
		return out;
	}

	public void destroy() {
		mEncoder = null;
	}
}
