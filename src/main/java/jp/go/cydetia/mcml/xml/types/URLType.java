package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Document wrapper for URLType type.
 */
public class URLType extends Node {
  
  //Constructor
  public URLType() {}
  /**
   * No child-element accessors are defined and adjustPrefix is empty, so nothing beneath a URL
   * element is adjusted here.
   */
  public URLType(URLType node) {
    super(node);
  }
  public URLType(org.w3c.dom.Node node) {
    super(node);
  }
  public URLType(Document doc) {
    super(doc);
  }
  
  /**
   * Utility method for internal use.
   * See Node.adjustPrefix().
   */
  @Override
  public void adjustPrefix() {
  }

}
