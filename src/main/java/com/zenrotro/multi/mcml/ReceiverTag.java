package com.zenrotro.multi.mcml;

import java.util.HashMap;
import java.util.Map;

/**
 * Addresses a message receiver. The constructor is package-private, so only this package creates
 * instances.
 */
public class ReceiverTag {
	/**
	 * Contains URI of the device(s) that this message is targeted to.
	 */
	public String deviceLocationUri;
	
	/**
	 * Contains a list of string key-value pairs that specify the user profile to which this message targets.
	 */
	public Map<String, String> userProfile = new HashMap<String, String>(1, 1);
	
	/**
	 * Empty constructor.
	 */
	ReceiverTag() {
		
	}
	
}
