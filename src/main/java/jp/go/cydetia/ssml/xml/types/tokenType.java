package jp.go.cydetia.ssml.xml.types;

/**
 * Wrapper for both token and w elements. Its adjustPrefix is empty, so the prefix adjustment
 * started from sentence or speakType stops at these nodes.
 */
public class tokenType  extends jp.go.cydetia.ssml.xml.altova.xml.Node {

   /**
    * Create a new TokenType using the default constructor
    */
   public tokenType()
   {
   }

   /**
    * Create a new TokenType as a copy of the node provided as an argument.
    * 
    * @param node the node that is being copied
    */
   public tokenType(tokenType node)
   {
      super(node);
   }

   /**
    * Create a new TokenType from a node
    * 
    */
   public tokenType(org.w3c.dom.Node node)
   {
      super(node);
   }

   /**
    * Create a new TokenType from a Document
    * 
    */
   public tokenType(org.w3c.dom.Document doc)
   {
      super(doc);
   }

   /**
    * Does nothing; this type has no child nodes whose prefixes need adjusting.
    */
   public void adjustPrefix()
   {
    }

}
