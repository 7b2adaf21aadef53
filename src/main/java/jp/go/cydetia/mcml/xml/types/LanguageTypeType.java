/*
 * Wraps a DOM element holding a language identifier with two text children, a required ID and an
 * optional Dialect, both read as SchemaString. Each child gets limits, count, presence, get, and
 * remove, add, insert and replace accessors built on the inherited Node DOM helpers, and
 * adjustPrefix walks ID then Dialect without recursing further.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaString;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class LanguageTypeType extends Node {
	public LanguageTypeType()
	{
	}
	
	public LanguageTypeType(LanguageTypeType node)
	{
		super(node);
	}
	
	public LanguageTypeType(org.w3c.dom.Node node)
	{
		super(node);
	}
	
	public LanguageTypeType(Document doc)
	{
		super(doc);
	}
	
	/**
	 * Adjusts each ID child and then each Dialect child, passing false for both since neither is
	 * wrapped as a complex type.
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
		
	}
	
	/**
	 * ID is required exactly once (1..1); the limit is reported only, not enforced by the add or
	 * remove methods.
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
		// Repeatedly removes index 0, since each removal shifts later ID children down, until
		// hasID reports none.
		while( hasID() )
			removeIDAt(0);
	}
	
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
	 * Dialect may be absent (0..1), so callers should check hasDialect before getDialect.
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
	
	/**
	 * Appends after any existing Dialect without checking getDialectMaxCount.
	 */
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
	
	/**
	 * Overwrites the index-th Dialect child's content with the value's string form.
	 */
	public void replaceDialectAt(SchemaString value, int index)
	{
		replaceDomChildAt(0, null, "Dialect", index, value.toString());
	}
	
	public void replaceDialectAt(String value, int index) throws Exception
	{
		replaceDialectAt(new SchemaString(value), index);
	}
	
}
