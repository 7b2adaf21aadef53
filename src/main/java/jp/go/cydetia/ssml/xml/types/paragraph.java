/*
 * Wraps a DOM node with six child element groups, s, voice, say-as, break, token and w, each read
 * back through a wrapper class: sentence, voice, say_as, break2, and tokenType for both token and
 * w. Every group gets the same accessor set built on the base Node helpers, passing 1 as the first
 * argument where break2 and say_as pass 0 for their text entries. Getters wrap the child found by
 * getDomChildAt in a new object, while writers take an already built wrapper and hand it to
 * appendDomElement, insertDomElementAt or replaceDomElementAt. adjustPrefix recurses through each
 * child's wrapper.
 */
package jp.go.cydetia.ssml.xml.types;

public class paragraph extends jp.go.cydetia.ssml.xml.altova.xml.Node {
	// Constructors
	public paragraph() { }
	public paragraph(paragraph refnode) { super(refnode); }
	public paragraph(org.w3c.dom.Node refnode) { super(refnode); }
	public paragraph(org.w3c.dom.Document refDoc) { super(refDoc); }

	/**
	 * Groups are processed in a fixed order from s to w. Within a group each child first goes
	 * through internalAdjustPrefix with true and then through its wrapper's adjustPrefix, so a
	 * child's whole subtree is handled before its next sibling. Each count is read once before its
	 * loop.
	 */
	public void adjustPrefix() {
		org.w3c.dom.Node tmpNode;

		int l_s = getDomChildCount(1,null,"s");
		for (int i=0; i<l_s; i++)
		{
			tmpNode = getDomChildAt(1,null,"s",i);
			internalAdjustPrefix(tmpNode, true);
			new jp.go.cydetia.ssml.xml.types.sentence(tmpNode).adjustPrefix();
		}

		int l_voice = getDomChildCount(1,null,"voice");
		for (int i=0; i<l_voice; i++)
		{
			tmpNode = getDomChildAt(1,null,"voice",i);
			internalAdjustPrefix(tmpNode, true);
			new jp.go.cydetia.ssml.xml.types.voice(tmpNode).adjustPrefix();
		}

		int l_say_as = getDomChildCount(1,null,"say-as");
		for (int i=0; i<l_say_as; i++)
		{
			tmpNode = getDomChildAt(1,null,"say-as",i);
			internalAdjustPrefix(tmpNode, true);
			new jp.go.cydetia.ssml.xml.types.say_as(tmpNode).adjustPrefix();
		}

		int l_break2 = getDomChildCount(1,null,"break");
		for (int i=0; i<l_break2; i++)
		{
			tmpNode = getDomChildAt(1,null,"break",i);
			internalAdjustPrefix(tmpNode, true);
			new jp.go.cydetia.ssml.xml.types.break2(tmpNode).adjustPrefix();
		}

		int l_token = getDomChildCount(1,null,"token");
		for (int i=0; i<l_token; i++)
		{
			tmpNode = getDomChildAt(1,null,"token",i);
			internalAdjustPrefix(tmpNode, true);
			new jp.go.cydetia.ssml.xml.types.tokenType(tmpNode).adjustPrefix();
		}

		int l_w = getDomChildCount(1,null,"w");
		for (int i=0; i<l_w; i++)
		{
			tmpNode = getDomChildAt(1,null,"w",i);
			internalAdjustPrefix(tmpNode, true);
			// w children reuse the tokenType wrapper, so they get the same prefix walk as token
			// children.
			new jp.go.cydetia.ssml.xml.types.tokenType(tmpNode).adjustPrefix();
		}
	}

