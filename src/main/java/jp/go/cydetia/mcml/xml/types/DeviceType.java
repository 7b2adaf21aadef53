/*
 * Wraps an element that its declared bounds limit to exactly one Location child. Its accessors
 * read that child as a fresh LocationType and write it through the inherited Node DOM helpers.
 * adjustPrefix adjusts each Location child with internalAdjustPrefix(child, true) and then lets
 * LocationType adjust that child's descendants.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class DeviceType extends Node { /* contains Location elements */
  public DeviceType() {
    
  }
  
  public DeviceType(DeviceType node) {
    super(node);
  }
  
  public DeviceType(org.w3c.dom.Node node) {
    super(node);
  }
  
  public DeviceType(Document doc) {
    super(doc);
  }
  
  @Override
  public void adjustPrefix() {
    org.w3c.dom.Node tmpNode;
    int count, i;
    count = getDomChildCount(1, null, "Location");
    for (i = 0; i < count; i++)
    {
      tmpNode = getDomChildAt(1, null, "Location", i);
      internalAdjustPrefix(tmpNode, true);
      new LocationType(tmpNode).adjustPrefix();
    }
  }
  
  /**
   * Min and max are both 1, yet addLocation and insertLocationAt do not check the count, so
   * callers must keep this bound.
   */
  public int getLocationMinCount() {
    return 1;
  }
  
  public int getLocationMaxCount() {
    return 1;
  }
  
  public int getLocationCount() {
    return getDomChildCount(1, null, "Location");
  }
  
  public boolean hasLocation() {
    return hasDomChild(1, null, "Location");
  }
    
  public LocationType getLocationAt(int index) throws Exception {
    return new LocationType(getDomChildAt(1, null, "Location", index));
  }
    
  public LocationType getLocation() throws Exception {
      return getLocationAt(0);
  }
    
  public void removeLocationAt(int index) {
    removeDomChildAt(1, null, "Location", index);
  }
    
  /**
   * Drains from index 0, leaving the device with no Location, below the minimum of 1.
   */
  public void removeLocation() {
    while (hasLocation())
      removeLocationAt(0);
  }

  public void addLocation(LocationType value) {
    appendDomElement(null, "Location", value);
  }

  public void insertLocationAt(LocationType value, int index) {
    insertDomElementAt(null, "Location", index, value);
  }
    
  public void replaceLocationAt(LocationType value, int index) {
    replaceDomElementAt(null, "Location", index, value);
  }
    
}
