/*
 * Enum of three server type constants, ASR, MT and TTS.
 */
package com.zenrotro.multi.mcml;

public enum ServerTypeEnum {
	ASR,
	MT,
	TTS;
}
