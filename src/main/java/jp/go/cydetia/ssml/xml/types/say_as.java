/*
 * Wraps a DOM node with an interpret-as entry, reported as exactly one, kept as text and read back
 * as SchemaNMToken. Reads parse the stored text into a new SchemaNMToken on each call; writes
 * store value.toString(), and the String overloads build the SchemaNMToken first. paragraph
 * reaches adjustPrefix through its say-as children.
 */
package jp.go.cydetia.ssml.xml.types;

public class say_as extends jp.go.cydetia.ssml.xml.altova.xml.Node {
	// Constructors
	public say_as() { }
	public say_as(say_as refnode) { super(refnode); }
	public say_as(org.w3c.dom.Node refnode) { super(refnode); }
	public say_as(org.w3c.dom.Document refDoc) { super(refDoc); }

	/**
	 * The interpret-as entries get no wrapper, so the prefix walk started by paragraph stops here.
	 */
	public void adjustPrefix() {
		org.w3c.dom.Node tmpNode;

		int l_interpret_as = getDomChildCount(0,null,"interpret-as");
		for (int i=0; i<l_interpret_as; i++)
		{
			tmpNode = getDomChildAt(0,null,"interpret-as",i);
			internalAdjustPrefix(tmpNode, false);
			// no children
		}
	}

	// interpret-as Accessor Methods
	public int getinterpret_asMinCount() { return 1; }
	/**
	 * Both limits are 1, yet the add and insert methods do not consult them.
	 */
	public int getinterpret_asMaxCount() { return 1; }
	public int getinterpret_asCount() { return getDomChildCount(0,null,"interpret-as"); }
	public boolean hasinterpret_as() { return hasDomChild(0,null,"interpret-as"); }
	public jp.go.cydetia.ssml.xml.altova.types.SchemaNMToken getinterpret_asAt(int index) throws Exception
	{
		return new jp.go.cydetia.ssml.xml.altova.types.SchemaNMToken(getDomNodeValue(getDomChildAt(0,null,"interpret-as",index)));
	}
	public jp.go.cydetia.ssml.xml.altova.types.SchemaNMToken getinterpret_as() throws Exception
	{
		return getinterpret_asAt(0);
	}
	public void removeinterpret_asAt(int index)
	{
		removeDomChildAt(0,null,"interpret-as",index);
	}
	/**
	 * Removes index 0 until none is left, clearing every interpret-as entry.
	 */
	public void removeinterpret_as()
	{
	  while (hasinterpret_as()) removeinterpret_asAt(0);
	}
	public void addinterpret_as(jp.go.cydetia.ssml.xml.altova.types.SchemaNMToken value)
	{
		appendDomChild(0,null,"interpret-as",value.toString());
	}
	/**
	 * If the SchemaNMToken constructor throws, appendDomChild is never reached and the node stays
	 * unchanged.
	 */
	public void addinterpret_as(String value) throws Exception
	{
		addinterpret_as(new jp.go.cydetia.ssml.xml.altova.types.SchemaNMToken(value));
	}
	public void insertinterpret_asAt(jp.go.cydetia.ssml.xml.altova.types.SchemaNMToken value, int index)
	{
		insertDomChildAt(0,null,"interpret-as",index,value.toString());
	}
	public void insertinterpret_asAt(String value, int index) throws Exception
	{
		insertinterpret_asAt(new jp.go.cydetia.ssml.xml.altova.types.SchemaNMToken(value), index);
	}
	public void replaceinterpret_asAt(jp.go.cydetia.ssml.xml.altova.types.SchemaNMToken value, int index)
	{
		replaceDomChildAt(0,null,"interpret-as",index,value.toString());
	}
	/**
	 * Same order for replacement: the SchemaNMToken is built before replaceDomChildAt touches the
	 * entry.
	 */
	public void replaceinterpret_asAt(String value, int index) throws Exception
	{
		replaceinterpret_asAt(new jp.go.cydetia.ssml.xml.altova.types.SchemaNMToken(value), index);
	}

}
