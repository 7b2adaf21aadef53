/*
 * Gives typed access to one element holding a Language child, which is handed out as a
 * LanguageType wrapper rather than as text. All child lookups here pass 1, where the text-valued
 * types pass 0. Element children are written through appendDomElement, insertDomElementAt and
 * replaceDomElementAt.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class SpeakingType extends Node {

	// constructor
	public SpeakingType() {}
	public SpeakingType(SpeakingType node) { super(node); }
	public SpeakingType(org.w3c.dom.Node node) { super(node); }
	public SpeakingType(Document doc) { super(doc); }

	@Override
	public void adjustPrefix() {
		// Each Language child is first passed to internalAdjustPrefix with true, then wrapped in a
		// LanguageType so that its own adjustPrefix can handle that child's children in turn.
		int count = getDomChildCount(1, null, "Language");
		for (int i = 0; i < count; i++) {
			org.w3c.dom.Node tmpNode = getDomChildAt(1, null, "Language", i);
			internalAdjustPrefix(tmpNode, true);
			new LanguageType(tmpNode).adjustPrefix();
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// Language element get/set methods
	public int getLanguageMinCount() { return 1; }
	public int getLanguageMaxCount() { return 1; }
	public int getLanguageCount() { return getDomChildCount(1, null, "Language"); }
	public boolean hasLanguage() { return hasDomChild(1, null, "Language"); }
	public LanguageType getLanguageAt(int index) throws Exception { return new LanguageType(getDomChildAt(1, null, "Language", index)); }
	public LanguageType getLanguage() throws Exception { return getLanguageAt(0); }
	public void removeLanguageAt(int index) { removeDomChildAt(1, null, "Language", index); }
	public void removeLanguage() { while(hasLanguage()) removeLanguageAt(0); }
	/**
	 * Adds value as a new Language element. The bounds of 1 are not checked here, so a second call
	 * yields two Language children.
	 */
	public void addLanguage(LanguageType value) { appendDomElement(null, "Language", value); }
	public void insertLanguageAt(LanguageType value, int index) { insertDomElementAt(null, "Language", index, value); }
	public void replaceLanguageAt(LanguageType value, int index) { replaceDomElementAt(null, "Language", index, value); }

}
