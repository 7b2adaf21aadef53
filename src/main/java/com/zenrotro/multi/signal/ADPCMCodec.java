package com.zenrotro.multi.signal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * 4-bit IMA (Intel/DVI) ADPCM of 16-bit samples, two samples a byte, the first in the high
 * nibble. Encoding and decoding each keep their predictor and step index from one call to the
 * next; a call with doReset set starts both afresh.
 */
public class ADPCMCodec {
	private static final int[] INDEX_TABLE = {
		-1, -1, -1, -1, 2, 4, 6, 8,
		-1, -1, -1, -1, 2, 4, 6, 8 };

	private static final int[] STEP_TABLE = {
		7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 21, 23, 25, 28, 31, 34, 37, 41, 45,
		50, 55, 60, 66, 73, 80, 88, 97, 107, 118, 130, 143, 157, 173, 190, 209, 230,
		253, 279, 307, 337, 371, 408, 449, 494, 544, 598, 658, 724, 796, 876, 963,
		1060, 1166, 1282, 1411, 1552, 1707, 1878, 2066, 2272, 2499, 2749, 3024, 3327,
		3660, 4026, 4428, 4871, 5358, 5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487,
		12635, 13899, 15289, 16818, 18500, 20350, 22385, 24623, 27086, 29794, 32767 };

	// 予測値とステップインデックス
	private static class State {
		int predictor;
		int index;
	}

	protected State m_EncState = new State();
	protected State m_DecState = new State();
	protected G711Codec m_G711 = null;

	public void setLaw(int law) {
		m_G711 = G711Codec.getInstance(law);
	}

	/**
	 * Linear PCM in the given byte order to ADPCM. An odd trailing byte is dropped; an odd
	 * sample count leaves the low nibble of the last byte zero. Only 4 bits a sample are coded.
	 */
	public byte[] encode(byte[] pcm, ByteOrder endian, short bitsPerSample, boolean doReset) {
		ShortBuffer in = ByteBuffer.wrap(pcm).order(endian).asShortBuffer();
		short[] samples = new short[in.remaining()];
		in.get(samples);
		return encode(samples, doReset);
	}

	/** ADPCM to linear PCM in the given byte order, four bytes for each byte in. */
	public byte[] decode(byte[] adpcm, ByteOrder endian, short bitsPerSample, boolean doReset) {
		ByteBuffer out = ByteBuffer.allocate(adpcm.length * 4).order(endian);
		out.asShortBuffer().put(decode(adpcm, doReset));
		return out.array();
	}

	/** G.711 codes, one in the low byte of each 16-bit value, to ADPCM. */
	public ByteBuffer encodeForG711(ByteBuffer codes, short bitsPerSample, boolean doReset) {
		ByteBuffer in = codes.duplicate().order(codes.order());
		ByteBuffer masked = ByteBuffer.allocate(in.remaining()).order(codes.order());
		while (in.remaining() >= 2) {
			masked.putShort((short) (in.getShort() & 0xFF));
		}
		masked.flip();
		ShortBuffer linear = m_G711.expand(masked).asShortBuffer();
		short[] samples = new short[linear.remaining()];
		linear.get(samples);
		return ByteBuffer.wrap(encode(samples, doReset));
	}

	/** ADPCM to G.711 codes, one in each 16-bit value. */
	public ByteBuffer decodeForG711(ByteBuffer adpcm, short bitsPerSample, boolean doReset) {
		byte[] data = new byte[adpcm.remaining()];
		adpcm.duplicate().get(data);
		ByteBuffer linear = ByteBuffer.allocate(data.length * 4);
		linear.asShortBuffer().put(decode(data, doReset));
		return m_G711.compress(linear);
	}

	private byte[] encode(short[] samples, boolean doReset) {
		if (doReset) {
			m_EncState = new State();
		}
		byte[] out = new byte[(samples.length + 1) / 2];
		for (int i = 0; i < samples.length; i++) {
			int step = STEP_TABLE[m_EncState.index];
			int diff = samples[i] - m_EncState.predictor;
			int code = 0;
			if (diff < 0) {
				code = 8;
				diff = -diff;
			}
			// 差分をステップの4/2/1倍と比べて3ビットに量子化
			for (int bit = 4; bit != 0; bit >>= 1, step >>= 1) {
				if (diff >= step) {
					code |= bit;
					diff -= step;
				}
			}
			// 復号側と同じ計算で状態を進める
			update(m_EncState, code);
			out[i / 2] |= (i % 2 == 0) ? code << 4 : code;
		}
		return out;
	}

	private short[] decode(byte[] adpcm, boolean doReset) {
		if (doReset) {
			m_DecState = new State();
		}
		short[] out = new short[adpcm.length * 2];
		for (int i = 0; i < out.length; i++) {
			int code = (i % 2 == 0) ? (adpcm[i / 2] >> 4) & 0xF : adpcm[i / 2] & 0xF;
			out[i] = (short) update(m_DecState, code);
		}
		return out;
	}

	// 4ビットのコードから予測値とインデックスを更新し、新しい予測値を返す
	private static int update(State state, int code) {
		int step = STEP_TABLE[state.index];
		int vpdiff = step >> 3;
		if ((code & 4) != 0) vpdiff += step;
		if ((code & 2) != 0) vpdiff += step >> 1;
		if ((code & 1) != 0) vpdiff += step >> 2;
		state.predictor += ((code & 8) != 0) ? -vpdiff : vpdiff;
		state.predictor = Math.max(-32768, Math.min(32767, state.predictor));
		state.index = Math.max(0, Math.min(88, state.index + INDEX_TABLE[code]));
		return state.predictor;
	}
}
