/*
 * Wraps a DOM element as a typed voice node. The text-valued children languages, name, gender and
 * f0-mean are read and written as strings converted through schema value types. The element
 * children p, s, say-as, break, token and w are returned as wrapper objects built over the DOM
 * node that was found. Every accessor hands the XML element name to the Node base class, with a
 * flag of 0 for the text-valued children and 1 for the element children. adjustPrefix walks all of
 * these children, fixing each prefix and recursing into the element children through their
 * wrappers.
 */
package jp.go.cydetia.ssml.xml.types;

import jp.go.cydetia.ssml.xml.altova.types.SchemaFloat;
import jp.go.cydetia.ssml.xml.altova.types.SchemaNMToken;
import jp.go.cydetia.ssml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class voice extends Node
{
/**
 * Creates a wrapper without passing a node; the other constructors pass another voice, a DOM node
 * or a document to the base class.
 */
public voice()
{
}

public voice(voice node)
{
	super(node);
}

public voice(org.w3c.dom.Node node)
{
	super(node);
}

public voice(Document doc)
{
	super(doc);
}


/**
 * Text-valued children are handled first, with false passed to internalAdjustPrefix. Element
 * children follow with true, and each one then runs its own adjustPrefix, so prefixes are fixed
 * through the whole subtree.
 */
@Override
public void adjustPrefix()
{
	// The count is taken once before the loop; this is sound only because internalAdjustPrefix
	// does not add or remove children here.
	int count = getDomChildCount(0, null, "languages");
	for(int i=0; i < count; i++)
	{
		org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "languages", i);
		internalAdjustPrefix(tmpNode, false);
	}

	count = getDomChildCount(0, null, "name");
	for(int i=0; i < count; i++)
	{
		org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "name", i);
		internalAdjustPrefix(tmpNode, false);
	}

	count = getDomChildCount(0, null, "gender");
	for(int i=0; i < count; i++)
	{
		org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "gender", i);
		internalAdjustPrefix(tmpNode, false);
	}

	count = getDomChildCount(0, null, "f0-mean");
	for(int i=0; i < count; i++)
	{
		org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "f0-mean", i);
		internalAdjustPrefix(tmpNode, false);
	}

	{
	int count2 = getDomChildCount(1, null, "p");
	for(int i2=0; i2 < count2; i2++)
	{
		org.w3c.dom.Node tmpNode2 = getDomChildAt(1, null, "p", i2);
		internalAdjustPrefix(tmpNode2, true);

		// Recursing through the paragraph wrapper reaches that element's descendants; without this
		// call only this level would be adjusted.
		new paragraph(tmpNode2).adjustPrefix();
	}
	}

	{
	int count2 = getDomChildCount(1, null, "s");
	for(int i2=0; i2 < count2; i2++)
	{
		org.w3c.dom.Node tmpNode2 = getDomChildAt(1, null, "s", i2);
		internalAdjustPrefix(tmpNode2, true);

		new sentence(tmpNode2).adjustPrefix();
	}
	}

	{
	int count2 = getDomChildCount(1, null, "say-as");
	for(int i2=0; i2 < count2; i2++)
	{
		org.w3c.dom.Node tmpNode2 = getDomChildAt(1, null, "say-as", i2);
		internalAdjustPrefix(tmpNode2, true);

		new say_as(tmpNode2).adjustPrefix();
	}
	}

	{
	int count2 = getDomChildCount(1, null, "break");
	for(int i2=0; i2 < count2; i2++)
	{
		org.w3c.dom.Node tmpNode2 = getDomChildAt(1, null, "break", i2);
		internalAdjustPrefix(tmpNode2, true);

		new break2(tmpNode2).adjustPrefix();
	}
	}

	{
	int count2 = getDomChildCount(1, null, "token");
	for(int i2=0; i2 < count2; i2++)
	{
		org.w3c.dom.Node tmpNode2 = getDomChildAt(1, null, "token", i2);
		internalAdjustPrefix(tmpNode2, true);

		// Both token and w children are wrapped as tokenType, so they share one adjustment
		// routine.
		new tokenType(tmpNode2).adjustPrefix();
	}
	}

	{
	int count2 = getDomChildCount(1, null, "w");
	for(int i2=0; i2 < count2; i2++)
	{
		org.w3c.dom.Node tmpNode2 = getDomChildAt(1, null, "w", i2);
		internalAdjustPrefix(tmpNode2, true);

		new tokenType(tmpNode2).adjustPrefix();
	}
	}


}
/**
 * Fixed schema bounds of exactly one languages child; the add and insert methods below never
 * consult them.
 */
