/*
 * Wraps a DOM element whose one child element, Language, is read and written through new
 * LanguageType views over the matching DOM node. Every call goes straight to the DOM through the
 * inherited Node helpers. adjustPrefix fixes each Language child's prefix and then recurses into
 * it, carrying the change through the subtree.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class WritingType extends Node {
	
	public WritingType() {
		
	}
	
	public WritingType(WritingType node) {
            super(node);
	}

	public WritingType(org.w3c.dom.Node node) {
            super(node);
	}

	public WritingType(Document doc) {
            super(doc);
	}
	
	/**
	 * Loops over every Language child present, even though the bound is one. The prefix is
	 * adjusted before LanguageType recurses into the child's descendants.
	 */
	@Override
	public void adjustPrefix() {
            int count = getDomChildCount(1, null, "Language");
            for (int i = 0; i < count; i++) {
                org.w3c.dom.Node tmpNode = getDomChildAt(1, null, "Language", i);
                internalAdjustPrefix(tmpNode, true);

                new LanguageType(tmpNode).adjustPrefix();
            }
	}
	
	
	/**
	 * Exactly one Language is expected. This is reported only, and addLanguage and
	 * insertLanguageAt never check it.
	 */
	public int getLanguageMinCount() {
            return 1;
	}

	public int getLanguageMaxCount() {
            return 1;
	}

	public int getLanguageCount() {
            return getDomChildCount(1, null, "Language");
	}

	public boolean hasLanguage() {
            return hasDomChild(1, null, "Language");
	}

	public LanguageType getLanguageAt(int index) throws Exception {
            return new LanguageType(getDomChildAt(1, null, "Language", index));
	}

	public LanguageType getLanguage() throws Exception {
            return getLanguageAt(0);
	}

	public void removeLanguageAt(int index) {
            removeDomChildAt(1, null, "Language", index);
	}

	/**
	 * Always removes index 0, because each removal shifts any later Language siblings down.
	 */
	public void removeLanguage() {
            while (hasLanguage()) {
                removeLanguageAt(0);
            }
	}

	public void addLanguage(LanguageType value) {
            appendDomElement(null, "Language", value);
	}

	public void insertLanguageAt(LanguageType value, int index) {
            insertDomElementAt(null, "Language", index, value);
	}

	public void replaceLanguageAt(LanguageType value, int index) {
            replaceDomElementAt(null, "Language", index, value);
	}
	
}
