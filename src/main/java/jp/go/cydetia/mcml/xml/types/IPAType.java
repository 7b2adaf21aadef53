package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Wraps the IPA element of a Chunk; no child of it is accessed.
 */
public class IPAType extends Node {

	// constructor
	public IPAType() {}
	public IPAType(IPAType node) { super(node); }
	public IPAType(org.w3c.dom.Node node) { super(node); }
	public IPAType(Document doc) { super(doc); }

	/**
	 * Nothing below this node is accessed, so there is nothing to visit.
	 */
	@Override
	public void adjustPrefix() {
	}

}
