/*
 * Wraps the HTML children that DataType returns. Its adjustPrefix is empty, so DataType's descent
 * stops after adjusting the HTML element itself.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class HTMLType extends Node { /* has no children to adjust */
  public HTMLType() {
    
  }
  
  public HTMLType(HTMLType node) {
    super(node);
  }
  
  public HTMLType(org.w3c.dom.Node node) {
    super(node);
  }
  
  public HTMLType(Document doc) {
    super(doc);
  }
  
  @Override
  public void adjustPrefix() {
  }
  
}
