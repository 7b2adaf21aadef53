/*
 * Wraps a DOM element describing a language with three text children: a required ID, an optional
 * Dialect and a required Fluency read as SchemaInt. Each child gets limits, count, presence, typed
 * get, and remove, add, insert and replace accessors built on the inherited Node DOM helpers.
 * adjustPrefix walks the three names in that order, passing false for each and recursing into none
 * of them.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaInt;
import jp.go.cydetia.mcml.xml.altova.types.SchemaString;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class LanguageType extends Node {
	public LanguageType()
	{
	}
	
	/**
	 * Copy constructor passes the other wrapper to Node, which decides how the underlying node is
	 * held.
	 */
	public LanguageType(LanguageType node)
	{
		super(node);
	}
	
	public LanguageType(org.w3c.dom.Node node)
	{
		super(node);
	}
	
	public LanguageType(Document doc)
	{
		super(doc);
	}
	
	/**
	 * Adjusts every ID, Dialect and Fluency child in turn; each count is read before its loop, and
	 * no child type is wrapped and recursed into since all three are text values.
	 */
	public void adjustPrefix()
	{
		int count, i;
		org.w3c.dom.Node tmpNode;
		
		count = getDomChildCount(0, null, "ID");
		for(i=0; i<count; i++)
		{
			tmpNode = getDomChildAt(0, null, "ID", i);
			internalAdjustPrefix(tmpNode, false);
		}
		
		count = getDomChildCount(0, null, "Dialect");
		for(i=0; i<count; i++)
		{
			tmpNode = getDomChildAt(0, null, "Dialect", i);
			internalAdjustPrefix(tmpNode, false);
		}
		
		count = getDomChildCount(0, null, "Fluency");
		for(i=0; i<count; i++)
		{
			tmpNode = getDomChildAt(0, null, "Fluency", i);
			internalAdjustPrefix(tmpNode, false);
		}
		
	}
	
	/**
	 * ID must appear exactly once (1..1), but nothing here enforces it when adding or removing.
	 */
	public int getIDMinCount()
	{
		return 1;
	}
	
	public int getIDMaxCount()
	{
		return 1;
	}
	
	public int getIDCount()
	{
		return getDomChildCount(0, null, "ID");
	}
	
	public boolean hasID()
	{
		return hasDomChild(0, null, "ID");
	}
	
	public SchemaString getIDAt(int index) throws Exception
	{
		return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "ID", index)));
	}
	
	public SchemaString getID() throws Exception
	{
		return getIDAt(0);
	}
	
	public void removeIDAt(int index)
	{
		removeDomChildAt(0, null, "ID", index);
	}
	
	public void removeID()
	{
		// Takes index 0 repeatedly because each removal shifts the remaining ID children down;
		// ends once hasID is false.
		while( hasID() )
			removeIDAt(0);
	}
	
	/**
	 * Appends without checking the maximum, so a second call leaves two ID elements.
	 */
	public void addID(SchemaString value)
	{
		appendDomChild(0, null, "ID", value.toString());
	}
	
	public void addID(String value) throws Exception
	{
		addID(new SchemaString(value));
	}
	
	public void insertIDAt(SchemaString value, int index)
	{
		insertDomChildAt(0, null, "ID", index, value.toString());
	}
	
	public void insertIDAt(String value, int index) throws Exception
	{
		insertIDAt(new SchemaString(value), index);
	}
	
	public void replaceIDAt(SchemaString value, int index)
	{
		replaceDomChildAt(0, null, "ID", index, value.toString());
	}
	
	public void replaceIDAt(String value, int index) throws Exception
	{
		replaceIDAt(new SchemaString(value), index);
	}
	
	/**
	 * Dialect is the only optional child here (0..1).
	 */
	public int getDialectMinCount()
	{
		return 0;
	}
	
	public int getDialectMaxCount()
	{
		return 1;
	}
	
	public int getDialectCount()
	{
		return getDomChildCount(0, null, "Dialect");
	}
	
	public boolean hasDialect()
	{
		return hasDomChild(0, null, "Dialect");
	}
	
	public SchemaString getDialectAt(int index) throws Exception
	{
		return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "Dialect", index)));
	}
	
	public SchemaString getDialect() throws Exception
	{
		return getDialectAt(0);
	}
	
	public void removeDialectAt(int index)
	{
		removeDomChildAt(0, null, "Dialect", index);
	}
	
	public void removeDialect()
	{
		while( hasDialect() )
			removeDialectAt(0);
	}
	
	public void addDialect(SchemaString value)
	{
		appendDomChild(0, null, "Dialect", value.toString());
	}
	
	public void addDialect(String value) throws Exception
	{
		addDialect(new SchemaString(value));
	}
	
	public void insertDialectAt(SchemaString value, int index)
	{
		insertDomChildAt(0, null, "Dialect", index, value.toString());
	}
	
	public void insertDialectAt(String value, int index) throws Exception
	{
		insertDialectAt(new SchemaString(value), index);
	}
	
	public void replaceDialectAt(SchemaString value, int index)
	{
		replaceDomChildAt(0, null, "Dialect", index, value.toString());
	}
	
	public void replaceDialectAt(String value, int index) throws Exception
	{
		replaceDialectAt(new SchemaString(value), index);
	}
	
	/**
	 * Fluency is required (1..1) like ID, yet removeFluency can still delete it, since limits are
	 * only reported.
	 */
	public int getFluencyMinCount()
	{
		return 1;
	}
	
	public int getFluencyMaxCount()
	{
		return 1;
	}
	
	public int getFluencyCount()
	{
		return getDomChildCount(0, null, "Fluency");
	}
	
	public boolean hasFluency()
	{
		return hasDomChild(0, null, "Fluency");
	}
	
	public SchemaInt getFluencyAt(int index) throws Exception
	{
		// Converts the element text through SchemaInt; if that constructor rejects the text, its
		// exception propagates as the declared Exception.
		return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "Fluency", index)));
	}
	
	public SchemaInt getFluency() throws Exception
	{
		return getFluencyAt(0);
	}
	
	public void removeFluencyAt(int index)
	{
		removeDomChildAt(0, null, "Fluency", index);
	}
	
	public void removeFluency()
	{
		while( hasFluency() )
			removeFluencyAt(0);
	}
	
	public void addFluency(SchemaInt value)
	{
		appendDomChild(0, null, "Fluency", value.toString());
	}
	
	/**
	 * Parses the string into a SchemaInt first, so the stored text is SchemaInt's toString form.
	 */
	public void addFluency(String value) throws Exception
	{
		addFluency(new SchemaInt(value));
	}
	
	public void insertFluencyAt(SchemaInt value, int index)
	{
		insertDomChildAt(0, null, "Fluency", index, value.toString());
	}
	
	public void insertFluencyAt(String value, int index) throws Exception
	{
		insertFluencyAt(new SchemaInt(value), index);
	}
	
	/**
	 * Overwrites the index-th Fluency child with the value's string form instead of adding an
	 * element.
	 */
	public void replaceFluencyAt(SchemaInt value, int index)
	{
		replaceDomChildAt(0, null, "Fluency", index, value.toString());
	}
	
	public void replaceFluencyAt(String value, int index) throws Exception
	{
		replaceFluencyAt(new SchemaInt(value), index);
	}
	
}
