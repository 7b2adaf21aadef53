package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Wraps the Pronunciation element of a Chunk; no child of it is accessed.
 */
public class PronunciationType extends Node {

	// constructor
	public PronunciationType() {}
	public PronunciationType(PronunciationType node) { super(node); }
	public PronunciationType(org.w3c.dom.Node node) { super(node); }
	public PronunciationType(Document doc) { super(doc); }

	/**
	 * Nothing below this node is accessed, so there is nothing to visit.
	 */
	@Override
	public void adjustPrefix() {
	}

}
