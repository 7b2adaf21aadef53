package jp.go.cydetia.ssml.xml.types;

import jp.go.cydetia.ssml.xml.altova.types.SchemaLanguage;
import jp.go.cydetia.ssml.xml.altova.types.SchemaNMToken;

/**
 * Typed wrapper for the speak content. It holds optional version and lang values, read as strings,
 * and the child elements p, s, voice, say-as, break, token and w, each with its own accessor
 * group.
 */
public class speakType  extends jp.go.cydetia.ssml.xml.altova.xml.Node {

   /**
    * Create a new speakType using the default constructor
    */
   public speakType()
   {
   }

   /**
    * Create a new speakType as a copy of the node provided as an argument.
    * 
    * @param node the node that is being copied
    */
   public speakType(speakType node)
   {
      super(node);
   }

   /**
    * Create a new speakType from a node
    * 
    */
   public speakType(org.w3c.dom.Node node)
   {
      super(node);
   }

   /**
    * Create a new speakType from a Document
    * 
    */
   public speakType(org.w3c.dom.Document doc)
   {
      super(doc);
   }

   /**
    * Update the namespace prefixes in the document. 
    * <br><br>
    * <b>Note:</b>
    * The prefixes of all declared namespaces in the document node (of the current
    * object) will be updated according to the prefixes defined in the generated
    * code.
    */
   public void adjustPrefix()
   {

      {
         // version and lang pass 0 as the first argument and are read as string values. The typed
         // child elements below pass 1.
         int orgChildCount = getDomChildCount(0, null, "version");
         for (int i = 0; i < orgChildCount; i++) {
            org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "version", i);
            // version is the only entry passed false, and it has no typed wrapper to recurse into.
            internalAdjustPrefix(tmpNode, false);
         }
      }
      {
         // lang is matched in the XML namespace URI, the same URI every lang accessor below uses.
         int orgChildCount = getDomChildCount(0, "http://www.w3.org/XML/1998/namespace", "lang");
         for (int i = 0; i < orgChildCount; i++) {
            org.w3c.dom.Node tmpNode = getDomChildAt(0, "http://www.w3.org/XML/1998/namespace", "lang", i);
            internalAdjustPrefix(tmpNode, true);
         }
      }
      {
         // These element blocks look children up in a null namespace, as getpAt and the other
         // element accessors do. Within one block, the count and the fetch must use the same URI
         // and name, or i can run past the matched children.
         int orgChildCount = getDomChildCount(1, null, "p");
         for (int i = 0; i < orgChildCount; i++) {
            org.w3c.dom.Node tmpNode = getDomChildAt(1, null, "p", i);
            internalAdjustPrefix(tmpNode, true);
            // The paragraph wrapper recurses into the paragraph's own children.
            new jp.go.cydetia.ssml.xml.types.paragraph(tmpNode).adjustPrefix();
         }
      }
      {
         int orgChildCount = getDomChildCount(1, null, "s");
         for (int i = 0; i < orgChildCount; i++) {
            org.w3c.dom.Node tmpNode = getDomChildAt(1, null, "s", i);
            internalAdjustPrefix(tmpNode, true);
            // s children are wrapped as sentence, whose adjustPrefix recurses into its voice,
            // say-as, break, token and w children.
            new jp.go.cydetia.ssml.xml.types.sentence(tmpNode).adjustPrefix();
         }
      }
      {
         int orgChildCount = getDomChildCount(1, null, "voice");
         for (int i = 0; i < orgChildCount; i++) {
            org.w3c.dom.Node tmpNode = getDomChildAt(1, null, "voice", i);
            internalAdjustPrefix(tmpNode, true);
            // The count is taken once before the loop, so voice children must not be added or
            // removed while it runs.
            new jp.go.cydetia.ssml.xml.types.voice(tmpNode).adjustPrefix();
         }
      }
      {
         int orgChildCount = getDomChildCount(1, null, "say-as");
         for (int i = 0; i < orgChildCount; i++) {
            org.w3c.dom.Node tmpNode = getDomChildAt(1, null, "say-as", i);
            internalAdjustPrefix(tmpNode, true);
            // The say-as element maps to class say_as because a hyphen cannot appear in a Java
            // identifier.
            new jp.go.cydetia.ssml.xml.types.say_as(tmpNode).adjustPrefix();
         }
      }
      {
         int orgChildCount = getDomChildCount(1, null, "break");
         for (int i = 0; i < orgChildCount; i++) {
            org.w3c.dom.Node tmpNode = getDomChildAt(1, null, "break", i);
            internalAdjustPrefix(tmpNode, true);
            // The break element maps to class break2 because break is a reserved word in Java.
            new jp.go.cydetia.ssml.xml.types.break2(tmpNode).adjustPrefix();
         }
      }
      {
         int orgChildCount = getDomChildCount(1, null, "token");
         for (int i = 0; i < orgChildCount; i++) {
            org.w3c.dom.Node tmpNode = getDomChildAt(1, null, "token", i);
            internalAdjustPrefix(tmpNode, true);
            // tokenType.adjustPrefix is empty, so recursion ends at token and w children.
            new jp.go.cydetia.ssml.xml.types.tokenType(tmpNode).adjustPrefix();
         }
      }
      {
         int orgChildCount = getDomChildCount(1, null, "w");
         for (int i = 0; i < orgChildCount; i++) {
            org.w3c.dom.Node tmpNode = getDomChildAt(1, null, "w", i);
            internalAdjustPrefix(tmpNode, true);
            // w children use the same tokenType wrapper as token.
            new jp.go.cydetia.ssml.xml.types.tokenType(tmpNode).adjustPrefix();
         }
      }
    }

    /**
     * Gets the minimum number of times the element version must appear in the element speakType
     * 
     * @return the minimum number of occurrences.
     */
    public int getversionMinCount()
    {
        // version is optional: 0 to 1 occurrences.
        return 0;
    }
    
    /**
     * Gets the maximum number of times the element version must appear in the element speakType
     * 
     * @return the maximum number of occurrences.
     */
    public int getversionMaxCount()
    {
        return 1;
    }
    
    /**
     * Gets the actual number of times the element version appears in the element speakType
     * 
     * @return the number of occurrences.
     */
    public int getversionCount()
    {
        // Passes 0 like adjustPrefix does for version; all version accessors must use the same
        // first argument and name.
        return getDomChildCount (0, null, "version");
    }
    
    /**
     * Returns true if the element version exists in the element speakType
     * 
     * @return Returns true if the element version exists in the element speakType.
     */
    public boolean hasversion()
    {
        return hasDomChild (0, null, "version");
    }

    /**
     * Gets a SchemaNMToken object at the specified index.
     * <br><br>
     * <b>Note:</b>
     * Use getversionMinCount() and getversionMaxCount() functions to determine
     * the permissible number of items (minOccurs and maxOccurs permitted is according
     * to the schema declaration)
     * 
     * @param index index. The index is zero-based (i.e. valid values are 0 .. getversionCount()-1)
     * @return the object at the given index.
     */
    public SchemaNMToken getversionAt(int index)
        throws Exception
    {
        // The node's text value is wrapped in SchemaNMToken. Any exception from that constructor
        // propagates, as declared by throws Exception.
        return new SchemaNMToken (getDomNodeValue(getDomChildAt (0, null, "version", index)));	
    }
    
    /**
     * Gets the first (or only) version object in the element speakType
     * 
     * @return the first SchemaNMToken
     */
    public SchemaNMToken getversion()
        throws Exception
    {
        // version is optional, so check hasversion() before calling this.
        return getversionAt(0);	
    }
    
    /**
     * Removes the <i>index</i>th SchemaNMToken in the element speakType
     * 
     * @param index the zero-based index of the element to remove
     */
    public void removeversionAt(int index)
    {
        removeDomChildAt(0, null, "version", index);
    }
    
    /**
     * Removes all the version in the element speakType
     */
    public void removeversion()
    {
        // Index 0 is removed repeatedly because each removal shifts the rest down. When version is
        // absent this does nothing.
        while (hasversion())
            removeversionAt(0);
    }
    
    /**
     * Adds a SchemaNMToken object at the end of the current sequence of version in the element speakType
     *
     * @param value the object to be added
     */
    public void addversion(SchemaNMToken value)
    {
        // The value is stored as its string form. A null value fails on toString() before anything
        // is written.
        appendDomChild(0, null, "version", value.toString());
    }

    /**
     * Adds a default SchemaNMToken object at the end of the current sequence 
     * of version in the element speakType
     *
     * @param value the object to be added
     */
    public void addversion(String value) throws Exception
    {
        // The SchemaNMToken is built first, so if its constructor throws, nothing is added.
        addversion(new SchemaNMToken(value));
    }

    /**
     * Inserts a SchemaNMToken object in the element speakType at the position specified by index
     * 
     * @param value the object to be added
     * @param index the index where to add the object. The index is zero-based
     */
    public void insertversionAt(SchemaNMToken value, int index)
    {
        // getversionMaxCount() is not consulted, so a second version entry can be inserted.
        insertDomChildAt(0, null, "version", index, value.toString());
    }
    
    /**
     * Inserts a default SchemaNMToken object in the element speakType at the position specified by index
     * 
     * @param value the object to be added
     * @param index the index where to add the object. The index is zero-based
     */
    public void insertversionAt(String value, int index) throws Exception
    {
        // The SchemaNMToken is built first, so if its constructor throws, nothing is inserted.
        insertversionAt(new SchemaNMToken(value), index);
    }
    
    /**
     * Replaces the <i>index</i>th occurrence of the version in the element speakType.
     * 
     * @param value the new object
     * @param index the index of the item to replace
     */
    public void replaceversionAt(SchemaNMToken value, int index)
    {
        // A null value fails on toString() before the existing entry is touched.
        replaceDomChildAt(0, null, "version", index, value.toString());
    }
    
    /**
     * Replaces the <i>index</i>th occurrence of the version in the element speakType.
     * 
     * @param value the new object
     * @param index the index of the item to replace
     */
    public void replaceversionAt(String value, int index) throws Exception
    {
        // The SchemaNMToken is built first, so if its constructor throws, the existing entry
        // stays.
        replaceversionAt(new SchemaNMToken(value), index);
    }
    
    /**
     * Gets the minimum number of times the element lang must appear in the element speakType
     * 
     * @return the minimum number of occurrences.
     */
    public int getlangMinCount()
    {
        // lang is optional: 0 to 1 occurrences.
        return 0;
    }
    
    /**
     * Gets the maximum number of times the element lang must appear in the element speakType
     * 
     * @return the maximum number of occurrences.
     */
    public int getlangMaxCount()
    {
        return 1;
    }
    
    /**
     * Gets the actual number of times the element lang appears in the element speakType
     * 
     * @return the number of occurrences.
     */
    public int getlangCount()
    {
        // lang is matched by the XML namespace URI with local name lang, that is xml:lang, not a
        // lang without namespace.
        return getDomChildCount (0, "http://www.w3.org/XML/1998/namespace", "lang");
    }
    
    /**
     * Returns true if the element lang exists in the element speakType
     * 
     * @return Returns true if the element lang exists in the element speakType.
     */
    public boolean haslang()
    {
        return hasDomChild (0, "http://www.w3.org/XML/1998/namespace", "lang");
    }

    /**
     * Gets a SchemaLanguage object at the specified index.
     * <br><br>
     * <b>Note:</b>
     * Use getlangMinCount() and getlangMaxCount() functions to determine
     * the permissible number of items (minOccurs and maxOccurs permitted is according
     * to the schema declaration)
     * 
     * @param index index. The index is zero-based (i.e. valid values are 0 .. getlangCount()-1)
     * @return the object at the given index.
     */
    public SchemaLanguage getlangAt(int index)
        throws Exception
    {
        // The node's text value is wrapped in SchemaLanguage. Any exception from that constructor
        // propagates.
        return new SchemaLanguage (getDomNodeValue(getDomChildAt (0, "http://www.w3.org/XML/1998/namespace", "lang", index)));	
    }
    
    /**
     * Gets the first (or only) lang object in the element speakType
     * 
     * @return the first SchemaLanguage
     */
    public SchemaLanguage getlang()
        throws Exception
    {
        // lang is optional, so check haslang() before calling this.
        return getlangAt(0);	
    }
    
    /**
     * Removes the <i>index</i>th SchemaLanguage in the element speakType
     * 
     * @param index the zero-based index of the element to remove
     */
    public void removelangAt(int index)
    {
        removeDomChildAt(0, "http://www.w3.org/XML/1998/namespace", "lang", index);
    }
    
    /**
     * Removes all the lang in the element speakType
     */
    public void removelang()
    {
        // Index 0 is removed repeatedly because each removal shifts the rest down.
        while (haslang())
            removelangAt(0);
    }
    
    /**
     * Adds a SchemaLanguage object at the end of the current sequence of lang in the element speakType
     *
     * @param value the object to be added
     */
    public void addlang(SchemaLanguage value)
    {
        // The value is stored as its string form. A null value fails on toString() before anything
        // is written.
        appendDomChild(0, "http://www.w3.org/XML/1998/namespace", "lang", value.toString());
    }

    /**
     * Adds a default SchemaLanguage object at the end of the current sequence 
     * of lang in the element speakType
     *
     * @param value the object to be added
     */
    public void addlang(String value) throws Exception
    {
        // The SchemaLanguage is built first, so if its constructor throws, nothing is added.
        addlang(new SchemaLanguage(value));
    }

    /**
     * Inserts a SchemaLanguage object in the element speakType at the position specified by index
     * 
     * @param value the object to be added
     * @param index the index where to add the object. The index is zero-based
     */
    public void insertlangAt(SchemaLanguage value, int index)
    {
        insertDomChildAt(0, "http://www.w3.org/XML/1998/namespace", "lang", index, value.toString());
    }
    
    /**
     * Inserts a default SchemaLanguage object in the element speakType at the position specified by index
     * 
     * @param value the object to be added
     * @param index the index where to add the object. The index is zero-based
     */
    public void insertlangAt(String value, int index) throws Exception
    {
        // The SchemaLanguage is built first, so if its constructor throws, nothing is inserted.
        insertlangAt(new SchemaLanguage(value), index);
    }
    
    /**
     * Replaces the <i>index</i>th occurrence of the lang in the element speakType.
     * 
     * @param value the new object
     * @param index the index of the item to replace
     */
    public void replacelangAt(SchemaLanguage value, int index)
    {
        replaceDomChildAt(0, "http://www.w3.org/XML/1998/namespace", "lang", index, value.toString());
    }
    
    /**
     * Replaces the <i>index</i>th occurrence of the lang in the element speakType.
     * 
     * @param value the new object
     * @param index the index of the item to replace
     */
    public void replacelangAt(String value, int index) throws Exception
    {
        // The SchemaLanguage is built first, so if its constructor throws, the existing entry
        // stays.
        replacelangAt(new SchemaLanguage(value), index);
    }
    
    /**
     * Gets the minimum number of times the element p must appear in the element speakType
     * 
     * @return the minimum number of occurrences.
     */
    public int getpMinCount()
    {
        // Every child element of speakType declares min and max 1. Nothing in this class checks
        // the DOM against these values.
        return 1;
    }
    
    /**
     * Gets the maximum number of times the element p must appear in the element speakType
     * 
     * @return the maximum number of occurrences.
     */
    public int getpMaxCount()
    {
        return 1;
    }
    
    /**
     * Gets the actual number of times the element p appears in the element speakType
     * 
     * @return the number of occurrences.
     */
    public int getpCount()
    {
        // The element accessors match with a null namespace, as adjustPrefix does for these
        // names.
        return getDomChildCount (1, null, "p");
    }
    
    /**
     * Returns true if the element p exists in the element speakType
     * 
     * @return Returns true if the element p exists in the element speakType.
     */
    public boolean hasp()
    {
        return hasDomChild (1, null, "p");
    }

    /**
     * Gets a paragraph object at the specified index.
     * <br><br>
     * <b>Note:</b>
     * Use getpMinCount() and getpMaxCount() functions to determine
     * the permissible number of items (minOccurs and maxOccurs permitted is according
     * to the schema declaration)
     * 
     * @param index index. The index is zero-based (i.e. valid values are 0 .. getpCount()-1)
     * @return the object at the given index.
     */
    public jp.go.cydetia.ssml.xml.types.paragraph getpAt(int index)
        throws Exception
    {
        // index must be in 0..getpCount()-1. Each call builds a new wrapper object.
        return new jp.go.cydetia.ssml.xml.types.paragraph(getDomChildAt (1, null, "p", index));	
    }
    
    /**
     * Gets the first (or only) paragraph object in the element speakType
     * 
     * @return the first paragraph
     */
    public jp.go.cydetia.ssml.xml.types.paragraph getp()
        throws Exception
    {
        // This assumes at least one p child exists; check hasp() first.
        return getpAt(0);	
    }
    
    /**
     * Removes the <i>index</i>th p in the element speakType
     * 
     * @param index the zero-based index of the element to remove
     */
    public void removepAt(int index)
    {
        removeDomChildAt(1, null, "p", index);
    }
    
    /**
     * Removes all the p in the element speakType
     */
    public void removep()
    {
        // Index 0 is removed repeatedly because each removal shifts the rest down.
        while (hasp())
            removepAt(0);
    }
    
    /**
     * Adds a paragraph object at the end of the current sequence of p in the element speakType
     *
     * @param value the object to be added
     */
    public void addp(jp.go.cydetia.ssml.xml.types.paragraph value)
    {
        // getpMaxCount() is not consulted here.
        appendDomElement(null, "p", value);
    }

    /**
     * Inserts a paragraph object in the element speakType at the position specified by index
     * 
     * @param value the object to be added
     * @param index the index where to add the object. The index is zero-based
     */
    public void insertpAt(jp.go.cydetia.ssml.xml.types.paragraph value, int index)
    {
        insertDomElementAt(null, "p", index, value);
    }
    
    /**
     * Replaces the <i>index</i>th occurrence of the p in the element speakType.
     * 
     * @param value the new object
     * @param index the index of the item to replace
     */
    public void replacepAt(jp.go.cydetia.ssml.xml.types.paragraph value, int index)
    {
        replaceDomElementAt(null, "p", index, value);
    }
    
    
    /**
     * Gets the minimum number of times the element s must appear in the element speakType
     * 
     * @return the minimum number of occurrences.
     */
    public int getsMinCount()
    {
        return 1;
    }
    
    /**
     * Gets the maximum number of times the element s must appear in the element speakType
     * 
     * @return the maximum number of occurrences.
     */
    public int getsMaxCount()
    {
        return 1;
    }
    
    /**
     * Gets the actual number of times the element s appears in the element speakType
     * 
     * @return the number of occurrences.
     */
    public int getsCount()
    {
        // s children are matched by local name with a null namespace.
        return getDomChildCount (1, null, "s");
    }
    
    /**
     * Returns true if the element s exists in the element speakType
     * 
     * @return Returns true if the element s exists in the element speakType.
     */
    public boolean hass()
    {
        return hasDomChild (1, null, "s");
    }

    /**
     * Gets a sentence object at the specified index.
     * <br><br>
     * <b>Note:</b>
     * Use getsMinCount() and getsMaxCount() functions to determine
     * the permissible number of items (minOccurs and maxOccurs permitted is according
     * to the schema declaration)
     * 
     * @param index index. The index is zero-based (i.e. valid values are 0 .. getsCount()-1)
     * @return the object at the given index.
     */
    public jp.go.cydetia.ssml.xml.types.sentence getsAt(int index)
        throws Exception
    {
        // s children are returned as sentence wrappers. index must be in 0..getsCount()-1.
        return new jp.go.cydetia.ssml.xml.types.sentence(getDomChildAt (1, null, "s", index));	
    }
    
    /**
     * Gets the first (or only) sentence object in the element speakType
     * 
     * @return the first sentence
     */
    public jp.go.cydetia.ssml.xml.types.sentence gets()
        throws Exception
    {
        // This assumes at least one s child exists; check hass() first.
        return getsAt(0);	
    }
    
    /**
     * Removes the <i>index</i>th s in the element speakType
     * 
     * @param index the zero-based index of the element to remove
     */
    public void removesAt(int index)
    {
        removeDomChildAt(1, null, "s", index);
    }
    
    /**
     * Removes all the s in the element speakType
     */
    public void removes()
    {
        // Index 0 is removed repeatedly because each removal shifts the rest down.
        while (hass())
            removesAt(0);
    }
    
    /**
     * Adds a sentence object at the end of the current sequence of s in the element speakType
     *
     * @param value the object to be added
     */
    public void adds(jp.go.cydetia.ssml.xml.types.sentence value)
    {
        // The element is written under the name s, whatever the sentence wrapper held.
        appendDomElement(null, "s", value);
    }

    /**
     * Inserts a sentence object in the element speakType at the position specified by index
     * 
     * @param value the object to be added
     * @param index the index where to add the object. The index is zero-based
     */
    public void insertsAt(jp.go.cydetia.ssml.xml.types.sentence value, int index)
    {
        insertDomElementAt(null, "s", index, value);
    }
    
    /**
     * Replaces the <i>index</i>th occurrence of the s in the element speakType.
     * 
     * @param value the new object
     * @param index the index of the item to replace
     */
    public void replacesAt(jp.go.cydetia.ssml.xml.types.sentence value, int index)
    {
        replaceDomElementAt(null, "s", index, value);
    }
    
    
    /**
     * Gets the minimum number of times the element voice must appear in the element speakType
     * 
     * @return the minimum number of occurrences.
     */
    public int getvoiceMinCount()
    {
        return 1;
    }
    
    /**
     * Gets the maximum number of times the element voice must appear in the element speakType
     * 
     * @return the maximum number of occurrences.
     */
    public int getvoiceMaxCount()
    {
        return 1;
    }
    
    /**
     * Gets the actual number of times the element voice appears in the element speakType
     * 
     * @return the number of occurrences.
     */
    public int getvoiceCount()
    {
        return getDomChildCount (1, null, "voice");
    }
    
    /**
     * Returns true if the element voice exists in the element speakType
     * 
     * @return Returns true if the element voice exists in the element speakType.
     */
    public boolean hasvoice()
    {
        return hasDomChild (1, null, "voice");
    }

    /**
     * Gets a voice object at the specified index.
     * <br><br>
     * <b>Note:</b>
     * Use getvoiceMinCount() and getvoiceMaxCount() functions to determine
     * the permissible number of items (minOccurs and maxOccurs permitted is according
     * to the schema declaration)
     * 
     * @param index index. The index is zero-based (i.e. valid values are 0 .. getvoiceCount()-1)
     * @return the object at the given index.
     */
    public jp.go.cydetia.ssml.xml.types.voice getvoiceAt(int index)
        throws Exception
    {
        // index must be in 0..getvoiceCount()-1. Each call builds a new wrapper object.
        return new jp.go.cydetia.ssml.xml.types.voice(getDomChildAt (1, null, "voice", index));	
    }
    
    /**
     * Gets the first (or only) voice object in the element speakType
     * 
     * @return the first voice
     */
    public jp.go.cydetia.ssml.xml.types.voice getvoice()
        throws Exception
    {
        // This assumes at least one voice child exists; check hasvoice() first.
        return getvoiceAt(0);	
    }
    
    /**
     * Removes the <i>index</i>th voice in the element speakType
     * 
     * @param index the zero-based index of the element to remove
     */
    public void removevoiceAt(int index)
    {
        removeDomChildAt(1, null, "voice", index);
    }
    
    /**
     * Removes all the voice in the element speakType
     */
    public void removevoice()
    {
        // Index 0 is removed repeatedly because each removal shifts the rest down.
        while (hasvoice())
            removevoiceAt(0);
    }
    
    /**
     * Adds a voice object at the end of the current sequence of voice in the element speakType
     *
     * @param value the object to be added
     */
    public void addvoice(jp.go.cydetia.ssml.xml.types.voice value)
    {
        appendDomElement(null, "voice", value);
    }

    /**
     * Inserts a voice object in the element speakType at the position specified by index
     * 
     * @param value the object to be added
     * @param index the index where to add the object. The index is zero-based
     */
    public void insertvoiceAt(jp.go.cydetia.ssml.xml.types.voice value, int index)
    {
        insertDomElementAt(null, "voice", index, value);
    }
    
    /**
     * Replaces the <i>index</i>th occurrence of the voice in the element speakType.
     * 
     * @param value the new object
     * @param index the index of the item to replace
     */
    public void replacevoiceAt(jp.go.cydetia.ssml.xml.types.voice value, int index)
    {
        replaceDomElementAt(null, "voice", index, value);
    }
    
    
    /**
     * Gets the minimum number of times the element say-as must appear in the element speakType
     * 
     * @return the minimum number of occurrences.
     */
    public int getsay_asMinCount()
    {
        return 1;
    }
    
    /**
     * Gets the maximum number of times the element say-as must appear in the element speakType
     * 
     * @return the maximum number of occurrences.
     */
    public int getsay_asMaxCount()
    {
        return 1;
    }
    
    /**
     * Gets the actual number of times the element say-as appears in the element speakType
     * 
     * @return the number of occurrences.
     */
    public int getsay_asCount()
    {
        // Matches by the hyphenated element name, not the Java name say_as.
        return getDomChildCount (1, null, "say-as");
    }
    
    /**
     * Returns true if the element say-as exists in the element speakType
     * 
     * @return Returns true if the element say-as exists in the element speakType.
     */
    public boolean hassay_as()
    {
        return hasDomChild (1, null, "say-as");
    }

    /**
     * Gets a say_as object at the specified index.
     * <br><br>
     * <b>Note:</b>
     * Use getsay_asMinCount() and getsay_asMaxCount() functions to determine
     * the permissible number of items (minOccurs and maxOccurs permitted is according
     * to the schema declaration)
     * 
     * @param index index. The index is zero-based (i.e. valid values are 0 .. getsay_asCount()-1)
     * @return the object at the given index.
     */
    public jp.go.cydetia.ssml.xml.types.say_as getsay_asAt(int index)
        throws Exception
    {
        // index must be in 0..getsay_asCount()-1.
        return new jp.go.cydetia.ssml.xml.types.say_as(getDomChildAt (1, null, "say-as", index));	
    }
    
    /**
     * Gets the first (or only) say-as object in the element speakType
     * 
     * @return the first say_as
     */
    public jp.go.cydetia.ssml.xml.types.say_as getsay_as()
        throws Exception
    {
        // This assumes at least one say-as child exists; check hassay_as() first.
        return getsay_asAt(0);	
    }
    
    /**
     * Removes the <i>index</i>th say_as in the element speakType
     * 
     * @param index the zero-based index of the element to remove
     */
    public void removesay_asAt(int index)
    {
        removeDomChildAt(1, null, "say-as", index);
    }
    
    /**
     * Removes all the say-as in the element speakType
     */
    public void removesay_as()
    {
        // Index 0 is removed repeatedly because each removal shifts the rest down.
        while (hassay_as())
            removesay_asAt(0);
    }
    
    /**
     * Adds a say_as object at the end of the current sequence of say-as in the element speakType
     *
     * @param value the object to be added
     */
    public void addsay_as(jp.go.cydetia.ssml.xml.types.say_as value)
    {
        appendDomElement(null, "say-as", value);
    }

    /**
     * Inserts a say_as object in the element speakType at the position specified by index
     * 
     * @param value the object to be added
     * @param index the index where to add the object. The index is zero-based
     */
    public void insertsay_asAt(jp.go.cydetia.ssml.xml.types.say_as value, int index)
    {
        insertDomElementAt(null, "say-as", index, value);
    }
    
    /**
     * Replaces the <i>index</i>th occurrence of the say-as in the element speakType.
     * 
     * @param value the new object
     * @param index the index of the item to replace
     */
    public void replacesay_asAt(jp.go.cydetia.ssml.xml.types.say_as value, int index)
    {
        replaceDomElementAt(null, "say-as", index, value);
    }
    
    
    /**
     * Gets the minimum number of times the element break must appear in the element speakType
     * 
     * @return the minimum number of occurrences.
     */
    public int getbreak2MinCount()
    {
        return 1;
    }
    
    /**
     * Gets the maximum number of times the element break2 must appear in the element speakType
     * 
     * @return the maximum number of occurrences.
     */
    public int getbreak2MaxCount()
    {
        return 1;
    }
    
    /**
     * Gets the actual number of times the element break appears in the element speakType
     * 
     * @return the number of occurrences.
     */
    public int getbreak2Count()
    {
        // The DOM name is break, while the Java methods use break2.
        return getDomChildCount (1, null, "break");
    }
    
    /**
     * Returns true if the element break exists in the element speakType
     * 
     * @return Returns true if the element break2 exists in the element speakType.
     */
    public boolean hasbreak2()
    {
        return hasDomChild (1, null, "break");
    }

    /**
     * Gets a break2 object at the specified index.
     * <br><br>
     * <b>Note:</b>
     * Use getbreak2MinCount() and getbreak2MaxCount() functions to determine
     * the permissible number of items (minOccurs and maxOccurs permitted is according
     * to the schema declaration)
     * 
     * @param index index. The index is zero-based (i.e. valid values are 0 .. getbreak2Count()-1)
     * @return the object at the given index.
     */
    public jp.go.cydetia.ssml.xml.types.break2 getbreak2At(int index)
        throws Exception
    {
        // index must be in 0..getbreak2Count()-1.
        return new jp.go.cydetia.ssml.xml.types.break2(getDomChildAt (1, null, "break", index));	
    }
    
    /**
     * Gets the first (or only) break object in the element speakType
     * 
     * @return the first break2
     */
    public jp.go.cydetia.ssml.xml.types.break2 getbreak2()
        throws Exception
    {
        // This assumes at least one break child exists; check hasbreak2() first.
        return getbreak2At(0);	
    }
    
    /**
     * Removes the <i>index</i>th break2 in the element speakType
     * 
     * @param index the zero-based index of the element to remove
     */
    public void removebreak2At(int index)
    {
        removeDomChildAt(1, null, "break", index);
    }
    
    /**
     * Removes all the break in the element speakType
     */
    public void removebreak2()
    {
        // Index 0 is removed repeatedly because each removal shifts the rest down.
        while (hasbreak2())
            removebreak2At(0);
    }
    
    /**
     * Adds a break object at the end of the current sequence of break2 in the element speakType
     *
     * @param value the object to be added
     */
    public void addbreak2(jp.go.cydetia.ssml.xml.types.break2 value)
    {
        // The element is written under the name break, not break2.
        appendDomElement(null, "break", value);
    }

    /**
     * Inserts a break2 object in the element speakType at the position specified by index
     * 
     * @param value the object to be added
     * @param index the index where to add the object. The index is zero-based
     */
    public void insertbreak2At(jp.go.cydetia.ssml.xml.types.break2 value, int index)
    {
        insertDomElementAt(null, "break", index, value);
    }
    
    /**
     * Replaces the <i>index</i>th occurrence of the break in the element speakType.
     * 
     * @param value the new object
     * @param index the index of the item to replace
     */
    public void replacebreak2At(jp.go.cydetia.ssml.xml.types.break2 value, int index)
    {
        replaceDomElementAt(null, "break", index, value);
    }
    
    
    /**
     * Gets the minimum number of times the element token must appear in the element speakType
     * 
     * @return the minimum number of occurrences.
     */
    public int gettokenMinCount()
    {
        return 1;
    }
    
    /**
     * Gets the maximum number of times the element token must appear in the element speakType
     * 
     * @return the maximum number of occurrences.
     */
    public int gettokenMaxCount()
    {
        return 1;
    }
    
    /**
     * Gets the actual number of times the element token appears in the element speakType
     * 
     * @return the number of occurrences.
     */
    public int gettokenCount()
    {
        return getDomChildCount (1, null, "token");
    }
    
    /**
     * Returns true if the element token exists in the element speakType
     * 
     * @return Returns true if the element token exists in the element speakType.
     */
    public boolean hastoken()
    {
        return hasDomChild (1, null, "token");
    }

    /**
     * Gets a tokenType object at the specified index.
     * <br><br>
     * <b>Note:</b>
     * Use gettokenMinCount() and gettokenMaxCount() functions to determine
     * the permissible number of items (minOccurs and maxOccurs permitted is according
     * to the schema declaration)
     * 
     * @param index index. The index is zero-based (i.e. valid values are 0 .. gettokenCount()-1)
     * @return the object at the given index.
     */
    public jp.go.cydetia.ssml.xml.types.tokenType gettokenAt(int index)
        throws Exception
    {
        // index must be in 0..gettokenCount()-1. The result is the same tokenType class that
        // getwAt returns.
        return new jp.go.cydetia.ssml.xml.types.tokenType(getDomChildAt (1, null, "token", index));	
    }
    
    /**
     * Gets the first (or only) tokenType object in the element speakType
     * 
     * @return the first token
     */
    public jp.go.cydetia.ssml.xml.types.tokenType gettoken()
        throws Exception
    {
        // This assumes at least one token child exists; check hastoken() first.
        return gettokenAt(0);	
    }
    
    /**
     * Removes the <i>index</i>th token in the element speakType
     * 
     * @param index the zero-based index of the element to remove
     */
    public void removetokenAt(int index)
    {
        removeDomChildAt(1, null, "token", index);
    }
    
    /**
     * Removes all the token in the element speakType
     */
    public void removetoken()
    {
        // Index 0 is removed repeatedly because each removal shifts the rest down.
        while (hastoken())
            removetokenAt(0);
    }
    
    /**
     * Adds a token object at the end of the current sequence of token in the element speakType
     *
     * @param value the object to be added
     */
    public void addtoken(jp.go.cydetia.ssml.xml.types.tokenType value)
    {
        // tokenType is accepted for both token and w; the element name comes from this method.
        appendDomElement(null, "token", value);
    }

    /**
     * Inserts a tokenType object in the element speakType at the position specified by index
     * 
     * @param value the object to be added
     * @param index the index where to add the object. The index is zero-based
     */
    public void inserttokenAt(jp.go.cydetia.ssml.xml.types.tokenType value, int index)
    {
        insertDomElementAt(null, "token", index, value);
    }
    
    /**
     * Replaces the <i>index</i>th occurrence of the token in the element speakType.
     * 
     * @param value the new object
     * @param index the index of the item to replace
     */
    public void replacetokenAt(jp.go.cydetia.ssml.xml.types.tokenType value, int index)
    {
        replaceDomElementAt(null, "token", index, value);
    }
    
    
    /**
     * Gets the minimum number of times the element w must appear in the element speakType
     * 
     * @return the minimum number of occurrences.
     */
    public int getwMinCount()
    {
        return 1;
    }
    
    /**
     * Gets the maximum number of times the element w must appear in the element speakType
     * 
     * @return the maximum number of occurrences.
     */
    public int getwMaxCount()
    {
        return 1;
    }
    
    /**
     * Gets the actual number of times the element w appears in the element speakType
     * 
     * @return the number of occurrences.
     */
    public int getwCount()
    {
        return getDomChildCount (1, null, "w");
    }
    
    /**
     * Returns true if the element w exists in the element speakType
     * 
     * @return Returns true if the element w exists in the element speakType.
     */
    public boolean hasw()
    {
        return hasDomChild (1, null, "w");
    }

    /**
     * Gets a tokenType object at the specified index.
     * <br><br>
     * <b>Note:</b>
     * Use getwMinCount() and getwMaxCount() functions to determine
     * the permissible number of items (minOccurs and maxOccurs permitted is according
     * to the schema declaration)
     * 
     * @param index index. The index is zero-based (i.e. valid values are 0 .. getwCount()-1)
     * @return the object at the given index.
     */
    public jp.go.cydetia.ssml.xml.types.tokenType getwAt(int index)
        throws Exception
    {
        // w children are read as tokenType, the same class as token children.
        return new jp.go.cydetia.ssml.xml.types.tokenType(getDomChildAt (1, null, "w", index));	
    }
    
    /**
     * Gets the first (or only) tokenType object in the element speakType
     * 
     * @return the first w
     */
    public jp.go.cydetia.ssml.xml.types.tokenType getw()
        throws Exception
    {
        // This assumes at least one w child exists; check hasw() first.
        return getwAt(0);	
    }
    
    /**
     * Removes the <i>index</i>th w in the element speakType
     * 
     * @param index the zero-based index of the element to remove
     */
    public void removewAt(int index)
    {
        removeDomChildAt(1, null, "w", index);
    }
    
    /**
     * Removes all the w in the element speakType
     */
    public void removew()
    {
        // Index 0 is removed repeatedly because each removal shifts the rest down.
        while (hasw())
            removewAt(0);
    }
    
    /**
     * Adds a w object at the end of the current sequence of w in the element speakType
     *
     * @param value the object to be added
     */
    public void addw(jp.go.cydetia.ssml.xml.types.tokenType value)
    {
        // The same tokenType object type is written here under the name w.
        appendDomElement(null, "w", value);
    }

    /**
     * Inserts a tokenType object in the element speakType at the position specified by index
     * 
     * @param value the object to be added
     * @param index the index where to add the object. The index is zero-based
     */
    public void insertwAt(jp.go.cydetia.ssml.xml.types.tokenType value, int index)
    {
        insertDomElementAt(null, "w", index, value);
    }
    
    /**
     * Replaces the <i>index</i>th occurrence of the w in the element speakType.
     * 
     * @param value the new object
     * @param index the index of the item to replace
     */
    public void replacewAt(jp.go.cydetia.ssml.xml.types.tokenType value, int index)
    {
        replaceDomElementAt(null, "w", index, value);
    }
    
}
