/*
 * Encodes one second of a 440 Hz tone at 16 kHz with SpeexEncoder and requires the result under a
 * quarter of the 32000 PCM bytes. It then decodes back to exactly 32000 bytes and requires the
 * decoded energy to lie within 30 percent of the input's.
 */
package jp.go.cydetia.speex4j;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

public class SpeexTest {
	/**
	 * Sum of squared little-endian 16-bit samples, compared only as a ratio.
	 */
	static double energy(byte[] pcm) {
		ByteBuffer b = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN);
		double sum = 0;
		while (b.hasRemaining()) sum += Math.pow(b.getShort(), 2);
		return sum;
	}

	@Test
	public void oneSecondOfToneComesBack() {
		ByteBuffer pcm = ByteBuffer.allocate(32000).order(ByteOrder.LITTLE_ENDIAN);
		for (int i = 0; i < 16000; i++) pcm.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000.0)));
		SpeexEncoder encoder = new SpeexEncoder();
		byte[] speex = encoder.encode(pcm.array());
		encoder.destroy();
		assertTrue(speex.length < 32000 / 4);
		SpeexDecoder decoder = new SpeexDecoder();
		byte[] back = decoder.decode(speex);
		decoder.destroy();
		assertEquals(32000, back.length);
		double ratio = energy(back) / energy(pcm.array());
		assertTrue("energy ratio " + ratio, ratio > 0.7 && ratio < 1.3);
	}
}
