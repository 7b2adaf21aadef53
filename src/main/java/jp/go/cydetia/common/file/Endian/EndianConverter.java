/*
 * Swaps the byte order of 16-bit values by reading each short in the given order and writing it in
 * the opposite one.
 */
package jp.go.cydetia.common.file.Endian;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class EndianConverter {

	/**
	 * ByteOrderからByteOrderへのエンディアン変換。
	 * @param org byte[]。変換元のデータ
	 * @param inputByteOrder ByteOrder型<br>
	 * 入力データのバイトオーダー LITTLE_ENDIAN/BIG_ENDIAN
	 * @return byte配列<br>変換後のデータ
	 */
 	public static byte[] ConvertShort(byte[] org, ByteOrder inputByteOrder){
 		byte[] convert = new byte[org.length];

 		//入力バッファを作成
 		ByteBuffer InputBuffer = ByteBuffer.wrap(org);
 		InputBuffer.order(inputByteOrder);

 		//出力バッファを作成
 		ByteBuffer OutputBuffer = ByteBuffer.wrap(convert);
 		// Any order but LITTLE_ENDIAN counts as big-endian input.
 		if(inputByteOrder == ByteOrder.LITTLE_ENDIAN){
 			OutputBuffer.order(ByteOrder.BIG_ENDIAN);
 		}
 		else{
 			OutputBuffer.order(ByteOrder.LITTLE_ENDIAN);
 		}

 		try{
 			// Ends only on underflow; with an odd length the final byte stays zero, e.g. 5 bytes
 			// give two swapped shorts then 0.
 			while(true){
	 			short s = InputBuffer.getShort();
	 			//出力バッファにPut
				OutputBuffer.putShort(s);
			}
 		}
 		// 入力の最後で変換結果を返す
 		catch(BufferUnderflowException e){
 			return  convert;
 		}
   	}
}
