/*
 * Wraps a DOM element that carries text content of its own plus an optional Delimiter child.
 * getValue and setValue read and write the element's own text through domNode. The Delimiter
 * accessors work on the child by name, as in the other types. adjustPrefix visits only the
 * Delimiter children.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaString;
import jp.go.cydetia.mcml.xml.altova.types.SchemaType;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class SurfaceType2 extends Node {

	// constructor
	public SurfaceType2() {}
	public SurfaceType2(SurfaceType2 node) { super(node); }
	public SurfaceType2(org.w3c.dom.Node node) { super(node); }
	public SurfaceType2(Document doc) { super(doc); }

	///////////////////////////////////////////////////////////////////////////
	// simple content get/set methods
	@Override
	public SchemaString getValue() { return new SchemaString(getDomNodeValue(domNode)); }
	public void setValue(SchemaType value) { setDomNodeValue(domNode, value.toString()); }
	public void setValue(String value) { setDomNodeValue(domNode, value); }

	@Override
	public void adjustPrefix() {
		// Passes each Delimiter child to internalAdjustPrefix with false.
		int count = getDomChildCount(0, null, "Delimiter");
		for (int i = 0; i < count; i++) {
			org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "Delimiter", i);
			internalAdjustPrefix(tmpNode, false);
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// Delimiter get/set methods
	public int getDelimiterMinCount() { return 0; }
	public int getDelimiterMaxCount() { return 1; }
	public int getDelimiterCount() { return getDomChildCount(0, null, "Delimiter"); }
	public boolean hasDelimiter() { return hasDomChild(0, null, "Delimiter"); }
	public SchemaString getDelimiterAt(int index) throws Exception { return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "Delimiter", index))); }
	public SchemaString getDelimiter() throws Exception { return getDelimiterAt(0); }
	public void removeDelimiterAt(int index) { removeDomChildAt(0, null, "Delimiter", index); }
	public void removeDelimiter() { while(hasDelimiter()) removeDelimiterAt(0); }
	public void addDelimiter(SchemaString value) { appendDomChild(0, null, "Delimiter", value.toString()); }
	public void addDelimiter(String value) throws Exception { addDelimiter(new SchemaString(value)); }
	public void insertDelimiterAt(SchemaString value, int index) { insertDomChildAt(0, null, "Delimiter", index, value.toString()); }
	public void insertDelimiterAt(String value, int index) throws Exception { insertDelimiterAt(new SchemaString(value), index); }
	public void replaceDelimiterAt(SchemaString value, int index) { replaceDomChildAt(0, null, "Delimiter", index, value.toString()); }
	public void replaceDelimiterAt(String value, int index) throws Exception { replaceDelimiterAt(new SchemaString(value), index); }

}
