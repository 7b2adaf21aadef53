/*
 * Wraps an element with one Longitude child and one Latitude child, each holding text read and
 * written as SchemaFloat. Reads fetch the child's node value and pass it to the SchemaFloat
 * constructor. Writes store value.toString(), so text added through the String overloads is stored
 * in SchemaFloat's rendering rather than exactly as given. adjustPrefix calls
 * internalAdjustPrefix(child, false) on every Longitude child, then on every Latitude child, and
 * goes no deeper.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaFloat;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class GlobalPositionType extends Node { /* holds Longitude and Latitude values */
  public GlobalPositionType() {
    
  }
  
  public GlobalPositionType(GlobalPositionType node) {
    super(node);
  }
  
  public GlobalPositionType(org.w3c.dom.Node node) {
    super(node);
  }
  
  public GlobalPositionType(Document doc) {
    super(doc);
  }
  
  @Override
  public void adjustPrefix() {
    org.w3c.dom.Node tmpNode;
    int count, i;
    count = getDomChildCount(0, null, "Longitude");
    for (i = 0; i < count; i++)
    {
      tmpNode = getDomChildAt(0, null, "Longitude", i);
      internalAdjustPrefix(tmpNode, false);
    }
    count = getDomChildCount(0, null, "Latitude");
    for (i = 0; i < count; i++)
    {
      tmpNode = getDomChildAt(0, null, "Latitude", i);
      internalAdjustPrefix(tmpNode, false);
    }
  }
  
  /**
   * Bounds of 1 and 1 are only reported. addLongitude does not check them, so a second Longitude
   * can be appended while getLongitude keeps returning index 0.
   */
  public int getLongitudeMinCount() {
    return 1;
  }
  
  public int getLongitudeMaxCount() {
    return 1;
  }
  
  public int getLongitudeCount() {
    return getDomChildCount(0, null, "Longitude");
  }
  
  public boolean hasLongitude() {
    return hasDomChild(0, null, "Longitude");
  }
    
  /**
   * Each call converts the stored text anew, so any failure in that conversion comes out of this
   * call through its declared Exception.
   */
  public SchemaFloat getLongitudeAt(int index) throws Exception {
    return new SchemaFloat(getDomNodeValue(getDomChildAt(0, null, "Longitude", index)));
  }
    
  public SchemaFloat getLongitude() throws Exception {
      return getLongitudeAt(0);
  }
    
  public void removeLongitudeAt(int index) {
    removeDomChildAt(0, null, "Longitude", index);
  }
    
  public void removeLongitude() {
    while (hasLongitude())
      removeLongitudeAt(0);
  }

  /**
   * A null value throws NullPointerException from toString before the DOM is touched.
   */
  public void addLongitude(SchemaFloat value) {
    appendDomChild(0, null, "Longitude", value.toString());
  }

  /**
   * Converts through SchemaFloat before storing, so the String form and the SchemaFloat form store
   * the same text for the same value.
   */
  public void addLongitude(String value) throws Exception {
      addLongitude(new SchemaFloat(value));
  }
    
  public void insertLongitudeAt(SchemaFloat value, int index) {
    insertDomChildAt(0, null, "Longitude", index, value.toString());
  }
    
  public void insertLongitudeAt(String value, int index) throws Exception {
      insertLongitudeAt(new SchemaFloat(value), index);
  }
    
  public void replaceLongitudeAt(SchemaFloat value, int index) {
    replaceDomChildAt(0, null, "Longitude", index, value.toString());
  }
    
  public void replaceLongitudeAt(String value, int index) throws Exception {
      replaceLongitudeAt(new SchemaFloat(value), index);
  }
    
  /**
   * Latitude mirrors Longitude exactly, with the same bounds and conversions.
   */
  public int getLatitudeMinCount() {
    return 1;
  }
  
  public int getLatitudeMaxCount() {
    return 1;
  }
  
  public int getLatitudeCount() {
    return getDomChildCount(0, null, "Latitude");
  }
  
  public boolean hasLatitude() {
    return hasDomChild(0, null, "Latitude");
  }
    
  public SchemaFloat getLatitudeAt(int index) throws Exception {
    return new SchemaFloat(getDomNodeValue(getDomChildAt(0, null, "Latitude", index)));
  }
    
  public SchemaFloat getLatitude() throws Exception {
      return getLatitudeAt(0);
  }
    
  public void removeLatitudeAt(int index) {
    removeDomChildAt(0, null, "Latitude", index);
  }
    
  /**
   * Drains Latitude children from index 0 until none remain.
   */
  public void removeLatitude() {
    while (hasLatitude())
      removeLatitudeAt(0);
  }

  public void addLatitude(SchemaFloat value) {
    appendDomChild(0, null, "Latitude", value.toString());
  }

  public void addLatitude(String value) throws Exception {
      addLatitude(new SchemaFloat(value));
  }
    
  public void insertLatitudeAt(SchemaFloat value, int index) {
    insertDomChildAt(0, null, "Latitude", index, value.toString());
  }
    
  public void insertLatitudeAt(String value, int index) throws Exception {
      insertLatitudeAt(new SchemaFloat(value), index);
  }
    
  public void replaceLatitudeAt(SchemaFloat value, int index) {
    replaceDomChildAt(0, null, "Latitude", index, value.toString());
  }
    
  public void replaceLatitudeAt(String value, int index) throws Exception {
      replaceLatitudeAt(new SchemaFloat(value), index);
  }
    
}
