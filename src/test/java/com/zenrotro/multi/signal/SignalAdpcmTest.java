/*
 * Checks SignalAdpcm's Encode and Decode on a 440 Hz sine tone of 1600 samples at 16 kHz. Round
 * trips in both byte orders must stay under an RMS error bound, and coding in chunks flagged false
 * must match coding the whole input, with a chunk flagged true resetting the state. It is also
 * tried on 8-bit u-law codes made by G711Codec, which are expanded back for the error check.
 */
package com.zenrotro.multi.signal;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import org.junit.Test;

public class SignalAdpcmTest {
	/**
	 * 1600 samples, 0.1 s at 16 kHz.
	 */
	static final int N = 1600;

	static short tone(int i) {
		// 440 Hz at amplitude 8000, sampled at 16 kHz.
		return (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000.0));
	}

	static ByteBuffer pcm(ByteOrder order) {
		ByteBuffer b = ByteBuffer.allocate(N * 2).order(order);
		for (int i = 0; i < N; i++) b.putShort(tone(i));
		b.flip();
		return b;
	}

	// RMS error against the tone, past the first 200 samples where the step size ramps up
	static double rmsError(ByteBuffer decoded) {
		double sum = 0;
		for (int i = 0; i < N; i++) {
			// Reads in the buffer's own byte order; the first 200 samples are read but not summed,
			// so the position stays in step with i.
			int d = decoded.getShort() - tone(i);
			if (i >= 200) sum += d * d;
		}
		return Math.sqrt(sum / (N - 200));
	}

	@Test
	public void toneSurvivesInBothByteOrders() {
		for (ByteOrder order : new ByteOrder[] { ByteOrder.LITTLE_ENDIAN, ByteOrder.BIG_ENDIAN }) {
			byte[] adpcm = new SignalAdpcm(order).Encode(pcm(order).array(), true);
			// Four bits a sample: 1600 samples, 3200 bytes, give 800 bytes.
			assertEquals(N / 2, adpcm.length);
			byte[] back = new SignalAdpcm(order).Decode(adpcm, true);
			assertTrue(rmsError(ByteBuffer.wrap(back).order(order)) < 200);
		}
	}

	@Test
	public void chunksCarryStateAndLastChunkResets() {
		byte[] raw = pcm(ByteOrder.LITTLE_ENDIAN).array();
		byte[] whole = new SignalAdpcm(ByteOrder.LITTLE_ENDIAN).Encode(raw, true);
		SignalAdpcm s = new SignalAdpcm(ByteOrder.LITTLE_ENDIAN);
		// Six bytes flagged false give null, yet the next chunk still matches the whole encoding
		// from its start.
		assertNull(s.Encode(new byte[6], false));
		// 1000 bytes are 500 samples, which encode to 250 bytes, so the split falls on a byte of
		// the whole encoding.
		byte[] a = s.Encode(Arrays.copyOfRange(raw, 0, 1000), false);
		byte[] b = s.Encode(Arrays.copyOfRange(raw, 1000, raw.length), true);
		assertArrayEquals(Arrays.copyOfRange(whole, 0, 250), a);
		assertArrayEquals(Arrays.copyOfRange(whole, 250, whole.length), b);
		// Encoding everything again after the chunk flagged true gives the same bytes, which shows
		// true reset the state.
		assertArrayEquals(whole, s.Encode(raw, true));

		byte[] decoded = s.Decode(whole, true);
		// Decoding the first 250 bytes after a reset gives the first 1000 bytes of the whole
		// decode.
		byte[] c = s.Decode(Arrays.copyOfRange(whole, 0, 250), false);
		assertArrayEquals(Arrays.copyOfRange(decoded, 0, 1000), c);
		assertArrayEquals(Arrays.copyOfRange(decoded, 1000, raw.length),
				s.Decode(Arrays.copyOfRange(whole, 250, whole.length), true));
	}

	@Test
	public void uLawRoundTrip() {
		G711Codec g711 = G711Codec.getInstance(G711Codec.U_LAW);
		ByteBuffer codes = g711.compress(pcm(ByteOrder.BIG_ENDIAN));
		byte[] ulaw = new byte[N];
		// compress gives one short per sample; only its low byte is kept as the u-law code.
		for (int i = 0; i < N; i++) ulaw[i] = (byte) codes.getShort();
		SignalAdpcm s = new SignalAdpcm();
		byte[] back = s.Decode(s.Encode(ulaw, true), true);
		assertEquals(N, back.length);
		ByteBuffer wide = ByteBuffer.allocate(N * 2);
		// Each code is widened as unsigned, 0 to 255, so expand sees the values compress produced.
		for (byte u : back) wide.putShort((short) (u & 0xFF));
		wide.flip();
		assertTrue(rmsError(g711.expand(wide)) < 400);
	}
}
