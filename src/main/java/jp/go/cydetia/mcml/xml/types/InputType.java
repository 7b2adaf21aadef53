/*
 * Wraps a DOM element that holds one Data child element and any number of AttachedBinary child
 * elements. Both are returned as typed wrappers (DataType, AttachedBinaryType) and are found by
 * local name through the inherited Node helpers. adjustPrefix runs over every Data and
 * AttachedBinary node and recurses into each, so one call covers the input's whole subtree.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class InputType extends Node
{
		public InputType() { super(); }
		public InputType(InputType node) { super(node); }
		public InputType(org.w3c.dom.Node node) { super(node); }
		public InputType(Document doc) { super(doc); }
	
	/**
	 * Both groups are element children, so each node gets internalAdjustPrefix with true and then
	 * its own adjustPrefix for its descendants.
	 */
	@Override
	public void adjustPrefix()
	{
		int count = this.getDomChildCount(1, null, "Data");
		for(int i=0; i<count; i++)
		{
			org.w3c.dom.Node tmpNode = this.getDomChildAt(1, null, "Data", i);
			this.internalAdjustPrefix(tmpNode, true);
			new DataType(tmpNode).adjustPrefix();
		}

		count = this.getDomChildCount(1, null, "AttachedBinary");
		for(int i=0; i<count; i++)
		{
			org.w3c.dom.Node tmpNode = this.getDomChildAt(1, null, "AttachedBinary", i);
			this.internalAdjustPrefix(tmpNode, true);
			new AttachedBinaryType(tmpNode).adjustPrefix();
		}
	}

	/**
	 * Exactly one Data element is expected; getDataCount reports the actual number present.
	 */
	public int getDataMinCount() { return 1; }
	public int getDataMaxCount() { return 1; }
	public int getDataCount() { return this.getDomChildCount(1, null, "Data");}
	public boolean hasData() { return this.hasDomChild(1, null, "Data");}
	public DataType getDataAt(int index) throws Exception {
		// Each call builds a new DataType around the index-th Data node.
		return new DataType(this.getDomChildAt(1, null, "Data", index));
	}
	public DataType getData() throws Exception {
		return getDataAt(0);
	}
	public void removeDataAt(int index) {
		this.removeDomChildAt(1, null, "Data", index);
	}
	public void removeData() {
		while(hasData())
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

	public int getAttachedBinaryMinCount() { return 0; }
	/**
	 * Integer.MAX_VALUE is the upper bound, so any number of attachments is allowed.
	 */
	public int getAttachedBinaryMaxCount() { return Integer.MAX_VALUE; }
	public int getAttachedBinaryCount() { return this.getDomChildCount(1, null, "AttachedBinary");}
	public boolean hasAttachedBinary() { return this.hasDomChild(1, null, "AttachedBinary");}
	public AttachedBinaryType getAttachedBinaryAt(int index) throws Exception {
		// The index counts from 0; with three attachments, valid indices are 0, 1 and 2.
		return new AttachedBinaryType(this.getDomChildAt(1, null, "AttachedBinary", index));
	}
	public AttachedBinaryType getAttachedBinary() throws Exception {
		return getAttachedBinaryAt(0);
	}
	public void removeAttachedBinaryAt(int index) {
		this.removeDomChildAt(1, null, "AttachedBinary", index);
	}
	public void removeAttachedBinary() {
		// Each pass deletes index 0, and the remaining attachments shift down, so the loop clears
		// them all.
		while(hasAttachedBinary())
			removeAttachedBinaryAt(0);
	}
	public void addAttachedBinary(AttachedBinaryType value) {
		// Adds the wrapper's element after any existing AttachedBinary children, preserving their
		// order.
		this.appendDomElement(null, "AttachedBinary", value);
	}
	public void insertAttachedBinaryAt(AttachedBinaryType value, int index) {
		this.insertDomElementAt(null, "AttachedBinary", index, value);
	}
public void replaceAttachedBinaryAt(AttachedBinaryType value, int index) {
		this.replaceDomElementAt(null, "AttachedBinary", index, value);
	}

}
