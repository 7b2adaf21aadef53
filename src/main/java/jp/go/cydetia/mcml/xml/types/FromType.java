package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Wraps the From element of a Routing; no child of it is accessed.
 */
public class FromType extends Node {

	// constructor
	public FromType() {}
	public FromType(FromType node) { super(node); }
	public FromType(org.w3c.dom.Node node) { super(node); }
	public FromType(Document doc) { super(doc); }

	/**
	 * Nothing below this node is accessed, so there is nothing to visit.
	 */
	@Override
	public void adjustPrefix() {
	}

}
