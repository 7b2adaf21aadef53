/*
 * Wraps a DOM element whose only child is the text-valued NofN-best string. Its methods count,
 * read, add, insert, replace and remove that child by local name through the inherited Node
 * helpers. adjustPrefix touches only these NofN-best nodes and passes false, since they carry no
 * nested typed content. The bounds say exactly one is expected, but the add and insert methods do
 * not check them.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaString;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class HypothesisFormatType extends Node
{
		public HypothesisFormatType() { super(); }
		public HypothesisFormatType(HypothesisFormatType node) { super(node); }
		public HypothesisFormatType(org.w3c.dom.Node node) { super(node); }
		public HypothesisFormatType(Document doc) { super(doc); }
		
	@Override
	public void adjustPrefix()
	{
		int count = this.getDomChildCount(0, null, "NofN-best");
		for(int i=0; i<count; i++)
		{
			org.w3c.dom.Node tmpNode = this.getDomChildAt(0, null, "NofN-best", i);
			this.internalAdjustPrefix(tmpNode, false);
		}

	}

	/**
	 * The Java names use an underscore where the XML name has a hyphen; every DOM lookup below
	 * still uses the hyphenated name "NofN-best".
	 */
	public int getNofN_bestMinCount() { return 1; }
	public int getNofN_bestMaxCount() { return 1; }
	public int getNofN_bestCount() { return this.getDomChildCount(0, null, "NofN-best");}
	public boolean hasNofN_best() { return this.hasDomChild(0, null, "NofN-best");}
	public SchemaString getNofN_bestAt(int index) throws Exception {
		// Reads the text of the index-th NofN-best child and wraps it as a SchemaString.
		return new SchemaString(this.getDomNodeValue(this.getDomChildAt(0, null, "NofN-best", index)));
	}
	public SchemaString getNofN_best() throws Exception {
		return getNofN_bestAt(0);
	}
	public void removeNofN_bestAt(int index) {
		this.removeDomChildAt(0, null, "NofN-best", index);
	}
	public void removeNofN_best() {
		// Deletes the first NofN-best until hasNofN_best reports none, so any duplicates go too.
		while(hasNofN_best())
			removeNofN_bestAt(0);
	}
	public void addNofN_best(SchemaString value) {
		this.appendDomChild(0, null, "NofN-best", value.toString());
	}
	public void addNofN_best(String value) throws Exception{
		// The SchemaString is built before appending, so a throw from it leaves the element
		// unchanged.
		addNofN_best(new SchemaString(value));
	}
	public void insertNofN_bestAt(SchemaString value, int index) {
		this.insertDomChildAt(0, null, "NofN-best", index, value.toString());
	}
	public void insertNofN_bestAt(String value, int index)  throws Exception{
		insertNofN_bestAt(new SchemaString(value), index);
	}
public void replaceNofN_bestAt(SchemaString value, int index) {
		this.replaceDomChildAt(0, null, "NofN-best", index, value.toString());
	}
	public void replaceNofN_bestAt(String value, int index)  throws Exception{
		replaceNofN_bestAt(new SchemaString(value), index);
	}

}