	// s Accessor Methods
	public int getsMinCount() { return 1; }
	/**
	 * Every group reports 1 as both minimum and maximum, but the add and insert methods never
	 * check these counts, so keeping one child per group is up to the caller.
	 */
	public int getsMaxCount() { return 1; }
	public int getsCount() { return getDomChildCount(1,null,"s"); }
	public boolean hass() { return hasDomChild(1,null,"s"); }
	public jp.go.cydetia.ssml.xml.types.sentence getsAt(int index) throws Exception
	{
		// Each call builds a fresh sentence wrapper around the index-th s child; this class keeps
		// no fields, so nothing is cached between calls.
		return new jp.go.cydetia.ssml.xml.types.sentence(getDomChildAt(1,null,"s",index));
	}
	public jp.go.cydetia.ssml.xml.types.sentence gets() throws Exception
	{
		return getsAt(0);
	}
	public void removesAt(int index)
	{
		removeDomChildAt(1,null,"s",index);
	}
	/**
	 * Removes index 0 until hass is false, so every s child goes, however many exceed the maximum.
	 */
	public void removes()
	{
	  while (hass()) removesAt(0);
	}
	/**
	 * The whole sentence element is added here, unlike break2's text entries, so there is no
	 * String overload.
	 */
	public void adds(jp.go.cydetia.ssml.xml.types.sentence value)
	{
		appendDomElement(null,"s",value);
	}
	public void insertsAt(jp.go.cydetia.ssml.xml.types.sentence value, int index)
	{
		insertDomElementAt(null,"s",index,value);
	}
	/**
	 * Hands the wrapper to replaceDomElementAt for the index-th s child; the other groups' replace
	 * methods work the same way.
	 */
	public void replacesAt(jp.go.cydetia.ssml.xml.types.sentence value, int index)
	{
		replaceDomElementAt(null,"s",index,value);
	}

	// voice Accessor Methods
	public int getvoiceMinCount() { return 1; }
	public int getvoiceMaxCount() { return 1; }
	public int getvoiceCount() { return getDomChildCount(1,null,"voice"); }
	public boolean hasvoice() { return hasDomChild(1,null,"voice"); }
	public jp.go.cydetia.ssml.xml.types.voice getvoiceAt(int index) throws Exception
	{
		// Same read pattern as the s group: a new voice wrapper around the chosen child on each
		// call.
		return new jp.go.cydetia.ssml.xml.types.voice(getDomChildAt(1,null,"voice",index));
	}
	public jp.go.cydetia.ssml.xml.types.voice getvoice() throws Exception
	{
		return getvoiceAt(0);
	}
	public void removevoiceAt(int index)
	{
		removeDomChildAt(1,null,"voice",index);
	}
	/**
	 * Clears every voice child by removing index 0 repeatedly.
	 */
	public void removevoice()
	{
	  while (hasvoice()) removevoiceAt(0);
	}
	public void addvoice(jp.go.cydetia.ssml.xml.types.voice value)
	{
		appendDomElement(null,"voice",value);
	}
	public void insertvoiceAt(jp.go.cydetia.ssml.xml.types.voice value, int index)
	{
		insertDomElementAt(null,"voice",index,value);
	}
	public void replacevoiceAt(jp.go.cydetia.ssml.xml.types.voice value, int index)
	{
		replaceDomElementAt(null,"voice",index,value);
	}

	// say-as Accessor Methods
	public int getsay_asMinCount() { return 1; }
	public int getsay_asMaxCount() { return 1; }
	public int getsay_asCount() { return getDomChildCount(1,null,"say-as"); }
	public boolean hassay_as() { return hasDomChild(1,null,"say-as"); }
	/**
	 * Java identifiers cannot hold the hyphen in say-as, so the methods and the wrapper use say_as
	 * while the DOM lookups keep "say-as".
	 */
	public jp.go.cydetia.ssml.xml.types.say_as getsay_asAt(int index) throws Exception
	{
		return new jp.go.cydetia.ssml.xml.types.say_as(getDomChildAt(1,null,"say-as",index));
	}
	public jp.go.cydetia.ssml.xml.types.say_as getsay_as() throws Exception
	{
		return getsay_asAt(0);
	}
	public void removesay_asAt(int index)
	{
		removeDomChildAt(1,null,"say-as",index);
	}
	public void removesay_as()
	{
	  while (hassay_as()) removesay_asAt(0);
	}
	public void addsay_as(jp.go.cydetia.ssml.xml.types.say_as value)
	{
		appendDomElement(null,"say-as",value);
	}
	public void insertsay_asAt(jp.go.cydetia.ssml.xml.types.say_as value, int index)
	{
		insertDomElementAt(null,"say-as",index,value);
	}
	public void replacesay_asAt(jp.go.cydetia.ssml.xml.types.say_as value, int index)
	{
		replaceDomElementAt(null,"say-as",index,value);
	}

