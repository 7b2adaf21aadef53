package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaString;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Location of a device: a URI text value and at most one GlobalPosition element.
 */
public class LocationType extends Node {

	// constructor
	public LocationType() {}
	public LocationType(LocationType node) { super(node); }
	public LocationType(org.w3c.dom.Node node) { super(node); }
	public LocationType(Document doc) { super(doc); }

	/**
	 * URI is a text value and gets false; GlobalPosition gets true and is descended into.
	 */
	@Override
	public void adjustPrefix() {
		int count = getDomChildCount(0, null, "URI");
		for (int i = 0; i < count; i++)
			internalAdjustPrefix(getDomChildAt(0, null, "URI", i), false);
		count = getDomChildCount(1, null, "GlobalPosition");
		for (int i = 0; i < count; i++) {
			org.w3c.dom.Node tmpNode = getDomChildAt(1, null, "GlobalPosition", i);
			internalAdjustPrefix(tmpNode, true);
			new GlobalPositionType(tmpNode).adjustPrefix();
		}
	}

	public void addURI(SchemaString value) { appendDomChild(0, null, "URI", value.toString()); }
	public void addURI(String value) throws Exception { addURI(new SchemaString(value)); }
	public void addGlobalPosition(GlobalPositionType value) { appendDomElement(null, "GlobalPosition", value); }

}
