/*
 * Wraps a DOM node with optional strength and time entries stored as text, not as child wrappers.
 * Reads parse the stored text into a new strength_datatype or duration on every call, while writes
 * hand value.toString() to the base Node helpers. The String overloads build the typed value
 * first. paragraph reaches adjustPrefix through its break children, and the walk ends here because
 * these entries get no wrapper.
 */
package jp.go.cydetia.ssml.xml.types;

public class break2 extends jp.go.cydetia.ssml.xml.altova.xml.Node {
	// Constructors
	public break2() { }
	public break2(break2 refnode) { super(refnode); }
	public break2(org.w3c.dom.Node refnode) { super(refnode); }
	public break2(org.w3c.dom.Document refDoc) { super(refDoc); }

	public void adjustPrefix() {
		org.w3c.dom.Node tmpNode;

		int l_strength = getDomChildCount(0,null,"strength");
		for (int i=0; i<l_strength; i++)
		{
			tmpNode = getDomChildAt(0,null,"strength",i);
			internalAdjustPrefix(tmpNode, false);
			// no children
		}

		int l_time = getDomChildCount(0,null,"time");
		for (int i=0; i<l_time; i++)
		{
			tmpNode = getDomChildAt(0,null,"time",i);
			internalAdjustPrefix(tmpNode, false);
			// no children
		}
	}

	// strength Accessor Methods
	public int getstrengthMinCount() { return 0; }
	/**
	 * Limits of 0 and 1 are only reported; the add and insert methods below do not consult them.
	 */
	public int getstrengthMaxCount() { return 1; }
	public int getstrengthCount() { return getDomChildCount(0,null,"strength"); }
	public boolean hasstrength() { return hasDomChild(0,null,"strength"); }
	public jp.go.cydetia.ssml.xml.types.strength_datatype getstrengthAt(int index) throws Exception
	{
		// getstrength delegates here with index 0, so both read the entry through getDomNodeValue
		// and parse it afresh.
		return new jp.go.cydetia.ssml.xml.types.strength_datatype(getDomNodeValue(getDomChildAt(0,null,"strength",index)));
	}
	public jp.go.cydetia.ssml.xml.types.strength_datatype getstrength() throws Exception
	{
		return getstrengthAt(0);
	}
	public void removestrengthAt(int index)
	{
		removeDomChildAt(0,null,"strength",index);
	}
	/**
	 * Removing index 0 until hasstrength is false clears every strength entry, not only the first.
	 */
	public void removestrength()
	{
	  while (hasstrength()) removestrengthAt(0);
	}
	public void addstrength(jp.go.cydetia.ssml.xml.types.strength_datatype value)
	{
		appendDomChild(0,null,"strength",value.toString());
	}
	/**
	 * The text passes through the strength_datatype constructor before the DOM is touched, so if
	 * that constructor throws, nothing is appended.
	 */
	public void addstrength(String value) throws Exception
	{
		addstrength(new jp.go.cydetia.ssml.xml.types.strength_datatype(value));
	}
	public void insertstrengthAt(jp.go.cydetia.ssml.xml.types.strength_datatype value, int index)
	{
		insertDomChildAt(0,null,"strength",index,value.toString());
	}
	public void insertstrengthAt(String value, int index) throws Exception
	{
		insertstrengthAt(new jp.go.cydetia.ssml.xml.types.strength_datatype(value), index);
	}
	public void replacestrengthAt(jp.go.cydetia.ssml.xml.types.strength_datatype value, int index)
	{
		replaceDomChildAt(0,null,"strength",index,value.toString());
	}
	public void replacestrengthAt(String value, int index) throws Exception
	{
		replacestrengthAt(new jp.go.cydetia.ssml.xml.types.strength_datatype(value), index);
	}

	// time Accessor Methods
	public int gettimeMinCount() { return 0; }
	public int gettimeMaxCount() { return 1; }
	public int gettimeCount() { return getDomChildCount(0,null,"time"); }
	public boolean hastime() { return hasDomChild(0,null,"time"); }
	public jp.go.cydetia.ssml.xml.types.duration gettimeAt(int index) throws Exception
	{
		// The stored text goes through the duration constructor, whose validate adds no check of
		// its own.
		return new jp.go.cydetia.ssml.xml.types.duration(getDomNodeValue(getDomChildAt(0,null,"time",index)));
	}
	public jp.go.cydetia.ssml.xml.types.duration gettime() throws Exception
	{
		return gettimeAt(0);
	}
	public void removetimeAt(int index)
	{
		removeDomChildAt(0,null,"time",index);
	}
	/**
	 * Clears every time entry the same way removestrength does.
	 */
	public void removetime()
	{
	  while (hastime()) removetimeAt(0);
	}
	public void addtime(jp.go.cydetia.ssml.xml.types.duration value)
	{
		appendDomChild(0,null,"time",value.toString());
	}
	public void addtime(String value) throws Exception
	{
		addtime(new jp.go.cydetia.ssml.xml.types.duration(value));
	}
	public void inserttimeAt(jp.go.cydetia.ssml.xml.types.duration value, int index)
	{
		insertDomChildAt(0,null,"time",index,value.toString());
	}
	/**
	 * As with strength, the duration is built before insertDomChildAt runs, so a throwing
	 * constructor leaves the node unchanged.
	 */
	public void inserttimeAt(String value, int index) throws Exception
	{
		inserttimeAt(new jp.go.cydetia.ssml.xml.types.duration(value), index);
	}
	public void replacetimeAt(jp.go.cydetia.ssml.xml.types.duration value, int index)
	{
		replaceDomChildAt(0,null,"time",index,value.toString());
	}
	public void replacetimeAt(String value, int index) throws Exception
	{
		replacetimeAt(new jp.go.cydetia.ssml.xml.types.duration(value), index);
	}

}