public int getlanguagesMinCount()
{
	return 1;
}

public int getlanguagesMaxCount()
{
	return 1;
}

public int getlanguagesCount()
{
	return getDomChildCount(0, null, "languages");
}

public boolean haslanguages()
{
	return hasDomChild(0, null, "languages");
}

/**
 * Reads the text of the index-th languages child and parses it as an NMTOKEN value; a parse
 * failure surfaces as the declared Exception.
 */
public SchemaNMToken getlanguagesAt(int index) throws Exception
{
	return new SchemaNMToken(getDomNodeValue(getDomChildAt(0, null, "languages", index)));
}

/**
 * Shorthand for the first occurrence, index 0.
 */
public SchemaNMToken getlanguages() throws Exception
{
	return getlanguagesAt(0);
}

public void removelanguagesAt(int index)
{
	removeDomChildAt(0, null, "languages", index);
}

public void removelanguages()
{
	// Always removes index 0 until none is left, so removals never skip a shifted child; three
	// children go 3, 2, 1, 0.
	while (haslanguages())
		removelanguagesAt(0);
}

/**
 * Appends a new languages child whose text is value.toString().
 */
public void addlanguages(SchemaNMToken value)
{
	appendDomChild(0, null, "languages", value.toString());
}

/**
 * The String is converted first, so any exception from SchemaNMToken is thrown before the DOM is
 * changed.
 */
public void addlanguages(String value) throws Exception
{
	addlanguages(new SchemaNMToken(value));
}

/**
 * Places the new child at position index among the languages children.
 */
public void insertlanguagesAt(SchemaNMToken value, int index)
{
	insertDomChildAt(0, null, "languages", index, value.toString());
}

public void insertlanguagesAt(String value, int index) throws Exception
{
	insertlanguagesAt(new SchemaNMToken(value), index);
}

/**
 * Overwrites the text of the existing index-th languages child instead of adding one.
 */
public void replacelanguagesAt(SchemaNMToken value, int index)
{
	replaceDomChildAt(0, null, "languages", index, value.toString());
}

public void replacelanguagesAt(String value, int index) throws Exception
{
	replacelanguagesAt(new SchemaNMToken(value), index);
}



/**
 * Name is optional, with at most one occurrence.
 */
public int getnameMinCount()
{
	return 0;
}

public int getnameMaxCount()
{
	return 1;
}

public int getnameCount()
{
	return getDomChildCount(0, null, "name");
}

public boolean hasname()
{
	return hasDomChild(0, null, "name");
}

/**
 * The text is wrapped as name_datatype, whose constructor decides what it accepts.
 */
public name_datatype getnameAt(int index) throws Exception
{
	return new name_datatype(getDomNodeValue(getDomChildAt(0, null, "name", index)));
}

public name_datatype getname() throws Exception
{
	return getnameAt(0);
}

public void removenameAt(int index)
{
	removeDomChildAt(0, null, "name", index);
}

public void removename()
{
	while (hasname())
		removenameAt(0);
}

public void addname(name_datatype value)
{
	appendDomChild(0, null, "name", value.toString());
}

public void addname(String value) throws Exception
{
	addname(new name_datatype(value));
}

public void insertnameAt(name_datatype value, int index)
{
	insertDomChildAt(0, null, "name", index, value.toString());
}

public void insertnameAt(String value, int index) throws Exception
{
	insertnameAt(new name_datatype(value), index);
}

public void replacenameAt(name_datatype value, int index)
{
	replaceDomChildAt(0, null, "name", index, value.toString());
}

public void replacenameAt(String value, int index) throws Exception
{
	replacenameAt(new name_datatype(value), index);
}



/**
 * Gender is optional, with at most one occurrence.
 */
public int getgenderMinCount()
{
	return 0;
}

public int getgenderMaxCount()
{
	return 1;
}

public int getgenderCount()
{
	return getDomChildCount(0, null, "gender");
}

public boolean hasgender()
{
	return hasDomChild(0, null, "gender");
}

/**
 * The child's text is converted through gender_datatype.
 */
public gender_datatype getgenderAt(int index) throws Exception
{
	return new gender_datatype(getDomNodeValue(getDomChildAt(0, null, "gender", index)));
}

public gender_datatype getgender() throws Exception
{
	return getgenderAt(0);
}

public void removegenderAt(int index)
{
	removeDomChildAt(0, null, "gender", index);
}

public void removegender()
{
	while (hasgender())
		removegenderAt(0);
}

public void addgender(gender_datatype value)
{
	appendDomChild(0, null, "gender", value.toString());
}

