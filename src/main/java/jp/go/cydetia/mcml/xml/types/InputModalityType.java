/*
 * Wraps an input modality whose only handled child is Speaking, in no namespace. addSpeaking
 * stores a copy, after which the given SpeakingType views the copy inside this tree.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * How the user gives input: a Speaking element.
 */
public class InputModalityType extends Node {

	// constructor
	public InputModalityType() {}
	public InputModalityType(InputModalityType node) { super(node); }
	public InputModalityType(org.w3c.dom.Node node) { super(node); }
	public InputModalityType(Document doc) { super(doc); }

	/**
	 * Speaking gets true and is descended into.
	 */
	@Override
	public void adjustPrefix() {
		int count = getDomChildCount(1, null, "Speaking");
		for (int i = 0; i < count; i++) {
			org.w3c.dom.Node tmpNode = getDomChildAt(1, null, "Speaking", i);
			// Matched children have no namespace, so this leaves them as they are; only the
			// descent below can change anything.
			internalAdjustPrefix(tmpNode, true);
			new SpeakingType(tmpNode).adjustPrefix();
		}
	}

	public void addSpeaking(SpeakingType value) { appendDomElement(null, "Speaking", value); }

}
