/*
 * Mirrors the receiver wrapper for the sending party. adjustPrefix passes true for each Device and
 * UserProfile child, then recurses through DeviceType and UserProfileType so nested elements are
 * adjusted too. addDevice and addUserProfile append children that a later adjustPrefix call will
 * visit.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * The party that sends: its Device and UserProfile elements.
 */
public class TransmitterType extends Node {

	// constructor
	public TransmitterType() {}
	public TransmitterType(TransmitterType node) { super(node); }
	public TransmitterType(org.w3c.dom.Node node) { super(node); }
	public TransmitterType(Document doc) { super(doc); }

	/**
	 * Device and UserProfile get true and are descended into.
	 */
	@Override
	public void adjustPrefix() {
		// The same element kind code 1 is used here as for LocationType's GlobalPosition element,
		// unlike the 0 used for its URI text.
		int count = getDomChildCount(1, null, "Device");
		for (int i = 0; i < count; i++) {
			org.w3c.dom.Node tmpNode = getDomChildAt(1, null, "Device", i);
			internalAdjustPrefix(tmpNode, true);
			new DeviceType(tmpNode).adjustPrefix();
		}
		count = getDomChildCount(1, null, "UserProfile");
		for (int i = 0; i < count; i++) {
			org.w3c.dom.Node tmpNode = getDomChildAt(1, null, "UserProfile", i);
			internalAdjustPrefix(tmpNode, true);
			new UserProfileType(tmpNode).adjustPrefix();
		}
	}

	/**
	 * Appends rather than replaces, so one Transmitter may hold several Device or UserProfile
	 * children.
	 */
	public void addDevice(DeviceType value) { appendDomElement(null, "Device", value); }
	public void addUserProfile(UserProfileType value) { appendDomElement(null, "UserProfile", value); }

}
