/*
 * Wraps a DOM element that has no typed children or content here; adjustPrefix is overridden to do
 * nothing.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class SigningType extends Node {

	// constructor
	public SigningType() {}
	public SigningType(SigningType node) { super(node); }
	public SigningType(org.w3c.dom.Node node) { super(node); }
	public SigningType(Document doc) { super(doc); }

	@Override
	public void adjustPrefix() {
	}

}
