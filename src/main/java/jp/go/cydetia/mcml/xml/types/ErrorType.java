/*
 * Wraps an element with three text-valued children, Code, Service and Message, each bounded to
 * exactly one by its min and max methods. Unlike the element-valued types, these children are read
 * as node values wrapped in SchemaString and written from value.toString(). Every DOM helper call
 * for them passes 0 rather than 1 as its first argument. Each child has a String overload for add,
 * insert and replace that builds a SchemaString and delegates, which is why those overloads
 * declare Exception. adjustPrefix only calls internalAdjustPrefix(child, false) on each child and
 * does not descend further.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaString;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class ErrorType extends Node { /* holds Code, Service and Message values */
  public ErrorType() {
    
  }
  
  public ErrorType(ErrorType node) {
    super(node);
  }
  
  public ErrorType(org.w3c.dom.Node node) {
    super(node);
  }
  
  public ErrorType(Document doc) {
    super(doc);
  }
  
  @Override
  public void adjustPrefix() {
    org.w3c.dom.Node tmpNode;
    int count, i;
    count = getDomChildCount(0, null, "Code");
    for (i = 0; i < count; i++)
    {
      tmpNode = getDomChildAt(0, null, "Code", i);
      internalAdjustPrefix(tmpNode, false);
    }
    count = getDomChildCount(0, null, "Service");
    for (i = 0; i < count; i++)
    {
      tmpNode = getDomChildAt(0, null, "Service", i);
      internalAdjustPrefix(tmpNode, false);
    }
    count = getDomChildCount(0, null, "Message");
    for (i = 0; i < count; i++)
    {
      tmpNode = getDomChildAt(0, null, "Message", i);
      internalAdjustPrefix(tmpNode, false);
    }
  }
  
  /**
   * Both bounds are 1, but addCode appends without checking, so a second Code can be added.
   * getCode then still reads index 0.
   */
  public int getCodeMinCount() {
    return 1;
  }
  
  public int getCodeMaxCount() {
    return 1;
  }
  
  public int getCodeCount() {
    return getDomChildCount(0, null, "Code");
  }
  
  public boolean hasCode() {
    return hasDomChild(0, null, "Code");
  }
    
  /**
   * Reads the text of the index-th Code child via getDomNodeValue and wraps it in SchemaString.
   * The Exception declared by that constructor propagates from here.
   */
  public SchemaString getCodeAt(int index) throws Exception {
    return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "Code", index)));
  }
    
  public SchemaString getCode() throws Exception {
      return getCodeAt(0);
  }
    
  public void removeCodeAt(int index) {
    removeDomChildAt(0, null, "Code", index);
  }
    
  /**
   * Repeats removal at index 0 until hasCode is false. One Code means one pass; none means zero
   * passes.
   */
  public void removeCode() {
    while (hasCode())
      removeCodeAt(0);
  }

  /**
   * Stores value.toString() as the child's content, so a null value fails here with a
   * NullPointerException before any DOM change.
   */
  public void addCode(SchemaString value) {
    appendDomChild(0, null, "Code", value.toString());
  }

  /**
   * Wraps the raw string in SchemaString first, so whatever that constructor rejects never reaches
   * the DOM.
   */
  public void addCode(String value) throws Exception {
      addCode(new SchemaString(value));
  }
    
  public void insertCodeAt(SchemaString value, int index) {
    insertDomChildAt(0, null, "Code", index, value.toString());
  }
    
  public void insertCodeAt(String value, int index) throws Exception {
      insertCodeAt(new SchemaString(value), index);
  }
    
  public void replaceCodeAt(SchemaString value, int index) {
    replaceDomChildAt(0, null, "Code", index, value.toString());
  }
    
  public void replaceCodeAt(String value, int index) throws Exception {
      replaceCodeAt(new SchemaString(value), index);
  }
    
  /**
   * Service and Message below repeat the Code pattern, with the same bounds of 1 and the same
   * String-to-SchemaString overloads.
   */
  public int getServiceMinCount() {
    return 1;
  }
  
  public int getServiceMaxCount() {
    return 1;
  }
  
  public int getServiceCount() {
    return getDomChildCount(0, null, "Service");
  }
  
  public boolean hasService() {
    return hasDomChild(0, null, "Service");
  }
    
  public SchemaString getServiceAt(int index) throws Exception {
    return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "Service", index)));
  }
    
  public SchemaString getService() throws Exception {
      return getServiceAt(0);
  }
    
  public void removeServiceAt(int index) {
    removeDomChildAt(0, null, "Service", index);
  }
    
  public void removeService() {
    while (hasService())
      removeServiceAt(0);
  }

  public void addService(SchemaString value) {
    appendDomChild(0, null, "Service", value.toString());
  }

  public void addService(String value) throws Exception {
      addService(new SchemaString(value));
  }
    
  public void insertServiceAt(SchemaString value, int index) {
    insertDomChildAt(0, null, "Service", index, value.toString());
  }
    
  public void insertServiceAt(String value, int index) throws Exception {
      insertServiceAt(new SchemaString(value), index);
  }
    
  public void replaceServiceAt(SchemaString value, int index) {
    replaceDomChildAt(0, null, "Service", index, value.toString());
  }
    
  public void replaceServiceAt(String value, int index) throws Exception {
      replaceServiceAt(new SchemaString(value), index);
  }
    
  public int getMessageMinCount() {
    return 1;
  }
  
  public int getMessageMaxCount() {
    return 1;
  }
  
  public int getMessageCount() {
    return getDomChildCount(0, null, "Message");
  }
  
  public boolean hasMessage() {
    return hasDomChild(0, null, "Message");
  }
    
  public SchemaString getMessageAt(int index) throws Exception {
    return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "Message", index)));
  }
    
  public SchemaString getMessage() throws Exception {
      return getMessageAt(0);
  }
    
  public void removeMessageAt(int index) {
    removeDomChildAt(0, null, "Message", index);
  }
    
  public void removeMessage() {
    while (hasMessage())
      removeMessageAt(0);
  }

  public void addMessage(SchemaString value) {
    appendDomChild(0, null, "Message", value.toString());
  }

  public void addMessage(String value) throws Exception {
      addMessage(new SchemaString(value));
  }
    
  public void insertMessageAt(SchemaString value, int index) {
    insertDomChildAt(0, null, "Message", index, value.toString());
  }
    
  public void insertMessageAt(String value, int index) throws Exception {
      insertMessageAt(new SchemaString(value), index);
  }
    
  public void replaceMessageAt(SchemaString value, int index) {
    replaceDomChildAt(0, null, "Message", index, value.toString());
  }
    
  public void replaceMessageAt(String value, int index) throws Exception {
      replaceMessageAt(new SchemaString(value), index);
  }
    
}
