package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Wraps the Personality element of a ModelType; no child of it is accessed.
 */
public class PersonalityType extends Node {

	// constructor
	public PersonalityType() {}
	public PersonalityType(PersonalityType node) { super(node); }
	public PersonalityType(org.w3c.dom.Node node) { super(node); }
	public PersonalityType(Document doc) { super(doc); }

	/**
	 * Nothing below this node is accessed, so there is nothing to visit.
	 */
	@Override
	public void adjustPrefix() {
	}

}
