/*
 * Runs ADPCMCodec on blocks of either linear PCM, which needs a byte order, or u-law samples of
 * one byte each. m_DoReset, shared by Encode and Decode, is true for a stream's first call, turns
 * false once a call returns data, and turns true again after a block marked last.
 */
package com.zenrotro.multi.signal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SignalAdpcm {
	protected ByteOrder m_Endian = null;
	protected ADPCMCodec m_Codec = new ADPCMCodec();
	protected boolean m_DoReset = true;
	protected boolean m_IsLinear = true;

	/**
	 * コンストラクタ。<br>
	 * G711 U-Law-PCMを扱う場合
	 *
	 */
	public SignalAdpcm() {
		super();
		//ulawを純律とPCMに変換するか
		m_IsLinear = false;
	}

	/**
	 * コンストラクタ。<br>
	 * Linear PCMを扱う場合
	 *
	 * @param endian
	 *            ByteOrder型。<br>
	 *            - PCMをAdpcmに変換する場合:
	 *            Adpcmに変換するPCMのバイトオーダーを指定する。<br>
	 *            - AdpcmをPCMに変換する場合:
	 *            変換後のPCMのバイトオーダーを指定する。
	 */
	public SignalAdpcm(ByteOrder endian) {
		super();
		m_Endian = endian;
		m_IsLinear = true;
	}

	public byte[] Encode(byte[] rawData) {
		return Encode(rawData, false);
	}

	public byte[] Encode(byte[] rawData, boolean isLastData) {
		byte[] RetVal;

		if (m_IsLinear && m_Endian == null) {
			// Linear PCMならエンディアンは必須
			RetVal = null;
		} else {
			if (m_IsLinear) {
				// PCMデータは16ビット
				// コーデック処理は1Byte単位のため、rawDataのバイト数は
				// 必ず4の倍数であること
				if ((isLastData == false) && (rawData.length % 4 != 0)) {
					return null;
				}
				RetVal = m_Codec.encode(rawData, m_Endian, (short) 4, m_DoReset);
			} else {
				// In u-law mode, non-last blocks need an even byte count.
				if ((isLastData == false) && (rawData.length % 2 != 0)) {
					return null;
				}
				// Each byte is sign-extended into a big-endian short, so 6 bytes fill a 12-byte
				// buffer and byte 0xF2 becomes 0xFFF2.
				ByteBuffer DataBuf = ByteBuffer.allocate(rawData.length * 2);
				for (int i = 0; i < rawData.length; i++) {
					DataBuf.putShort(rawData[i]);
				}
				DataBuf.flip();
				m_Codec.setLaw(G711Codec.U_LAW);
				RetVal = m_Codec.encodeForG711(DataBuf, (short) 4 , m_DoReset).array();
			}
			// RetValはNULLチェック
			if (RetVal != null) {
				m_DoReset = false;
			}
			// 最後のブロックの場合は、リセットフラグをもとに戻す
			if (isLastData) {
				m_DoReset = true;
			}
		}

		return RetVal;
	}

	public byte[] Decode(byte[] adpcmData, boolean isLastData) {
		byte[] RetVal;

		if (m_IsLinear && m_Endian == null) {
			// Linear PCMならエンディアンは必須
			RetVal = null;
		} else {
			if (m_IsLinear) {
				RetVal = m_Codec.decode(adpcmData, m_Endian, (short) 4, m_DoReset);
			} else {
				ByteBuffer DataBuf = ByteBuffer.wrap(adpcmData);
				m_Codec.setLaw(G711Codec.U_LAW);
				DataBuf = m_Codec.decodeForG711(DataBuf, (short) 4, m_DoReset);
				// Each decoded short keeps only its low byte, so 8 remaining bytes give 4 output
				// bytes.
				RetVal = new byte[DataBuf.remaining()/2];
				for(int i = 0;i < RetVal.length;i++){
					RetVal[i] = (byte)DataBuf.getShort();
				}
			}

			// ADPCM->PCMデータに変換後
			// RetValはNULLチェック
			if (RetVal != null) {
				m_DoReset = false;
			}
			// 最後のブロックの場合は、リセットフラグをもとに戻す
			if (isLastData) {
				m_DoReset = true;
			}

		}
		return RetVal;
	}

	/**
	 * Treats the block as not last, so the reset flag stays false after data is returned.
	 */
	public byte[] Decode(byte[] adpcmData) {
		return Decode(adpcmData, false);
	}
}
