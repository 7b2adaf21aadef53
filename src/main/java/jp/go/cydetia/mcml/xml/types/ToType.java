package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Wraps a To element of a Routing; no child of it is accessed.
 */
public class ToType extends Node {

	// constructor
	public ToType() {}
	public ToType(ToType node) { super(node); }
	public ToType(org.w3c.dom.Node node) { super(node); }
	public ToType(Document doc) { super(doc); }

	/**
	 * Nothing below this node is accessed, so there is nothing to visit.
	 */
	@Override
	public void adjustPrefix() {
	}

}
