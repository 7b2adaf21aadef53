/*
 * Wraps a DOM node through Node's four constructors and declares no child accessors. Its
 * adjustPrefix is empty, so adjusting it changes nothing.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class FeatureType extends Node { /* has no children to adjust */
  public FeatureType() {
    
  }
  
  public FeatureType(FeatureType node) {
    super(node);
  }
  
  public FeatureType(org.w3c.dom.Node node) {
    super(node);
  }
  
  public FeatureType(Document doc) {
    super(doc);
  }
  
  @Override
  public void adjustPrefix() {
  }
  
}
