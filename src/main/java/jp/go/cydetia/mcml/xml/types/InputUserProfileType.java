/*
 * Wraps a DOM element holding a user profile and reads and writes its child elements ID, Age,
 * Gender, Email, Password, AccessCode and InputModality through the inherited Node helpers. Each
 * child name gets the same family of accessors: min and max constants, count and presence checks,
 * typed getters, and remove, add, insert and replace methods built on getDomChildCount,
 * getDomChildAt, appendDomChild and related calls. Text children are wrapped as SchemaString, or
 * as SchemaInt for Age. InputModality is handed out as an InputModalityType built from its DOM
 * node, and adjustPrefix walks the children in order and descends into InputModality.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaInt;
import jp.go.cydetia.mcml.xml.altova.types.SchemaString;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class InputUserProfileType extends Node {
	/**
	 * No-argument constructor relies on Node's implicit default constructor, so no DOM node or
	 * document is passed here.
	 */
	public InputUserProfileType()
	{
	}
	
	/**
	 * Copy constructor hands the other wrapper to Node; whether the underlying DOM node is shared
	 * or copied is decided there.
	 */
	public InputUserProfileType(InputUserProfileType node)
	{
		super(node);
	}
	
	/**
	 * Wraps an existing DOM node, typically one found by a parent's getDomChildAt.
	 */
	public InputUserProfileType(org.w3c.dom.Node node)
	{
		super(node);
	}
	
	public InputUserProfileType(Document doc)
	{
		super(doc);
	}
	
	/**
	 * Runs internalAdjustPrefix over every child of each known name, in element order; the six
	 * text children pass false, while InputModality passes true and then recurses through a fresh
	 * InputModalityType so its own children are adjusted too.
	 */
	public void adjustPrefix()
	{
		int count, i;
		org.w3c.dom.Node tmpNode;
		
		// The count is taken once before the loop, so the loop bound is the number of ID children
		// present at that moment.
		count = getDomChildCount(0, null, "ID");
		for(i=0; i<count; i++)
		{
			tmpNode = getDomChildAt(0, null, "ID", i);
			internalAdjustPrefix(tmpNode, false);
		}
		
		count = getDomChildCount(0, null, "Age");
		for(i=0; i<count; i++)
		{
			tmpNode = getDomChildAt(0, null, "Age", i);
			internalAdjustPrefix(tmpNode, false);
		}
		
		count = getDomChildCount(0, null, "Gender");
		for(i=0; i<count; i++)
		{
			tmpNode = getDomChildAt(0, null, "Gender", i);
			internalAdjustPrefix(tmpNode, false);
		}
		
		count = getDomChildCount(0, null, "Email");
		for(i=0; i<count; i++)
		{
			tmpNode = getDomChildAt(0, null, "Email", i);
			internalAdjustPrefix(tmpNode, false);
		}
		
		count = getDomChildCount(0, null, "Password");
		for(i=0; i<count; i++)
		{
			tmpNode = getDomChildAt(0, null, "Password", i);
			internalAdjustPrefix(tmpNode, false);
		}
		
		count = getDomChildCount(0, null, "AccessCode");
		for(i=0; i<count; i++)
		{
			tmpNode = getDomChildAt(0, null, "AccessCode", i);
			internalAdjustPrefix(tmpNode, false);
		}
		
		// InputModality is looked up with 1 as the first argument where the text children use 0,
		// matching the count, get and remove accessors for that element further down.
		count = getDomChildCount(1, null, "InputModality");
		for(i=0; i<count; i++)
		{
			tmpNode = getDomChildAt(1, null, "InputModality", i);
			internalAdjustPrefix(tmpNode, true);
			// Wrapping tmpNode lets InputModalityType's own adjustPrefix reach the grandchildren;
			// without this call only the InputModality element itself would be adjusted.
			new InputModalityType(tmpNode).adjustPrefix();
		}
		
	}
	
	/**
	 * ID is the one child here with a minimum of 1; these limits are only reported, and nothing in
	 * this class checks them before adding or removing.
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
	
	/**
	 * Reads the text of the index-th ID child via getDomNodeValue and wraps it; any exception from
	 * the lookup or the SchemaString constructor propagates as the declared Exception.
	 */
	public SchemaString getIDAt(int index) throws Exception
	{
		return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "ID", index)));
	}
	
	/**
	 * Shorthand for the first ID child, the only one the maximum of 1 allows.
	 */
	public SchemaString getID() throws Exception
	{
		return getIDAt(0);
	}
	
	public void removeIDAt(int index)
	{
		removeDomChildAt(0, null, "ID", index);
	}
	
	/**
	 * Removes every ID child by always taking index 0, since each removal shifts the rest down;
	 * with no ID present the loop body never runs.
	 */
	public void removeID()
	{
		while( hasID() )
			removeIDAt(0);
	}
	
	/**
	 * Appends after any existing ID child without consulting getIDMaxCount, so two calls leave two
	 * ID elements.
	 */
	public void addID(SchemaString value)
	{
		appendDomChild(0, null, "ID", value.toString());
	}
	
	/**
	 * String overload routes the text through SchemaString first and stores that wrapper's
	 * toString form.
	 */
	public void addID(String value) throws Exception
	{
		addID(new SchemaString(value));
	}
	
	/**
	 * index counts only ID children and is passed straight to insertDomChildAt.
	 */
	public void insertIDAt(SchemaString value, int index)
	{
		insertDomChildAt(0, null, "ID", index, value.toString());
	}
	
	public void insertIDAt(String value, int index) throws Exception
	{
		insertIDAt(new SchemaString(value), index);
	}
	
	/**
	 * Overwrites the index-th ID child's content with the value's string form rather than adding a
	 * new element.
	 */
	public void replaceIDAt(SchemaString value, int index)
	{
		replaceDomChildAt(0, null, "ID", index, value.toString());
	}
	
	public void replaceIDAt(String value, int index) throws Exception
	{
		replaceIDAt(new SchemaString(value), index);
	}
	
	/**
	 * Age is optional (0..1) and is the only child here typed as SchemaInt; the other text
	 * children use SchemaString.
	 */
	public int getAgeMinCount()
	{
		return 0;
	}
	
	public int getAgeMaxCount()
	{
		return 1;
	}
	
	public int getAgeCount()
	{
		return getDomChildCount(0, null, "Age");
	}
	
	public boolean hasAge()
	{
		return hasDomChild(0, null, "Age");
	}
	
	public SchemaInt getAgeAt(int index) throws Exception
	{
		// The element text goes through SchemaInt, so if that constructor rejects the text its
		// exception reaches the caller.
		return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "Age", index)));
	}
	
	public SchemaInt getAge() throws Exception
	{
		return getAgeAt(0);
	}
	
	public void removeAgeAt(int index)
	{
		removeDomChildAt(0, null, "Age", index);
	}
	
	public void removeAge()
	{
		while( hasAge() )
			removeAgeAt(0);
	}
	
	public void addAge(SchemaInt value)
	{
		appendDomChild(0, null, "Age", value.toString());
	}
	
	/**
	 * Builds a SchemaInt from the string before storing, so what is written is SchemaInt's
	 * toString form, not necessarily the exact input text.
	 */
	public void addAge(String value) throws Exception
	{
		addAge(new SchemaInt(value));
	}
	
	public void insertAgeAt(SchemaInt value, int index)
	{
		insertDomChildAt(0, null, "Age", index, value.toString());
	}
	
	public void insertAgeAt(String value, int index) throws Exception
	{
		insertAgeAt(new SchemaInt(value), index);
	}
	
	public void replaceAgeAt(SchemaInt value, int index)
	{
		replaceDomChildAt(0, null, "Age", index, value.toString());
	}
	
	public void replaceAgeAt(String value, int index) throws Exception
	{
		replaceAgeAt(new SchemaInt(value), index);
	}
	
	/**
	 * Gender, Email, Password and AccessCode below all follow the same optional 0..1 text pattern
	 * as Age, but with SchemaString values.
	 */
	public int getGenderMinCount()
	{
		return 0;
	}
	
	public int getGenderMaxCount()
	{
		return 1;
	}
	
	public int getGenderCount()
	{
		return getDomChildCount(0, null, "Gender");
	}
	
	public boolean hasGender()
	{
		return hasDomChild(0, null, "Gender");
	}
	
	public SchemaString getGenderAt(int index) throws Exception
	{
		return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "Gender", index)));
	}
	
	public SchemaString getGender() throws Exception
	{
		return getGenderAt(0);
	}
	
	public void removeGenderAt(int index)
	{
		removeDomChildAt(0, null, "Gender", index);
	}
	
	/**
	 * Same index-0 removal loop as removeID, clearing every Gender child.
	 */
	public void removeGender()
	{
		while( hasGender() )
			removeGenderAt(0);
	}
	
	public void addGender(SchemaString value)
	{
		appendDomChild(0, null, "Gender", value.toString());
	}
	
	public void addGender(String value) throws Exception
	{
		addGender(new SchemaString(value));
	}
	
	public void insertGenderAt(SchemaString value, int index)
	{
		insertDomChildAt(0, null, "Gender", index, value.toString());
	}
	
	public void insertGenderAt(String value, int index) throws Exception
	{
		insertGenderAt(new SchemaString(value), index);
	}
	
	public void replaceGenderAt(SchemaString value, int index)
	{
		replaceDomChildAt(0, null, "Gender", index, value.toString());
	}
	
	public void replaceGenderAt(String value, int index) throws Exception
	{
		replaceGenderAt(new SchemaString(value), index);
	}
	
	public int getEmailMinCount()
	{
		return 0;
	}
	
	public int getEmailMaxCount()
	{
		return 1;
	}
	
	public int getEmailCount()
	{
		return getDomChildCount(0, null, "Email");
	}
	
	public boolean hasEmail()
	{
		return hasDomChild(0, null, "Email");
	}
	
	public SchemaString getEmailAt(int index) throws Exception
	{
		return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "Email", index)));
	}
	
	public SchemaString getEmail() throws Exception
	{
		return getEmailAt(0);
	}
	
	public void removeEmailAt(int index)
	{
		removeDomChildAt(0, null, "Email", index);
	}
	
	public void removeEmail()
	{
		while( hasEmail() )
			removeEmailAt(0);
	}
	
	public void addEmail(SchemaString value)
	{
		appendDomChild(0, null, "Email", value.toString());
	}
	
	public void addEmail(String value) throws Exception
	{
		addEmail(new SchemaString(value));
	}
	
	public void insertEmailAt(SchemaString value, int index)
	{
		insertDomChildAt(0, null, "Email", index, value.toString());
	}
	
	public void insertEmailAt(String value, int index) throws Exception
	{
		insertEmailAt(new SchemaString(value), index);
	}
	
	public void replaceEmailAt(SchemaString value, int index)
	{
		replaceDomChildAt(0, null, "Email", index, value.toString());
	}
	
	public void replaceEmailAt(String value, int index) throws Exception
	{
		replaceEmailAt(new SchemaString(value), index);
	}
	
	public int getPasswordMinCount()
	{
		return 0;
	}
	
	public int getPasswordMaxCount()
	{
		return 1;
	}
	
	public int getPasswordCount()
	{
		return getDomChildCount(0, null, "Password");
	}
	
	public boolean hasPassword()
	{
		return hasDomChild(0, null, "Password");
	}
	
	public SchemaString getPasswordAt(int index) throws Exception
	{
		return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "Password", index)));
	}
	
	public SchemaString getPassword() throws Exception
	{
		return getPasswordAt(0);
	}
	
	public void removePasswordAt(int index)
	{
		removeDomChildAt(0, null, "Password", index);
	}
	
	/**
	 * Clears all Password children one at a time from the front until hasPassword reports none.
	 */
	public void removePassword()
	{
		while( hasPassword() )
			removePasswordAt(0);
	}
	
	public void addPassword(SchemaString value)
	{
		appendDomChild(0, null, "Password", value.toString());
	}
	
	public void addPassword(String value) throws Exception
	{
		addPassword(new SchemaString(value));
	}
	
	public void insertPasswordAt(SchemaString value, int index)
	{
		insertDomChildAt(0, null, "Password", index, value.toString());
	}
	
	public void insertPasswordAt(String value, int index) throws Exception
	{
		insertPasswordAt(new SchemaString(value), index);
	}
	
	public void replacePasswordAt(SchemaString value, int index)
	{
		replaceDomChildAt(0, null, "Password", index, value.toString());
	}
	
	public void replacePasswordAt(String value, int index) throws Exception
	{
		replacePasswordAt(new SchemaString(value), index);
	}
	
	public int getAccessCodeMinCount()
	{
		return 0;
	}
	
	public int getAccessCodeMaxCount()
	{
		return 1;
	}
	
	public int getAccessCodeCount()
	{
		return getDomChildCount(0, null, "AccessCode");
	}
	
	public boolean hasAccessCode()
	{
		return hasDomChild(0, null, "AccessCode");
	}
	
	public SchemaString getAccessCodeAt(int index) throws Exception
	{
		return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "AccessCode", index)));
	}
	
	public SchemaString getAccessCode() throws Exception
	{
		return getAccessCodeAt(0);
	}
	
	public void removeAccessCodeAt(int index)
	{
		removeDomChildAt(0, null, "AccessCode", index);
	}
	
	/**
	 * Clears all AccessCode children one at a time from the front until hasAccessCode reports
	 * none.
	 */
	public void removeAccessCode()
	{
		while( hasAccessCode() )
			removeAccessCodeAt(0);
	}
	
	public void addAccessCode(SchemaString value)
	{
		appendDomChild(0, null, "AccessCode", value.toString());
	}
	
	public void addAccessCode(String value) throws Exception
	{
		addAccessCode(new SchemaString(value));
	}
	
	public void insertAccessCodeAt(SchemaString value, int index)
	{
		insertDomChildAt(0, null, "AccessCode", index, value.toString());
	}
	
	public void insertAccessCodeAt(String value, int index) throws Exception
	{
		insertAccessCodeAt(new SchemaString(value), index);
	}
	
	public void replaceAccessCodeAt(SchemaString value, int index)
	{
		replaceDomChildAt(0, null, "AccessCode", index, value.toString());
	}
	
	public void replaceAccessCodeAt(String value, int index) throws Exception
	{
		replaceAccessCodeAt(new SchemaString(value), index);
	}
	
	/**
	 * InputModality is the only complex child: its getters return an InputModalityType instead of
	 * a text value.
	 */
	public int getInputModalityMinCount()
	{
		return 0;
	}
	
	public int getInputModalityMaxCount()
	{
		return 1;
	}
	
	public int getInputModalityCount()
	{
		return getDomChildCount(1, null, "InputModality");
	}
	
	public boolean hasInputModality()
	{
		return hasDomChild(1, null, "InputModality");
	}
	
	/**
	 * Builds an InputModalityType from the node getDomChildAt returns, whereas the text children
	 * build a value from the node's text.
	 */
	public InputModalityType getInputModalityAt(int index) throws Exception
	{
		return new InputModalityType(getDomChildAt(1, null, "InputModality", index));
	}
	
	public InputModalityType getInputModality() throws Exception
	{
		return getInputModalityAt(0);
	}
	
	public void removeInputModalityAt(int index)
	{
		removeDomChildAt(1, null, "InputModality", index);
	}
	
	/**
	 * Removes every InputModality element, taking index 0 each time as the other remove loops do.
	 */
	public void removeInputModality()
	{
		while( hasInputModality() )
			removeInputModalityAt(0);
	}
	
	/**
	 * Unlike the text children, adding passes the wrapper itself to appendDomElement rather than a
	 * string; the maximum of 1 is not checked here either.
	 */
	public void addInputModality(InputModalityType value)
	{
		appendDomElement(null, "InputModality", value);
	}
	
	public void insertInputModalityAt(InputModalityType value, int index)
	{
		insertDomElementAt(null, "InputModality", index, value);
	}
	
	public void replaceInputModalityAt(InputModalityType value, int index)
	{
		// Replaces the index-th InputModality element with the given wrapper via
		// replaceDomElementAt.
		replaceDomElementAt(null, "InputModality", index, value);
	}
	
}
