/*
 * Base type for G.711 buffer codecs; its compress and expand return null unless a subclass
 * overrides them.
 */
package com.zenrotro.multi.signal;

import java.nio.ByteBuffer;

public abstract class G711Codec {
	// 編圧処理
	public ByteBuffer compress(ByteBuffer targetByteBuffer){
		return null;
	};
	// 展開処理
	public ByteBuffer expand(ByteBuffer targetByteBuffer){
		return null;		
	};

	public static final int U_LAW = 0;
	public static final int A_LAW = 1;
	
	G711Codec() {
	}
	
	public static G711Codec getInstance(int law)
	{
		G711Codec instance = null;
		// Only U_LAW yields a codec; A_LAW or any other value returns null.
		if(law == U_LAW){
			instance = new G711ULawCodec();			
		}

		return instance;
	}
}
