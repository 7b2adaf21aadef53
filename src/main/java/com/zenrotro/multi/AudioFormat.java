/*
 * Names the three audio encodings, each constant supplying its own display text through
 * getDescription.
 */
package com.zenrotro.multi;

public enum AudioFormat {

	RAW_PCM {
		@Override public String getDescription() { return "raw PCM"; }
	},
	ADPCM {
		@Override public String getDescription() { return "ADPCM"; }
	},
	SPEEX {
		@Override public String getDescription() { return "Speex"; }
	};

	public abstract String getDescription();

}
