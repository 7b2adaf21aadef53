/*
 * Wraps an output element made of one Data element and any number of AttachedBinary elements.
 * Reads return new DataType or AttachedBinaryType wrappers around the indexed DOM child. Writes
 * pass a typed wrapper to the DOM-element helpers. adjustPrefix fixes each child's prefix and then
 * recurses into its wrapper's own adjustPrefix, Data first and then the attachments.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class OutputType extends Node {
	public OutputType() {
		super();
	}
	public OutputType(OutputType node) {
		super(node);
	}
	public OutputType(org.w3c.dom.Node node) {
		super(node);
	}
	public OutputType(Document doc) {
		super(doc);
	}
	
	/**
	 * For each child it first adjusts the child's own prefix with true and then calls the
	 * wrapper's adjustPrefix, which handles the child's descendants.
	 */
	public void adjustPrefix() {
		int count;
		int i;
		org.w3c.dom.Node tmpNode;
		count = this.getDomChildCount(1, null, "Data");
		for (i = 0; i < count; i++) {
			tmpNode = this.getDomChildAt(1, null, "Data", i);
			internalAdjustPrefix(tmpNode, true);
			new DataType(tmpNode).adjustPrefix();
		}
		count = this.getDomChildCount(1, null, "AttachedBinary");
		for (i = 0; i < count; i++) {
			tmpNode = this.getDomChildAt(1, null, "AttachedBinary", i);
			internalAdjustPrefix(tmpNode, true);
			new AttachedBinaryType(tmpNode).adjustPrefix();
		}
	}

	/**
	 * Data is required and single (min 1, max 1). Like the other bounds here, it is reported, not
	 * enforced.
	 */
	public int getDataMinCount() {
		return 1;
	}
	public int getDataMaxCount() {
		return 1;
	}
	public int getDataCount() {
		return this.getDomChildCount(1, null, "Data");
	}
	public boolean hasData() {
		return this.hasDomChild(1, null, "Data");
	}
	/**
	 * Each call builds a new DataType around the indexed child, so two calls give two wrapper
	 * objects for the same DOM node.
	 */
	public DataType getDataAt(int index) throws Exception {
		return new DataType(this.getDomChildAt(1, null, "Data", index));
	}
	public DataType getData() throws Exception {
		return getDataAt(0);
	}
	public void removeDataAt(int index) {
		this.removeDomChildAt(1, null, "Data", index);
	}
	public void removeData() {
		while (hasData())
			removeDataAt(0);
	}
	public void addData(DataType value) {
		this.appendDomElement(null, "Data", value);
	}
	public void insertDataAt(DataType value, int index) {
		this.insertDomElementAt(null, "Data", index, value);
	}
	public void replaceDataAt(DataType value, int index) {
		this.replaceDomElementAt(null, "Data", index, value);
	}
	/**
	 * Attachments are optional and unbounded (0 to Integer.MAX_VALUE), so the AttachedBinary count
	 * may be zero.
	 */
	public int getAttachedBinaryMinCount() {
		return 0;
	}
	public int getAttachedBinaryMaxCount() {
		return Integer.MAX_VALUE;
	}
	public int getAttachedBinaryCount() {
		return this.getDomChildCount(1, null, "AttachedBinary");
	}
	public boolean hasAttachedBinary() {
		return this.hasDomChild(1, null, "AttachedBinary");
	}
	/**
	 * The index counts only AttachedBinary children, from 0 up to getAttachedBinaryCount() minus
	 * one.
	 */
	public AttachedBinaryType getAttachedBinaryAt(int index) throws Exception {
		return new AttachedBinaryType(this.getDomChildAt(1, null, "AttachedBinary", index));
	}
	public AttachedBinaryType getAttachedBinary() throws Exception {
		return getAttachedBinaryAt(0);
	}
	public void removeAttachedBinaryAt(int index) {
		this.removeDomChildAt(1, null, "AttachedBinary", index);
	}
	/**
	 * Removes every attachment and leaves Data as it is, because the helper selects children by
	 * the name AttachedBinary.
	 */
	public void removeAttachedBinary() {
		while (hasAttachedBinary())
			removeAttachedBinaryAt(0);
	}
	public void addAttachedBinary(AttachedBinaryType value) {
		this.appendDomElement(null, "AttachedBinary", value);
	}
	public void insertAttachedBinaryAt(AttachedBinaryType value, int index) {
		this.insertDomElementAt(null, "AttachedBinary", index, value);
	}
	public void replaceAttachedBinaryAt(AttachedBinaryType value, int index) {
		this.replaceDomElementAt(null, "AttachedBinary", index, value);
	}
}