public void addgender(String value) throws Exception
{
	addgender(new gender_datatype(value));
}

public void insertgenderAt(gender_datatype value, int index)
{
	insertDomChildAt(0, null, "gender", index, value.toString());
}

public void insertgenderAt(String value, int index) throws Exception
{
	insertgenderAt(new gender_datatype(value), index);
}

public void replacegenderAt(gender_datatype value, int index)
{
	replaceDomChildAt(0, null, "gender", index, value.toString());
}

public void replacegenderAt(String value, int index) throws Exception
{
	replacegenderAt(new gender_datatype(value), index);
}



/**
 * The element is f0-mean; the Java names use f0_mean because a hyphen cannot appear in an
 * identifier.
 */
public int getf0_meanMinCount()
{
	return 0;
}

public int getf0_meanMaxCount()
{
	return 1;
}

public int getf0_meanCount()
{
	return getDomChildCount(0, null, "f0-mean");
}

public boolean hasf0_mean()
{
	return hasDomChild(0, null, "f0-mean");
}

/**
 * The text of the index-th f0-mean child is parsed as a SchemaFloat.
 */
public SchemaFloat getf0_meanAt(int index) throws Exception
{
	return new SchemaFloat(getDomNodeValue(getDomChildAt(0, null, "f0-mean", index)));
}

public SchemaFloat getf0_mean() throws Exception
{
	return getf0_meanAt(0);
}

public void removef0_meanAt(int index)
{
	removeDomChildAt(0, null, "f0-mean", index);
}

public void removef0_mean()
{
	while (hasf0_mean())
		removef0_meanAt(0);
}

public void addf0_mean(SchemaFloat value)
{
	appendDomChild(0, null, "f0-mean", value.toString());
}

/**
 * Conversion happens before appendDomChild, so a value that fails to parse adds nothing.
 */
public void addf0_mean(String value) throws Exception
{
	addf0_mean(new SchemaFloat(value));
}

public void insertf0_meanAt(SchemaFloat value, int index)
{
	insertDomChildAt(0, null, "f0-mean", index, value.toString());
}

public void insertf0_meanAt(String value, int index) throws Exception
{
	insertf0_meanAt(new SchemaFloat(value), index);
}

public void replacef0_meanAt(SchemaFloat value, int index)
{
	replaceDomChildAt(0, null, "f0-mean", index, value.toString());
}

public void replacef0_meanAt(String value, int index) throws Exception
{
	replacef0_meanAt(new SchemaFloat(value), index);
}



/**
 * Fixed bounds for p of one and one.
 */
public int getpMinCount()
{
	return 1;
}

public int getpMaxCount()
{
	return 1;
}

public int getpCount()
{
	return getDomChildCount(1, null, "p");
}

public boolean hasp()
{
	return hasDomChild(1, null, "p");
}

/**
 * Returns an element wrapper rather than parsed text, so edits made through it act on that child
 * node.
 */
public paragraph getpAt(int index) throws Exception
{
	return new paragraph(getDomChildAt(1, null, "p", index));
}

public paragraph getp() throws Exception
{
	return getpAt(0);
}

public void removepAt(int index)
{
	removeDomChildAt(1, null, "p", index);
}

public void removep()
{
	while (hasp())
		removepAt(0);
}

/**
 * Element children go through appendDomElement with the wrapper itself instead of a string and
 * carry no 0 or 1 flag.
 */
public void addp(paragraph value)
{
	appendDomElement(null, "p", value);
}

public void insertpAt(paragraph value, int index)
{
	insertDomElementAt(null, "p", index, value);
}

public void replacepAt(paragraph value, int index)
{
	// Replaces the index-th p element with the element held by value.
	replaceDomElementAt(null, "p", index, value);
}


public int getsMinCount()
{
	return 1;
}

public int getsMaxCount()
{
	return 1;
}

public int getsCount()
{
	return getDomChildCount(1, null, "s");
}

public boolean hass()
{
	return hasDomChild(1, null, "s");
}

/**
 * Wraps the index-th s child as a sentence.
 */
public sentence getsAt(int index) throws Exception
{
	return new sentence(getDomChildAt(1, null, "s", index));
}

public sentence gets() throws Exception
{
	return getsAt(0);
}

public void removesAt(int index)
{
	removeDomChildAt(1, null, "s", index);
}

public void removes()
{
	while (hass())
		removesAt(0);
}

public void adds(sentence value)
{
	appendDomElement(null, "s", value);
}

public void insertsAt(sentence value, int index)
{
	insertDomElementAt(null, "s", index, value);
}

