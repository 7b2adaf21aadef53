package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Wraps the Accent element of a Chunk; no child of it is accessed.
 */
public class AccentType extends Node {

	// constructor
	public AccentType() {}
	public AccentType(AccentType node) { super(node); }
	public AccentType(org.w3c.dom.Node node) { super(node); }
	public AccentType(Document doc) { super(doc); }

	/**
	 * Nothing below this node is accessed, so there is nothing to visit.
	 */
	@Override
	public void adjustPrefix() {
	}

}
