/*
 * Checks that EndianConverter.ConvertShort swaps the two bytes of each 16-bit sample and leaves
 * zero where an odd last byte stood.
 */
package jp.go.cydetia.common.file.Endian;

import static org.junit.Assert.assertArrayEquals;

import java.nio.ByteOrder;
import org.junit.Test;

public class EndianConverterTest {
	@Test
	public void swapsEachSampleAndLeavesOddLastByteZero() {
		assertArrayEquals(new byte[] { 2, 1, 4, 3, 0 },
				EndianConverter.ConvertShort(new byte[] { 1, 2, 3, 4, 5 }, ByteOrder.LITTLE_ENDIAN));
	}
}
