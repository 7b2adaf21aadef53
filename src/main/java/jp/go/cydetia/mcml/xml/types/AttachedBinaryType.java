/*
 * Builds the DataID and ChannelID of an attached binary. Both are kind 0 in the Node helpers, so
 * they are attributes in no namespace, and a second add replaces the first. ChannelID must parse
 * as an int before it is written.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaInt;
import jp.go.cydetia.mcml.xml.altova.types.SchemaString;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Binary data sent beside the MCML text: DataID and ChannelID text values.
 */
public class AttachedBinaryType extends Node {

	// constructor
	public AttachedBinaryType() {}
	public AttachedBinaryType(AttachedBinaryType node) { super(node); }
	public AttachedBinaryType(org.w3c.dom.Node node) { super(node); }
	public AttachedBinaryType(Document doc) { super(doc); }

	/**
	 * Both children are text values and get false.
	 */
	@Override
	public void adjustPrefix() {
		// For an attribute the count is only 0 or 1, since getDomChildAt gives null past index 0.
		// With qualified false, internalAdjustPrefix changes nothing, so this method leaves both
		// attributes as they are.
		int count = getDomChildCount(0, null, "DataID");
		for (int i = 0; i < count; i++)
			internalAdjustPrefix(getDomChildAt(0, null, "DataID", i), false);
		count = getDomChildCount(0, null, "ChannelID");
		for (int i = 0; i < count; i++)
			internalAdjustPrefix(getDomChildAt(0, null, "ChannelID", i), false);
	}

	public void addDataID(SchemaString value) { appendDomChild(0, null, "DataID", value.toString()); }
	public void addDataID(String value) throws Exception { addDataID(new SchemaString(value)); }
	public void addChannelID(SchemaInt value) { appendDomChild(0, null, "ChannelID", value.toString()); }
	/**
	 * " 3 " is trimmed and stored as "3"; "x" throws StringParseException before anything is
	 * written.
	 */
	public void addChannelID(String value) throws Exception { addChannelID(new SchemaInt(value)); }

}
