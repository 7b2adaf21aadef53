package jp.go.cydetia.ssml.xml.types;

/**
 * Typed wrapper over a DOM element whose children are voice, say-as, break, token and w. Each
 * child name has its own group of count, get, remove, add, insert and replace methods. All of them
 * match the child by local name with a null namespace.
 */
public class sentence  extends jp.go.cydetia.ssml.xml.altova.xml.Node {

   /**
    * Create a new sentence using the default constructor
    */
   public sentence()
   {
   }

   /**
    * Create a new sentence as a copy of the node provided as an argument.
    * 
    * @param node the node that is being copied
    */
   public sentence(sentence node)
   {
      // How much the copy shares with node is decided by the base Node constructor.
      super(node);
   }

   /**
    * Create a new sentence from a node
    * 
    */
   public sentence(org.w3c.dom.Node node)
   {
      // The methods below then work on the children of this DOM node.
      super(node);
   }

   /**
    * Create a new sentence from a Document
    * 
    */
   public sentence(org.w3c.dom.Document doc)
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
         // Each block handles one child element name. The child's prefix is fixed first, then a
         // typed wrapper is built so the child can fix its own descendants. The count is read once
         // before the loop and children are fetched by index 0..count-1, so matching children must
         // not be added or removed while the loop runs.
         int orgChildCount = getDomChildCount(1, null, "voice");
         for (int i = 0; i < orgChildCount; i++) {
            org.w3c.dom.Node tmpNode = getDomChildAt(1, null, "voice", i);

            // The child's own prefix is adjusted before recursing, so the wrapper below sees the
            // updated node.
            internalAdjustPrefix(tmpNode, true);
            // The wrapper type must match the element name, because the recursion uses that type's
            // adjustPrefix.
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
            // token children are wrapped as tokenType, whose adjustPrefix is empty, so recursion
            // stops here.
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
     * Gets the minimum number of times the element voice must appear in the element sentence
     * 
     * @return the minimum number of occurrences.
     */
    public int getvoiceMinCount()
    {
        // Both min and max are 1 for every child name in this class. Nothing here checks the DOM
        // against them, and the count, add and adjustPrefix methods accept any number.
        return 1;
    }
    
    /**
     * Gets the maximum number of times the element voice must appear in the element sentence
     * 
     * @return the maximum number of occurrences.
     */
    public int getvoiceMaxCount()
    {
        return 1;
    }
    
    /**
     * Gets the actual number of times the element voice appears in the element sentence
     * 
     * @return the number of occurrences.
     */
    public int getvoiceCount()
    {
        // This counts voice children matched by local name with no namespace; the same arguments
        // are used by every voice accessor below.
        return getDomChildCount (1, null, "voice");
    }
    
    /**
     * Returns true if the element voice exists in the element sentence
     * 
     * @return Returns true if the element voice exists in the element sentence.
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
     * Gets the first (or only) voice object in the element sentence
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
     * Removes the <i>index</i>th voice in the element sentence
     * 
     * @param index the zero-based index of the element to remove
     */
    public void removevoiceAt(int index)
    {
        // Later voice children shift down by one, so an index held from before the removal may
        // name a different element afterwards.
        removeDomChildAt(1, null, "voice", index);
    }
    
    /**
     * Removes all the voice in the element sentence
     */
    public void removevoice()
    {
        // Index 0 is removed repeatedly because each removal shifts the rest down. With no voice
        // children the loop does nothing.
        while (hasvoice())
            removevoiceAt(0);
    }
    
    /**
     * Adds a voice object at the end of the current sequence of voice in the element sentence
     *
     * @param value the object to be added
     */
    public void addvoice(jp.go.cydetia.ssml.xml.types.voice value)
    {
        // getvoiceMaxCount() is not consulted, so this can add a voice beyond the declared
        // maximum.
        appendDomElement(null, "voice", value);
    }

    /**
     * Inserts a voice object in the element sentence at the position specified by index
     * 
     * @param value the object to be added
     * @param index the index where to add the object. The index is zero-based
     */
    public void insertvoiceAt(jp.go.cydetia.ssml.xml.types.voice value, int index)
    {
        // index is zero-based among voice children only, not among all children.
        insertDomElementAt(null, "voice", index, value);
    }
    
    /**
     * Replaces the <i>index</i>th occurrence of the voice in the element sentence.
     * 
     * @param value the new object
     * @param index the index of the item to replace
     */
    public void replacevoiceAt(jp.go.cydetia.ssml.xml.types.voice value, int index)
    {
        replaceDomElementAt(null, "voice", index, value);
    }
    
    
    /**
     * Gets the minimum number of times the element say-as must appear in the element sentence
     * 
     * @return the minimum number of occurrences.
     */
    public int getsay_asMinCount()
    {
        return 1;
    }
    
    /**
     * Gets the maximum number of times the element say-as must appear in the element sentence
     * 
     * @return the maximum number of occurrences.
     */
    public int getsay_asMaxCount()
    {
        return 1;
    }
    
    /**
     * Gets the actual number of times the element say-as appears in the element sentence
     * 
     * @return the number of occurrences.
     */
    public int getsay_asCount()
    {
        // Matches by the hyphenated element name, not the Java name say_as.
        return getDomChildCount (1, null, "say-as");
    }
    
    /**
     * Returns true if the element say-as exists in the element sentence
     * 
     * @return Returns true if the element say-as exists in the element sentence.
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
        // index must be in 0..getsay_asCount()-1. Each call builds a new wrapper object.
        return new jp.go.cydetia.ssml.xml.types.say_as(getDomChildAt (1, null, "say-as", index));	
    }
    
    /**
     * Gets the first (or only) say-as object in the element sentence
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
     * Removes the <i>index</i>th say_as in the element sentence
     * 
     * @param index the zero-based index of the element to remove
     */
    public void removesay_asAt(int index)
    {
        removeDomChildAt(1, null, "say-as", index);
    }
    
    /**
     * Removes all the say-as in the element sentence
     */
    public void removesay_as()
    {
        // Index 0 is removed repeatedly because each removal shifts the rest down.
        while (hassay_as())
            removesay_asAt(0);
    }
    
    /**
     * Adds a say_as object at the end of the current sequence of say-as in the element sentence
     *
     * @param value the object to be added
     */
    public void addsay_as(jp.go.cydetia.ssml.xml.types.say_as value)
    {
        // getsay_asMaxCount() is not consulted here.
        appendDomElement(null, "say-as", value);
    }

    /**
     * Inserts a say_as object in the element sentence at the position specified by index
     * 
     * @param value the object to be added
     * @param index the index where to add the object. The index is zero-based
     */
    public void insertsay_asAt(jp.go.cydetia.ssml.xml.types.say_as value, int index)
    {
        insertDomElementAt(null, "say-as", index, value);
    }
    
    /**
     * Replaces the <i>index</i>th occurrence of the say-as in the element sentence.
     * 
     * @param value the new object
     * @param index the index of the item to replace
     */
    public void replacesay_asAt(jp.go.cydetia.ssml.xml.types.say_as value, int index)
    {
        replaceDomElementAt(null, "say-as", index, value);
    }
    
    
    /**
     * Gets the minimum number of times the element break must appear in the element sentence
     * 
     * @return the minimum number of occurrences.
     */
    public int getbreak2MinCount()
    {
        return 1;
    }
    
    /**
     * Gets the maximum number of times the element break2 must appear in the element sentence
     * 
     * @return the maximum number of occurrences.
     */
    public int getbreak2MaxCount()
    {
        return 1;
    }
    
    /**
     * Gets the actual number of times the element break appears in the element sentence
     * 
     * @return the number of occurrences.
     */
    public int getbreak2Count()
    {
        // The DOM name is break, while the Java methods use break2.
        return getDomChildCount (1, null, "break");
    }
    
    /**
     * Returns true if the element break exists in the element sentence
     * 
     * @return Returns true if the element break2 exists in the element sentence.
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
     * Gets the first (or only) break object in the element sentence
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
     * Removes the <i>index</i>th break2 in the element sentence
     * 
     * @param index the zero-based index of the element to remove
     */
    public void removebreak2At(int index)
    {
        removeDomChildAt(1, null, "break", index);
    }
    
    /**
     * Removes all the break in the element sentence
     */
    public void removebreak2()
    {
        // Index 0 is removed repeatedly because each removal shifts the rest down.
        while (hasbreak2())
            removebreak2At(0);
    }
    
    /**
     * Adds a break object at the end of the current sequence of break2 in the element sentence
     *
     * @param value the object to be added
     */
    public void addbreak2(jp.go.cydetia.ssml.xml.types.break2 value)
    {
        // The element is written under the name break, not break2.
        appendDomElement(null, "break", value);
    }

    /**
     * Inserts a break2 object in the element sentence at the position specified by index
     * 
     * @param value the object to be added
     * @param index the index where to add the object. The index is zero-based
     */
    public void insertbreak2At(jp.go.cydetia.ssml.xml.types.break2 value, int index)
    {
        insertDomElementAt(null, "break", index, value);
    }
    
    /**
     * Replaces the <i>index</i>th occurrence of the break in the element sentence.
     * 
     * @param value the new object
     * @param index the index of the item to replace
     */
    public void replacebreak2At(jp.go.cydetia.ssml.xml.types.break2 value, int index)
    {
        replaceDomElementAt(null, "break", index, value);
    }
    
    
    /**
     * Gets the minimum number of times the element token must appear in the element sentence
     * 
     * @return the minimum number of occurrences.
     */
    public int gettokenMinCount()
    {
        return 1;
    }
    
    /**
     * Gets the maximum number of times the element token must appear in the element sentence
     * 
     * @return the maximum number of occurrences.
     */
    public int gettokenMaxCount()
    {
        return 1;
    }
    
    /**
     * Gets the actual number of times the element token appears in the element sentence
     * 
     * @return the number of occurrences.
     */
    public int gettokenCount()
    {
        return getDomChildCount (1, null, "token");
    }
    
    /**
     * Returns true if the element token exists in the element sentence
     * 
     * @return Returns true if the element token exists in the element sentence.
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
     * Gets the first (or only) tokenType object in the element sentence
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
     * Removes the <i>index</i>th token in the element sentence
     * 
     * @param index the zero-based index of the element to remove
     */
    public void removetokenAt(int index)
    {
        removeDomChildAt(1, null, "token", index);
    }
    
    /**
     * Removes all the token in the element sentence
     */
    public void removetoken()
    {
        // Index 0 is removed repeatedly because each removal shifts the rest down.
        while (hastoken())
            removetokenAt(0);
    }
    
    /**
     * Adds a token object at the end of the current sequence of token in the element sentence
     *
     * @param value the object to be added
     */
    public void addtoken(jp.go.cydetia.ssml.xml.types.tokenType value)
    {
        // tokenType is accepted for both token and w; the element name comes from this method, not
        // from the value.
        appendDomElement(null, "token", value);
    }

    /**
     * Inserts a tokenType object in the element sentence at the position specified by index
     * 
     * @param value the object to be added
     * @param index the index where to add the object. The index is zero-based
     */
    public void inserttokenAt(jp.go.cydetia.ssml.xml.types.tokenType value, int index)
    {
        insertDomElementAt(null, "token", index, value);
    }
    
    /**
     * Replaces the <i>index</i>th occurrence of the token in the element sentence.
     * 
     * @param value the new object
     * @param index the index of the item to replace
     */
    public void replacetokenAt(jp.go.cydetia.ssml.xml.types.tokenType value, int index)
    {
        replaceDomElementAt(null, "token", index, value);
    }
    
    
    /**
     * Gets the minimum number of times the element w must appear in the element sentence
     * 
     * @return the minimum number of occurrences.
     */
    public int getwMinCount()
    {
        return 1;
    }
    
    /**
     * Gets the maximum number of times the element w must appear in the element sentence
     * 
     * @return the maximum number of occurrences.
     */
    public int getwMaxCount()
    {
        return 1;
    }
    
    /**
     * Gets the actual number of times the element w appears in the element sentence
     * 
     * @return the number of occurrences.
     */
    public int getwCount()
    {
        return getDomChildCount (1, null, "w");
    }
    
    /**
     * Returns true if the element w exists in the element sentence
     * 
     * @return Returns true if the element w exists in the element sentence.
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
     * Gets the first (or only) tokenType object in the element sentence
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
     * Removes the <i>index</i>th w in the element sentence
     * 
     * @param index the zero-based index of the element to remove
     */
    public void removewAt(int index)
    {
        removeDomChildAt(1, null, "w", index);
    }
    
    /**
     * Removes all the w in the element sentence
     */
    public void removew()
    {
        // Index 0 is removed repeatedly because each removal shifts the rest down.
        while (hasw())
            removewAt(0);
    }
    
    /**
     * Adds a w object at the end of the current sequence of w in the element sentence
     *
     * @param value the object to be added
     */
    public void addw(jp.go.cydetia.ssml.xml.types.tokenType value)
    {
        // The same tokenType object type is written here under the name w.
        appendDomElement(null, "w", value);
    }

    /**
     * Inserts a tokenType object in the element sentence at the position specified by index
     * 
     * @param value the object to be added
     * @param index the index where to add the object. The index is zero-based
     */
    public void insertwAt(jp.go.cydetia.ssml.xml.types.tokenType value, int index)
    {
        insertDomElementAt(null, "w", index, value);
    }
    
    /**
     * Replaces the <i>index</i>th occurrence of the w in the element sentence.
     * 
     * @param value the new object
     * @param index the index of the item to replace
     */
    public void replacewAt(jp.go.cydetia.ssml.xml.types.tokenType value, int index)
    {
        replaceDomElementAt(null, "w", index, value);
    }
    
}
