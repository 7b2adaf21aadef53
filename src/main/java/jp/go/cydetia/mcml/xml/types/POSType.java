package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Wraps the POS element of a Chunk; no child of it is accessed.
 */
public class POSType extends Node {

	// constructor
	public POSType() {}
	public POSType(POSType node) { super(node); }
	public POSType(org.w3c.dom.Node node) { super(node); }
	public POSType(Document doc) { super(doc); }

	/**
	 * Nothing below this node is accessed, so there is nothing to visit.
	 */
	@Override
	public void adjustPrefix() {
	}

}