	// break Accessor Methods
	public int getbreak2MinCount() { return 1; }
	public int getbreak2MaxCount() { return 1; }
	public int getbreak2Count() { return getDomChildCount(1,null,"break"); }
	public boolean hasbreak2() { return hasDomChild(1,null,"break"); }
	/**
	 * break is a reserved word in Java, so the methods and the wrapper use break2 while the DOM
	 * lookups use "break".
	 */
	public jp.go.cydetia.ssml.xml.types.break2 getbreak2At(int index) throws Exception
	{
		return new jp.go.cydetia.ssml.xml.types.break2(getDomChildAt(1,null,"break",index));
	}
	public jp.go.cydetia.ssml.xml.types.break2 getbreak2() throws Exception
	{
		return getbreak2At(0);
	}
	public void removebreak2At(int index)
	{
		removeDomChildAt(1,null,"break",index);
	}
	public void removebreak2()
	{
	  while (hasbreak2()) removebreak2At(0);
	}
	public void addbreak2(jp.go.cydetia.ssml.xml.types.break2 value)
	{
		appendDomElement(null,"break",value);
	}
	public void insertbreak2At(jp.go.cydetia.ssml.xml.types.break2 value, int index)
	{
		insertDomElementAt(null,"break",index,value);
	}
	public void replacebreak2At(jp.go.cydetia.ssml.xml.types.break2 value, int index)
	{
		replaceDomElementAt(null,"break",index,value);
	}

	// token Accessor Methods
	public int gettokenMinCount() { return 1; }
	public int gettokenMaxCount() { return 1; }
	public int gettokenCount() { return getDomChildCount(1,null,"token"); }
	public boolean hastoken() { return hasDomChild(1,null,"token"); }
	/**
	 * token and w both return tokenType, so a caller can tell them apart only by which group's
	 * accessor it used.
	 */
	public jp.go.cydetia.ssml.xml.types.tokenType gettokenAt(int index) throws Exception
	{
		return new jp.go.cydetia.ssml.xml.types.tokenType(getDomChildAt(1,null,"token",index));
	}
	public jp.go.cydetia.ssml.xml.types.tokenType gettoken() throws Exception
	{
		return gettokenAt(0);
	}
	public void removetokenAt(int index)
	{
		removeDomChildAt(1,null,"token",index);
	}
	public void removetoken()
	{
	  while (hastoken()) removetokenAt(0);
	}
	public void addtoken(jp.go.cydetia.ssml.xml.types.tokenType value)
	{
		appendDomElement(null,"token",value);
	}
	public void inserttokenAt(jp.go.cydetia.ssml.xml.types.tokenType value, int index)
	{
		insertDomElementAt(null,"token",index,value);
	}
	public void replacetokenAt(jp.go.cydetia.ssml.xml.types.tokenType value, int index)
	{
		replaceDomElementAt(null,"token",index,value);
	}

	// w Accessor Methods
	public int getwMinCount() { return 1; }
	public int getwMaxCount() { return 1; }
	public int getwCount() { return getDomChildCount(1,null,"w"); }
	public boolean hasw() { return hasDomChild(1,null,"w"); }
	public jp.go.cydetia.ssml.xml.types.tokenType getwAt(int index) throws Exception
	{
		return new jp.go.cydetia.ssml.xml.types.tokenType(getDomChildAt(1,null,"w",index));
	}
	public jp.go.cydetia.ssml.xml.types.tokenType getw() throws Exception
	{
		return getwAt(0);
	}
	public void removewAt(int index)
	{
		removeDomChildAt(1,null,"w",index);
	}
	public void removew()
	{
	  while (hasw()) removewAt(0);
	}
	public void addw(jp.go.cydetia.ssml.xml.types.tokenType value)
	{
		appendDomElement(null,"w",value);
	}
	public void insertwAt(jp.go.cydetia.ssml.xml.types.tokenType value, int index)
	{
		insertDomElementAt(null,"w",index,value);
	}
	/**
	 * Any tokenType fits here, including one read from the token group, since both groups share
	 * the wrapper type.
	 */
	public void replacewAt(jp.go.cydetia.ssml.xml.types.tokenType value, int index)
	{
		replaceDomElementAt(null,"w",index,value);
	}

}
