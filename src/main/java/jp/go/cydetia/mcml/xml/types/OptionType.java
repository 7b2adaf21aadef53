/*
 * Holds one key and value pair as two text children, Key and Value, each bounded to exactly one.
 * Both groups use flag 0 with the inherited helpers and false for internalAdjustPrefix, the same
 * as Version in MCMLType. Reads wrap the child's DOM value in a SchemaString, and writes store
 * SchemaString.toString(). There are no nested wrapper types, so adjustPrefix does not recurse.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaString;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class OptionType extends Node {
	public OptionType() {
		super();
	}
	public OptionType(OptionType node) {
		super(node);
	}
	public OptionType(org.w3c.dom.Node node) {
		super(node);
	}
	public OptionType(Document doc) {
		super(doc);
	}
	
	/**
	 * Walks the Key children, then the Value children. Each gets a flat prefix adjustment and no
	 * recursion, since both hold only text.
	 */
	public void adjustPrefix() {
		int count;
		int i;
		org.w3c.dom.Node tmpNode;
		count = this.getDomChildCount(0, null, "Key");
		for (i = 0; i < count; i++) {
			tmpNode = this.getDomChildAt(0, null, "Key", i);
			internalAdjustPrefix(tmpNode, false);
		}
		count = this.getDomChildCount(0, null, "Value");
		for (i = 0; i < count; i++) {
			tmpNode = this.getDomChildAt(0, null, "Value", i);
			internalAdjustPrefix(tmpNode, false);
		}
	}

	/**
	 * Bounds say exactly one Key. Nothing here enforces it, so addKey on an option that already
	 * has a key leaves two.
	 */
	public int getKeyMinCount() {
		return 1;
	}
	public int getKeyMaxCount() {
		return 1;
	}
	public int getKeyCount() {
		return this.getDomChildCount(0, null, "Key");
	}
	public boolean hasKey() {
		return this.hasDomChild(0, null, "Key");
	}
	/**
	 * getKey calls this with index 0, which is the only valid index when the bounds hold.
	 */
	public SchemaString getKeyAt(int index) throws Exception {
		return new SchemaString(this.getDomNodeValue(this.getDomChildAt(0, null, "Key", index)));
	}
	public SchemaString getKey() throws Exception {
		return getKeyAt(0);
	}
	public void removeKeyAt(int index) {
		this.removeDomChildAt(0, null, "Key", index);
	}
	/**
	 * Removes index 0 until no Key is left, so after a duplicate add this clears both.
	 */
	public void removeKey() {
		while (hasKey())
			removeKeyAt(0);
	}
	public void addKey(SchemaString value) {
		this.appendDomChild(0, null, "Key", value.toString());
	}
	/**
	 * Builds a SchemaString from the raw text, which can throw, and then stores its toString()
	 * form.
	 */
	public void addKey(String value) throws Exception {
		addKey(new SchemaString(value));
	}
	public void insertKeyAt(SchemaString value, int index) {
		this.insertDomChildAt(0, null, "Key", index, value.toString());
	}
	public void insertKeyAt(String value, int index) throws Exception {
		insertKeyAt(new SchemaString(value), index);
	}
	public void replaceKeyAt(SchemaString value, int index) {
		this.replaceDomChildAt(0, null, "Key", index, value.toString());
	}
	public void replaceKeyAt(String value, int index) throws Exception {
		replaceKeyAt(new SchemaString(value), index);
	}
	/**
	 * Value is bounded like Key: at least 1 and at most 1.
	 */
	public int getValueMinCount() {
		return 1;
	}
	public int getValueMaxCount() {
		return 1;
	}
	public int getValueCount() {
		return this.getDomChildCount(0, null, "Value");
	}
	public boolean hasValue() {
		return this.hasDomChild(0, null, "Value");
	}
	public SchemaString getValueAt(int index) throws Exception {
		return new SchemaString(this.getDomNodeValue(this.getDomChildAt(0, null, "Value", index)));
	}
	public SchemaString getValue() throws Exception {
		return getValueAt(0);
	}
	public void removeValueAt(int index) {
		this.removeDomChildAt(0, null, "Value", index);
	}
	/**
	 * Clears every Value child by the same remove-index-0 loop used for Key.
	 */
	public void removeValue() {
		while (hasValue())
			removeValueAt(0);
	}
	public void addValue(SchemaString value) {
		this.appendDomChild(0, null, "Value", value.toString());
	}
	public void addValue(String value) throws Exception {
		addValue(new SchemaString(value));
	}
	public void insertValueAt(SchemaString value, int index) {
		this.insertDomChildAt(0, null, "Value", index, value.toString());
	}
	public void insertValueAt(String value, int index) throws Exception {
		insertValueAt(new SchemaString(value), index);
	}
	public void replaceValueAt(SchemaString value, int index) {
		this.replaceDomChildAt(0, null, "Value", index, value.toString());
	}
	public void replaceValueAt(String value, int index) throws Exception {
		replaceValueAt(new SchemaString(value), index);
	}
}
