package com.zenrotro.multi.signal;

import java.nio.ByteBuffer;

class G711ULawCodec extends G711Codec {
	G711ULawCodec() {
	}

	/**
	 * Each 16-bit sample becomes one code in a 16-bit slot, so the output has as many bytes as the
	 * input.
	 */
	public ByteBuffer compress(ByteBuffer targetByteBuffer) {
		short coded;
		short ic;
		short absno;
		short segno;
		short low_nibble;
		short high_nibble;

		// 入力バッファを読むパラメータを
		// コピーして作る 本体が操作できないように
		ByteBuffer inputByteBuffer = targetByteBuffer.duplicate()
				.asReadOnlyBuffer();
		// インプットのBufferと同じエンディアンに設定
		inputByteBuffer.order(targetByteBuffer.order());

		// 出力バッファを作る
		ByteBuffer outputByteBuffer = ByteBuffer.allocate(inputByteBuffer
				.remaining());
		// アウトプットのバッファにもインプットと同じエンディアンを設定
		outputByteBuffer.order(targetByteBuffer.order());

		// 出力バッファをクリア
		outputByteBuffer.clear();

		// 処理コアループ
		// while (datalen--) 相当
		// outputByteBufferはputを呼ぶと
		// 自動的に動いていく

		while (inputByteBuffer.hasRemaining()) {

			// shortで一個読み出し
			short inSample = inputByteBuffer.getShort();

			if (inSample < 0) { // ４詰めするから２ｂｉｔ右
				// ~x gives magnitude minus one for negatives, so -32768 cannot overflow; 33 is the
				// bias after the 2-bit shift.
				absno = (short) ((~inSample >> 2) + 33);
			} else {
				absno = (short) ((inSample >> 2) + 33);
			}

			// 上限でクリップ
			if (absno > 8191)
				absno = 8191;

			// CODE TO FIND SEGNO

			segno = 1;

			// absno is at most 8191 (13 bits), so segno runs 1..8 and high_nibble 7..0.
			for (ic = (short) (absno >> 6); ic != 0; ic >>= 1) {
				segno++;
			}

			// CODE FOR A SAMPLE
			high_nibble = (short) (8 - segno);
			low_nibble = (short) ((absno >> segno) & 0xf);
			low_nibble = (short) (15 - low_nibble);

			// Example: 100 gives absno 58, segno 1, low nibble 15-13=2, code 0x72, and 0xF2 with
			// the sign bit.
			coded = (short) (high_nibble << 4 | low_nibble);

			if (inSample >= 0)
				coded |= 0x80;

			outputByteBuffer.putShort(coded);
		}
		// これをやっとくとgetされるまで頭出しが戻って
		// 出力のバッファーが直接Bufferのゲッターで中から開けるようになる
		outputByteBuffer.flip();

		return outputByteBuffer;
	}

	public ByteBuffer expand(ByteBuffer targetByteBuffer) {
		short sign;
		short exponent, mantissa;

		// 入力バッファを読むパラメータを
		// コピーして作る 本体が操作できないように
		ByteBuffer inputByteBuffer = targetByteBuffer.duplicate()
				.asReadOnlyBuffer();
		// インプットのBufferと同じエンディアンに設定
		inputByteBuffer.order(targetByteBuffer.order());

		// 出力バッファを作る
		ByteBuffer outputByteBuffer = ByteBuffer.allocate(inputByteBuffer
				.remaining());
		outputByteBuffer.order(targetByteBuffer.order());

		// 出力バッファをクリア
		outputByteBuffer.clear();

		// 処理コアループ
		// while (datalen--) 相当
		// outputByteBufferはputを呼ぶと
		// 自動的に動いていく

		while (inputByteBuffer.hasRemaining()) {
			// shortで一個読み出し
			short sampleValue = inputByteBuffer.getShort();

			// SIGN BIT
			sign = (sampleValue < 0x80)?(short)-1:(short)1;

			// Get the sample into sign-magnitude. ~はビット反転のことです
			mantissa = (short) ~sampleValue; // 1’s complement of input value

			// COMBINE EXPONENT AND MANTISSA FOR MAGNITUDE
			exponent = (short) ((mantissa >> 4) & 7);
			mantissa = (short) (mantissa & 0xf);

			// セグメントごとのステップ幅
			final short step = (short)(4 << (1 + exponent));
			// Example: 0xF2 gives exponent 0, mantissa 13, step 8, so 8*13+4-132+128 = 104.
			short linear =  (short)(((sign)*(( ((step * mantissa) + (step / 2)) - 132)  + (128 << exponent))));

			outputByteBuffer.putShort(linear);
		}

		// これをやっとくとgetされるまで頭出しが戻って
		// 出力のバッファーが直接Bufferのゲッターで中から開けるようになる
		outputByteBuffer.flip();

		return outputByteBuffer;
	}
}
