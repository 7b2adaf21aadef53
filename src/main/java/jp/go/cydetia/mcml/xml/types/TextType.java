/*
 * Wraps one DOM element and gives typed access to its ChannelID, BeginTimestamp, EndTimestamp,
 * EndPoint, ModelType and SentenceSequence children, all through the inherited Node helpers with
 * the child's local name and a null namespace. Simple children are read by parsing the node's text
 * into SchemaInt or SchemaDateTime and written by turning the value back into text with toString.
 * ModelType and SentenceSequence children are complex, so they are looked up with an ELEMENT_NODE
 * filter and handed out as ModelTypeType or SentenceSequenceType wrappers around the same child
 * node. adjustPrefix walks every child group in that fixed order and recurses into the complex
 * ones.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaDateTime;
import jp.go.cydetia.mcml.xml.altova.types.SchemaInt;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Document wrapper for TextType type.
 */
public class TextType extends Node {
  
  //Constructor
  public TextType() {}
  /**
   * Each constructor passes its argument to the matching Node constructor, so a wrapper can come
   * from another TextType, from a raw DOM node (as getModelTypeAt and adjustPrefix build child
   * wrappers) or from a Document.
   */
  public TextType(TextType node) {
    super(node);
  }
  public TextType(org.w3c.dom.Node node) {
    super(node);
  }
  public TextType(Document doc) {
    super(doc);
  }
  
  /**
   * Utility method for internal use.
   * See Node.adjustPrefix().
   */
  @Override
  public void adjustPrefix() {
    // The three locals are reused by all six loops below, one loop per child name.
    int count;
    org.w3c.dom.Node tmpNode;
    int index;

    // The count is read once before each loop, and the simple children are matched with 0 as the
    // node-type argument, the same value their getters use.
    count = this.getDomChildCount(0, null, "ChannelID");
    for (index = 0; index < count; index++) {
      tmpNode = this.getDomChildAt(0, null, "ChannelID", index);
      this.internalAdjustPrefix(tmpNode, false);
    }
    count = this.getDomChildCount(0, null, "BeginTimestamp");
    for (index = 0; index < count; index++) {
      tmpNode = this.getDomChildAt(0, null, "BeginTimestamp", index);
      this.internalAdjustPrefix(tmpNode, false);
    }
    count = this.getDomChildCount(0, null, "EndTimestamp");
    for (index = 0; index < count; index++) {
      tmpNode = this.getDomChildAt(0, null, "EndTimestamp", index);
      this.internalAdjustPrefix(tmpNode, false);
    }
    count = this.getDomChildCount(0, null, "EndPoint");
    for (index = 0; index < count; index++) {
      tmpNode = this.getDomChildAt(0, null, "EndPoint", index);
      this.internalAdjustPrefix(tmpNode, false);
    }
    // Complex children are matched with ELEMENT_NODE, the same filter getModelTypeCount and
    // getModelTypeAt use, so all of them visit the same set of nodes.
    count = this.getDomChildCount(org.w3c.dom.Node.ELEMENT_NODE, null, "ModelType");
    for (index = 0; index < count; index++) {
      tmpNode = this.getDomChildAt(org.w3c.dom.Node.ELEMENT_NODE, null, "ModelType", index);
      // This passes true, unlike the simple children above, and then wraps the same node so its
      // own adjustPrefix can repeat the step for its descendants.
      this.internalAdjustPrefix(tmpNode, true);
      (new ModelTypeType(tmpNode)).adjustPrefix();
    }
    count = this.getDomChildCount(org.w3c.dom.Node.ELEMENT_NODE, null, "SentenceSequence");
    for (index = 0; index < count; index++) {
      tmpNode = this.getDomChildAt(org.w3c.dom.Node.ELEMENT_NODE, null, "SentenceSequence", index);
      this.internalAdjustPrefix(tmpNode, true);
      (new SentenceSequenceType(tmpNode)).adjustPrefix();
    }
  }