public void replacesAt(sentence value, int index)
{
	replaceDomElementAt(null, "s", index, value);
}


/**
 * Accessors named say_as map to the element say-as, since a hyphen cannot appear in a Java name.
 */
public int getsay_asMinCount()
{
	return 1;
}

public int getsay_asMaxCount()
{
	return 1;
}

public int getsay_asCount()
{
	return getDomChildCount(1, null, "say-as");
}

public boolean hassay_as()
{
	return hasDomChild(1, null, "say-as");
}

/**
 * Wraps the index-th say-as child in the say_as class.
 */
public say_as getsay_asAt(int index) throws Exception
{
	return new say_as(getDomChildAt(1, null, "say-as", index));
}

public say_as getsay_as() throws Exception
{
	return getsay_asAt(0);
}

public void removesay_asAt(int index)
{
	removeDomChildAt(1, null, "say-as", index);
}

public void removesay_as()
{
	while (hassay_as())
		removesay_asAt(0);
}

public void addsay_as(say_as value)
{
	appendDomElement(null, "say-as", value);
}

public void insertsay_asAt(say_as value, int index)
{
	insertDomElementAt(null, "say-as", index, value);
}

public void replacesay_asAt(say_as value, int index)
{
	replaceDomElementAt(null, "say-as", index, value);
}


/**
 * Accessors named break2 map to the element break, because break is a Java keyword.
 */
public int getbreak2MinCount()
{
	return 1;
}

public int getbreak2MaxCount()
{
	return 1;
}

public int getbreak2Count()
{
	return getDomChildCount(1, null, "break");
}

public boolean hasbreak2()
{
	return hasDomChild(1, null, "break");
}

/**
 * Returns a break2 wrapper over the found break element.
 */
public break2 getbreak2At(int index) throws Exception
{
	return new break2(getDomChildAt(1, null, "break", index));
}

public break2 getbreak2() throws Exception
{
	return getbreak2At(0);
}

public void removebreak2At(int index)
{
	removeDomChildAt(1, null, "break", index);
}

public void removebreak2()
{
	while (hasbreak2())
		removebreak2At(0);
}

public void addbreak2(break2 value)
{
	appendDomElement(null, "break", value);
}

public void insertbreak2At(break2 value, int index)
{
	insertDomElementAt(null, "break", index, value);
}

public void replacebreak2At(break2 value, int index)
{
	replaceDomElementAt(null, "break", index, value);
}


/**
 * Fixed bounds for token of one and one.
 */
public int gettokenMinCount()
{
	return 1;
}

public int gettokenMaxCount()
{
	return 1;
}

public int gettokenCount()
{
	return getDomChildCount(1, null, "token");
}

public boolean hastoken()
{
	return hasDomChild(1, null, "token");
}

/**
 * Wraps the index-th token child as tokenType.
 */
public tokenType gettokenAt(int index) throws Exception
{
	return new tokenType(getDomChildAt(1, null, "token", index));
}

public tokenType gettoken() throws Exception
{
	return gettokenAt(0);
}

public void removetokenAt(int index)
{
	removeDomChildAt(1, null, "token", index);
}

public void removetoken()
{
	while (hastoken())
		removetokenAt(0);
}

public void addtoken(tokenType value)
{
	appendDomElement(null, "token", value);
}

public void inserttokenAt(tokenType value, int index)
{
	insertDomElementAt(null, "token", index, value);
}

public void replacetokenAt(tokenType value, int index)
{
	replaceDomElementAt(null, "token", index, value);
}


/**
 * Fixed bounds for w of one and one.
 */
public int getwMinCount()
{
	return 1;
}

public int getwMaxCount()
{
	return 1;
}

public int getwCount()
{
	return getDomChildCount(1, null, "w");
}

public boolean hasw()
{
	return hasDomChild(1, null, "w");
}

/**
 * w elements use the same tokenType wrapper as token elements.
 */
public tokenType getwAt(int index) throws Exception
{
	return new tokenType(getDomChildAt(1, null, "w", index));
}

public tokenType getw() throws Exception
{
	return getwAt(0);
}

public void removewAt(int index)
{
	removeDomChildAt(1, null, "w", index);
}

public void removew()
{
	while (hasw())
		removewAt(0);
}

/**
 * Appends value's element under the name w.
 */
public void addw(tokenType value)
{
	appendDomElement(null, "w", value);
}

public void insertwAt(tokenType value, int index)
{
	insertDomElementAt(null, "w", index, value);
}

public void replacewAt(tokenType value, int index)
{
	replaceDomElementAt(null, "w", index, value);
}

}