  //Methods for ChannelID element
  public int getChannelIDMinCount() {
    // The min and max counts are constants taken from the type's rules; nothing in add or insert
    // checks them, so a caller can still append a second ChannelID.
    return 1;
  }
  public int getChannelIDMaxCount() {
    return 1;
  }
  public int getChannelIDCount() {
    return this.getDomChildCount(0, null, "ChannelID");
  }
  public boolean hasChannelID() {
   return this.hasDomChild(0, null, "ChannelID");
  }
  /**
   * The child's text is parsed into a SchemaInt, so text that does not parse raises an exception
   * here rather than when the value is added.
   */
  public SchemaInt getChannelIDAt(int index) throws Exception {
    return new SchemaInt(this.getDomNodeValue(this.getDomChildAt(0, null, "ChannelID", index)));
  }
  public SchemaInt getChannelID() throws Exception {
    // This reads only the first ChannelID, at index 0, which fits the single one the max count
    // allows.
    return this.getChannelIDAt(0);
  }
  public void removeChannelIDAt(int index) {
    this.removeDomChildAt(0, null, "ChannelID", index);
  }
  /**
   * Each pass removes index 0 and the rest shift down: with two ChannelID children, the first pass
   * removes the old index 0, the old index 1 becomes 0, the second pass removes it, and
   * hasChannelID then ends the loop.
   */
  public void removeChannelID() {
    while (this.hasChannelID()) this.removeChannelIDAt(0);
  }
  public void addChannelID(SchemaInt value) {
    // The value is stored as its toString text, which is the same text getChannelIDAt later parses
    // back.
    this.appendDomChild(0, null, "ChannelID", value.toString());
  }
  public void addChannelID(String value) throws Exception {
    // The SchemaInt is built before the append call, so a parse failure throws before the DOM is
    // touched.
    this.addChannelID(new SchemaInt(value));
  }
  public void insertChannelIDAt(SchemaInt value, int index) {
    // Inserts at the given position among ChannelID children only, not among all children.
    this.insertDomChildAt(0, null, "ChannelID", index, value.toString());
  }
  public void insertChannelIDAt(String value, int index) throws Exception {
    this.insertChannelIDAt(new SchemaInt(value), index);
  }
  public void replaceChannelIDAt(SchemaInt value, int index) {
    // Replace keeps the position and swaps in the new text, so a caller does not need a remove and
    // insert pair.
    this.replaceDomChildAt(0, null, "ChannelID", index, value.toString());
  }
  public void replaceChannelIDAt(String value, int index) throws Exception {
    this.replaceChannelIDAt(new SchemaInt(value), index);
  }
 //Methods for BeginTimestamp element
  public int getBeginTimestampMinCount() {
    // BeginTimestamp, like EndTimestamp, is required exactly once: min and max are both 1.
    return 1;
  }
  public int getBeginTimestampMaxCount() {
    return 1;
  }
  public int getBeginTimestampCount() {
    return this.getDomChildCount(0, null, "BeginTimestamp");
  }
  public boolean hasBeginTimestamp() {
   return this.hasDomChild(0, null, "BeginTimestamp");
  }
  public SchemaDateTime getBeginTimestampAt(int index) throws Exception {
    // The text is parsed into SchemaDateTime, so the stored form must be one that type accepts.
    return new SchemaDateTime(this.getDomNodeValue(this.getDomChildAt(0, null, "BeginTimestamp", index)));
  }
  public SchemaDateTime getBeginTimestamp() throws Exception {
    return this.getBeginTimestampAt(0);
  }
  public void removeBeginTimestampAt(int index) {
    this.removeDomChildAt(0, null, "BeginTimestamp", index);
  }
  /**
   * Removes every BeginTimestamp by always taking index 0 until hasBeginTimestamp returns false.
   */
  public void removeBeginTimestamp() {
    while (this.hasBeginTimestamp()) this.removeBeginTimestampAt(0);
  }
  public void addBeginTimestamp(SchemaDateTime value) {
    this.appendDomChild(0, null, "BeginTimestamp", value.toString());
  }
  public void addBeginTimestamp(String value) throws Exception {
    // Parsing happens first, so an unparsable string leaves the element unchanged.
    this.addBeginTimestamp(new SchemaDateTime(value));
  }
  public void insertBeginTimestampAt(SchemaDateTime value, int index) {
    this.insertDomChildAt(0, null, "BeginTimestamp", index, value.toString());
  }
  public void insertBeginTimestampAt(String value, int index) throws Exception {
    this.insertBeginTimestampAt(new SchemaDateTime(value), index);
  }
  public void replaceBeginTimestampAt(SchemaDateTime value, int index) {
    this.replaceDomChildAt(0, null, "BeginTimestamp", index, value.toString());
  }
  public void replaceBeginTimestampAt(String value, int index) throws Exception {
    this.replaceBeginTimestampAt(new SchemaDateTime(value), index);
  }
 //Methods for EndTimestamp element
  public int getEndTimestampMinCount() {
    return 1;
  }
  public int getEndTimestampMaxCount() {
    return 1;
  }
  public int getEndTimestampCount() {
    return this.getDomChildCount(0, null, "EndTimestamp");
  }
  public boolean hasEndTimestamp() {
   return this.hasDomChild(0, null, "EndTimestamp");
  }
  public SchemaDateTime getEndTimestampAt(int index) throws Exception {
    return new SchemaDateTime(this.getDomNodeValue(this.getDomChildAt(0, null, "EndTimestamp", index)));
  }
  public SchemaDateTime getEndTimestamp() throws Exception {
    return this.getEndTimestampAt(0);
  }
  public void removeEndTimestampAt(int index) {
    this.removeDomChildAt(0, null, "EndTimestamp", index);
  }
  public void removeEndTimestamp() {
    while (this.hasEndTimestamp()) this.removeEndTimestampAt(0);
  }
  public void addEndTimestamp(SchemaDateTime value) {
    this.appendDomChild(0, null, "EndTimestamp", value.toString());
  }
  public void addEndTimestamp(String value) throws Exception {
    this.addEndTimestamp(new SchemaDateTime(value));
  }
  public void insertEndTimestampAt(SchemaDateTime value, int index) {
    this.insertDomChildAt(0, null, "EndTimestamp", index, value.toString());
  }
  public void insertEndTimestampAt(String value, int index) throws Exception {
    this.insertEndTimestampAt(new SchemaDateTime(value), index);
  }
  public void replaceEndTimestampAt(SchemaDateTime value, int index) {
    this.replaceDomChildAt(0, null, "EndTimestamp", index, value.toString());
  }
  public void replaceEndTimestampAt(String value, int index) throws Exception {
    this.replaceEndTimestampAt(new SchemaDateTime(value), index);
  }
 //Methods for EndPoint element
  public int getEndPointMinCount() {
    // EndPoint may be absent (min 0, max 1) and holds a SchemaDateTime value like the timestamps.
    return 0;
  }
  public int getEndPointMaxCount() {
    return 1;
  }
  public int getEndPointCount() {
    return this.getDomChildCount(0, null, "EndPoint");
  }
  public boolean hasEndPoint() {
   return this.hasDomChild(0, null, "EndPoint");
  }
  public SchemaDateTime getEndPointAt(int index) throws Exception {
    // Callers should check hasEndPoint first, since EndPoint is optional.
    return new SchemaDateTime(this.getDomNodeValue(this.getDomChildAt(0, null, "EndPoint", index)));
  }
  public SchemaDateTime getEndPoint() throws Exception {
    return this.getEndPointAt(0);
  }
  public void removeEndPointAt(int index) {
    this.removeDomChildAt(0, null, "EndPoint", index);
  }
  public void removeEndPoint() {
    while (this.hasEndPoint()) this.removeEndPointAt(0);
  }
  public void addEndPoint(SchemaDateTime value) {
    this.appendDomChild(0, null, "EndPoint", value.toString());
  }
  public void addEndPoint(String value) throws Exception {
    this.addEndPoint(new SchemaDateTime(value));
  }
  public void insertEndPointAt(SchemaDateTime value, int index) {
    this.insertDomChildAt(0, null, "EndPoint", index, value.toString());
  }
  public void insertEndPointAt(String value, int index) throws Exception {
    this.insertEndPointAt(new SchemaDateTime(value), index);
  }
  public void replaceEndPointAt(SchemaDateTime value, int index) {
    this.replaceDomChildAt(0, null, "EndPoint", index, value.toString());
  }
  public void replaceEndPointAt(String value, int index) throws Exception {
    this.replaceEndPointAt(new SchemaDateTime(value), index);
  }
 //Methods for ModelType element
  public int getModelTypeMinCount() {
    return 0;
  }
  public int getModelTypeMaxCount() {
    return 1;
  }
  public int getModelTypeCount() {
    // Unlike the simple children, ModelType is counted with the ELEMENT_NODE filter.
    return this.getDomChildCount(org.w3c.dom.Node.ELEMENT_NODE, null, "ModelType");
  }
  public boolean hasModelType() {
    return this.hasDomChild(org.w3c.dom.Node.ELEMENT_NODE, null, "ModelType");
  }
  public ModelTypeType getModelTypeAt(int index) throws Exception {
    // This returns a wrapper around the child element itself, not a parsed copy, so changes made
    // through it act on this element's subtree.
    return new ModelTypeType(this.getDomChildAt(org.w3c.dom.Node.ELEMENT_NODE, null, "ModelType", index));
  }
  public ModelTypeType getModelType() throws Exception {
    return this.getModelTypeAt(0);
  }
  public void removeModelTypeAt(int index) {
    this.removeDomChildAt(org.w3c.dom.Node.ELEMENT_NODE, null, "ModelType", index);
  }
  /**
   * The while loop keeps removing index 0 until no ModelType element is left.
   */
  public void removeModelType() {
    while(this.hasModelType()) this.removeModelTypeAt(0);
  }
  public void addModelType(ModelTypeType value) {
    // The complex child is added as a whole ModelTypeType value through appendDomElement, not as
    // text.
    this.appendDomElement(null, "ModelType", value);
  }
  public void insertModelTypeAt(ModelTypeType value, int index) {
    this.insertDomElementAt(null, "ModelType", index, value);
  }
  public void replaceModelTypeAt(ModelTypeType value, int index) {
    this.replaceDomElementAt(null, "ModelType", index, value);
  }
 //Methods for SentenceSequence element
  public int getSentenceSequenceMinCount() {
    // SentenceSequence must appear at least once.
    return 1;
  }
  public int getSentenceSequenceMaxCount() {
    // Integer.MAX_VALUE stands for no upper bound, so any number of SentenceSequence children, say
    // three, is within range.
    return Integer.MAX_VALUE;
  }
  public int getSentenceSequenceCount() {
    return this.getDomChildCount(org.w3c.dom.Node.ELEMENT_NODE, null, "SentenceSequence");
  }
  public boolean hasSentenceSequence() {
    return this.hasDomChild(org.w3c.dom.Node.ELEMENT_NODE, null, "SentenceSequence");
  }
  public SentenceSequenceType getSentenceSequenceAt(int index) throws Exception {
    // Each index gives its own wrapper around that SentenceSequence element; index 0 is what
    // getSentenceSequence returns.
    return new SentenceSequenceType(this.getDomChildAt(org.w3c.dom.Node.ELEMENT_NODE, null, "SentenceSequence", index));
  }
  public SentenceSequenceType getSentenceSequence() throws Exception {
    return this.getSentenceSequenceAt(0);
  }
  public void removeSentenceSequenceAt(int index) {
    this.removeDomChildAt(org.w3c.dom.Node.ELEMENT_NODE, null, "SentenceSequence", index);
  }
  public void removeSentenceSequence() {
    while(this.hasSentenceSequence()) this.removeSentenceSequenceAt(0);
  }
  public void addSentenceSequence(SentenceSequenceType value) {
    // New SentenceSequence children are appended, so they come after any that already exist.
    this.appendDomElement(null, "SentenceSequence", value);
  }
  public void insertSentenceSequenceAt(SentenceSequenceType value, int index) {
    this.insertDomElementAt(null, "SentenceSequence", index, value);
  }
  public void replaceSentenceSequenceAt(SentenceSequenceType value, int index) {
    // Replacing at an index keeps the order of the other SentenceSequence children.
    this.replaceDomElementAt(null, "SentenceSequence", index, value);
  }
}
