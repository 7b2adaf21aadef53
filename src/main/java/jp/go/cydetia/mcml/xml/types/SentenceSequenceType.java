/*
 * Wraps a DOM node to read and edit a sentence sequence record. The record has six single-valued
 * child elements (Order, Score, TimeStamp, BeginTime, EndTime, N-bestRank) and a repeating list of
 * Sentence children. Each simple child is kept as element text and converted through a schema
 * value type (SchemaInt, SchemaFloat, SchemaDateTime or SchemaInteger) on every read and write.
 * Nothing is cached, so every call goes back to the inherited DOM helpers. Sentence children come
 * back as SentenceType wrappers, and adjustPrefix walks all of these children and recurses into
 * each Sentence.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaDateTime;
import jp.go.cydetia.mcml.xml.altova.types.SchemaFloat;
import jp.go.cydetia.mcml.xml.altova.types.SchemaInt;
import jp.go.cydetia.mcml.xml.altova.types.SchemaInteger;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Declares no fields, so every accessor reads or writes through the inherited DOM helpers. The min
 * and max counts below are only reported to callers, not checked by any add, insert or replace
 * method here.
 */
public class SentenceSequenceType extends Node {

  public SentenceSequenceType() {
  }

  public SentenceSequenceType(SentenceSequenceType node) {
    super(node);
  }

  /**
   * Wraps an existing DOM node; getSentenceAt and adjustPrefix use the matching SentenceType
   * constructor in the same way to view a child node.
   */
  public SentenceSequenceType(org.w3c.dom.Node node) {
    super(node);
  }

  public SentenceSequenceType(Document doc) {
    super(doc);
  }

  /**
   * Adjusts prefixes one child name at a time, in a fixed order. The six simple children get
   * internalAdjustPrefix with false, while each Sentence gets true and is then recursed into.
   * Children with other names are not visited by this method.
   */
  public void adjustPrefix() {
      {
          // The count is read once before looping, so the loop relies on internalAdjustPrefix
          // leaving the number of Order children unchanged.
          int count = getDomChildCount(0, null, "Order");
          for (int i = 0; i < count; i++) {
              org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "Order", i);
              internalAdjustPrefix(tmpNode, false);
          }
      }
      {
          int count = getDomChildCount(0, null, "Score");
          for (int i = 0; i < count; i++) {
              org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "Score", i);
              internalAdjustPrefix(tmpNode, false);
          }
      }
      {
          int count = getDomChildCount(0, null, "TimeStamp");
          for (int i = 0; i < count; i++) {
              org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "TimeStamp", i);
              internalAdjustPrefix(tmpNode, false);
          }
      }
      {
          int count = getDomChildCount(0, null, "BeginTime");
          for (int i = 0; i < count; i++) {
              org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "BeginTime", i);
              internalAdjustPrefix(tmpNode, false);
          }
      }
      {
          int count = getDomChildCount(0, null, "EndTime");
          for (int i = 0; i < count; i++) {
              org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "EndTime", i);
              internalAdjustPrefix(tmpNode, false);
          }
      }
      {
          int count = getDomChildCount(0, null, "N-bestRank");
          for (int i = 0; i < count; i++) {
              org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "N-bestRank", i);
              internalAdjustPrefix(tmpNode, false);
          }
      }
      {
          // Sentence children are looked up with 1 as the first argument instead of the 0 used for
          // the simple children, matching getSentenceCount and getSentenceAt.
          int count = getDomChildCount(1, null, "Sentence");
          for (int i = 0; i < count; i++) {
              org.w3c.dom.Node tmpNode = getDomChildAt(1, null, "Sentence", i);
              // The Sentence element itself is adjusted before its descendants, and it is the only
              // child kind here passed true.
              internalAdjustPrefix(tmpNode, true);
              // A fresh SentenceType over the same node carries the adjustment down into that
              // sentence's own children.
              new SentenceType(tmpNode).adjustPrefix();
          }
      }
  }

  /**
   * Order is required exactly once (min 1, max 1). addOrder appends without consulting these
   * limits, so callers must check getOrderCount to keep the count at one.
   */
  public int getOrderMinCount() {
    return 1;
  }

  public int getOrderMaxCount() {
    return 1;
  }

  public int getOrderCount() {
    return getDomChildCount(0, null, "Order");
  }

  public boolean hasOrder() {
    return hasDomChild(0, null, "Order");
  }

  /**
   * Parses the text of the index-th Order child. Text that is not a valid int makes the SchemaInt
   * constructor throw, which is why this method declares Exception.
   */
  public SchemaInt getOrderAt(int index) throws Exception {
    return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "Order", index)));
  }

  /**
   * Shortcut for index 0, the only Order the schema allows.
   */
  public SchemaInt getOrder() throws Exception {
    return getOrderAt(0);
  }

  public void removeOrderAt(int index) {
    removeDomChildAt(0, null, "Order", index);
  }

  /**
   * Keeps removing index 0 while any Order remains. Each removal shifts later children down, so
   * stepping the index upward would skip every other child.
   */
  public void removeOrder()
  {
    while (hasOrder() ) removeOrderAt(0);
  }

  /**
   * The stored text is value.toString(), so the element holds whatever form SchemaInt renders.
   */
  public void addOrder(SchemaInt value) {
    appendDomChild(0, null, "Order", value.toString());
  }

  /**
   * Parses the string first, so malformed text throws before the DOM is touched; the same holds
   * for every String overload below.
   */
  public void addOrder(String value) throws Exception {
    addOrder(new SchemaInt(value));
  }

  public void insertOrderAt(SchemaInt value, int index) {
    insertDomChildAt(0, null, "Order", index, value.toString());
  }

  public void insertOrderAt(String value, int index) throws Exception {
    insertOrderAt(new SchemaInt(value), index);
  }

  public void replaceOrderAt(SchemaInt value, int index) {
    replaceDomChildAt(0, null, "Order", index, value.toString());
  }

  public void replaceOrderAt(String value, int index) throws Exception {
    replaceOrderAt(new SchemaInt(value), index);
  }

  /**
   * Score is optional (0 or 1), so call hasScore before getScore when it may be absent.
   */
  public int getScoreMinCount() {
    return 0;
  }

  public int getScoreMaxCount() {
    return 1;
  }

  public int getScoreCount() {
    return getDomChildCount(0, null, "Score");
  }

  public boolean hasScore() {
    return hasDomChild(0, null, "Score");
  }

  /**
   * Score text is parsed as a SchemaFloat.
   */
  public SchemaFloat getScoreAt(int index) throws Exception {
    return new SchemaFloat(getDomNodeValue(getDomChildAt(0, null, "Score", index)));
  }

  public SchemaFloat getScore() throws Exception {
    return getScoreAt(0);
  }

  public void removeScoreAt(int index) {
    removeDomChildAt(0, null, "Score", index);
  }

  public void removeScore()
  {
    while (hasScore() ) removeScoreAt(0);
  }

  public void addScore(SchemaFloat value) {
    appendDomChild(0, null, "Score", value.toString());
  }

  public void addScore(String value) throws Exception {
    addScore(new SchemaFloat(value));
  }

  public void insertScoreAt(SchemaFloat value, int index) {
    insertDomChildAt(0, null, "Score", index, value.toString());
  }

  public void insertScoreAt(String value, int index) throws Exception {
    insertScoreAt(new SchemaFloat(value), index);
  }

  public void replaceScoreAt(SchemaFloat value, int index) {
    replaceDomChildAt(0, null, "Score", index, value.toString());
  }

  public void replaceScoreAt(String value, int index) throws Exception {
    replaceScoreAt(new SchemaFloat(value), index);
  }

  public int getTimeStampMinCount() {
    return 0;
  }

  public int getTimeStampMaxCount() {
    return 1;
  }

  public int getTimeStampCount() {
    return getDomChildCount(0, null, "TimeStamp");
  }

  public boolean hasTimeStamp() {
    return hasDomChild(0, null, "TimeStamp");
  }

  /**
   * TimeStamp text is parsed as a SchemaDateTime, unlike BeginTime and EndTime, which are read as
   * integers.
   */
  public SchemaDateTime getTimeStampAt(int index) throws Exception {
    return new SchemaDateTime(getDomNodeValue(getDomChildAt(0, null, "TimeStamp", index)));
  }

  public SchemaDateTime getTimeStamp() throws Exception {
    return getTimeStampAt(0);
  }

  public void removeTimeStampAt(int index) {
    removeDomChildAt(0, null, "TimeStamp", index);
  }

  public void removeTimeStamp()
  {
    while (hasTimeStamp() ) removeTimeStampAt(0);
  }

  public void addTimeStamp(SchemaDateTime value) {
    appendDomChild(0, null, "TimeStamp", value.toString());
  }

  public void addTimeStamp(String value) throws Exception {
    addTimeStamp(new SchemaDateTime(value));
  }

  public void insertTimeStampAt(SchemaDateTime value, int index) {
    insertDomChildAt(0, null, "TimeStamp", index, value.toString());
  }

  public void insertTimeStampAt(String value, int index) throws Exception {
    insertTimeStampAt(new SchemaDateTime(value), index);
  }

  public void replaceTimeStampAt(SchemaDateTime value, int index) {
    replaceDomChildAt(0, null, "TimeStamp", index, value.toString());
  }

  public void replaceTimeStampAt(String value, int index) throws Exception {
    replaceTimeStampAt(new SchemaDateTime(value), index);
  }

  public int getBeginTimeMinCount() {
    return 0;
  }

  public int getBeginTimeMaxCount() {
    return 1;
  }

  public int getBeginTimeCount() {
    return getDomChildCount(0, null, "BeginTime");
  }

  public boolean hasBeginTime() {
    return hasDomChild(0, null, "BeginTime");
  }

  /**
   * BeginTime uses SchemaInteger, whereas Order and N-bestRank use SchemaInt.
   */
  public SchemaInteger getBeginTimeAt(int index) throws Exception {
    return new SchemaInteger(getDomNodeValue(getDomChildAt(0, null, "BeginTime", index)));
  }

  public SchemaInteger getBeginTime() throws Exception {
    return getBeginTimeAt(0);
  }

  public void removeBeginTimeAt(int index) {
    removeDomChildAt(0, null, "BeginTime", index);
  }

  public void removeBeginTime()
  {
    while (hasBeginTime() ) removeBeginTimeAt(0);
  }

  public void addBeginTime(SchemaInteger value) {
    appendDomChild(0, null, "BeginTime", value.toString());
  }

  public void addBeginTime(String value) throws Exception {
    addBeginTime(new SchemaInteger(value));
  }

  public void insertBeginTimeAt(SchemaInteger value, int index) {
    insertDomChildAt(0, null, "BeginTime", index, value.toString());
  }

  public void insertBeginTimeAt(String value, int index) throws Exception {
    insertBeginTimeAt(new SchemaInteger(value), index);
  }

  public void replaceBeginTimeAt(SchemaInteger value, int index) {
    replaceDomChildAt(0, null, "BeginTime", index, value.toString());
  }

  public void replaceBeginTimeAt(String value, int index) throws Exception {
    replaceBeginTimeAt(new SchemaInteger(value), index);
  }

  public int getEndTimeMinCount() {
    return 0;
  }

  public int getEndTimeMaxCount() {
    return 1;
  }

  public int getEndTimeCount() {
    return getDomChildCount(0, null, "EndTime");
  }

  public boolean hasEndTime() {
    return hasDomChild(0, null, "EndTime");
  }

  /**
   * EndTime is parsed as SchemaInteger, the same as BeginTime.
   */
  public SchemaInteger getEndTimeAt(int index) throws Exception {
    return new SchemaInteger(getDomNodeValue(getDomChildAt(0, null, "EndTime", index)));
  }

  public SchemaInteger getEndTime() throws Exception {
    return getEndTimeAt(0);
  }

  public void removeEndTimeAt(int index) {
    removeDomChildAt(0, null, "EndTime", index);
  }

  public void removeEndTime()
  {
    while (hasEndTime() ) removeEndTimeAt(0);
  }

  public void addEndTime(SchemaInteger value) {
    appendDomChild(0, null, "EndTime", value.toString());
  }

  public void addEndTime(String value) throws Exception {
    addEndTime(new SchemaInteger(value));
  }

  public void insertEndTimeAt(SchemaInteger value, int index) {
    insertDomChildAt(0, null, "EndTime", index, value.toString());
  }

  public void insertEndTimeAt(String value, int index) throws Exception {
    insertEndTimeAt(new SchemaInteger(value), index);
  }

  public void replaceEndTimeAt(SchemaInteger value, int index) {
    replaceDomChildAt(0, null, "EndTime", index, value.toString());
  }

  public void replaceEndTimeAt(String value, int index) throws Exception {
    replaceEndTimeAt(new SchemaInteger(value), index);
  }

  /**
   * The Java names use an underscore because the element name N-bestRank contains a hyphen, which
   * cannot appear in an identifier; every DOM call below still passes the hyphenated name.
   */
  public int getN_bestRankMinCount() {
    return 0;
  }

  public int getN_bestRankMaxCount() {
    return 1;
  }

  public int getN_bestRankCount() {
    return getDomChildCount(0, null, "N-bestRank");
  }

  public boolean hasN_bestRank() {
    return hasDomChild(0, null, "N-bestRank");
  }

  /**
   * N-bestRank text is parsed as a SchemaInt.
   */
  public SchemaInt getN_bestRankAt(int index) throws Exception {
    return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "N-bestRank", index)));
  }

  public SchemaInt getN_bestRank() throws Exception {
    return getN_bestRankAt(0);
  }

  public void removeN_bestRankAt(int index) {
    removeDomChildAt(0, null, "N-bestRank", index);
  }

  /**
   * Same front-removal loop as removeOrder, for the same index-shifting reason.
   */
  public void removeN_bestRank()
  {
    while (hasN_bestRank() ) removeN_bestRankAt(0);
  }

  public void addN_bestRank(SchemaInt value) {
    appendDomChild(0, null, "N-bestRank", value.toString());
  }

  public void addN_bestRank(String value) throws Exception {
    addN_bestRank(new SchemaInt(value));
  }

  public void insertN_bestRankAt(SchemaInt value, int index) {
    insertDomChildAt(0, null, "N-bestRank", index, value.toString());
  }

  public void insertN_bestRankAt(String value, int index) throws Exception {
    insertN_bestRankAt(new SchemaInt(value), index);
  }

  public void replaceN_bestRankAt(SchemaInt value, int index) {
    replaceDomChildAt(0, null, "N-bestRank", index, value.toString());
  }

  public void replaceN_bestRankAt(String value, int index) throws Exception {
    replaceN_bestRankAt(new SchemaInt(value), index);
  }

  /**
   * At least one Sentence is required, and getSentenceMaxCount reports Integer.MAX_VALUE as the
   * upper bound.
   */
  public int getSentenceMinCount() {
    return 1;
  }

  public int getSentenceMaxCount() {
    return Integer.MAX_VALUE;
  }

  /**
   * Counts with the same first argument 1 used by getSentenceAt and removeSentenceAt, so indices
   * from this count line up with theirs.
   */
  public int getSentenceCount() {
    return getDomChildCount(1, null, "Sentence");
  }

  public boolean hasSentence() {
    return hasDomChild(1, null, "Sentence");
  }

  /**
   * Builds a new SentenceType wrapper around the index-th Sentence child on each call rather than
   * returning a stored object.
   */
  public SentenceType getSentenceAt(int index) throws Exception {
    return new SentenceType(getDomChildAt(1, null, "Sentence", index));
  }

  public SentenceType getSentence() throws Exception {
    return getSentenceAt(0);
  }

  public void removeSentenceAt(int index) {
    removeDomChildAt(1, null, "Sentence", index);
  }

  /**
   * Clears every Sentence with the front-removal loop. This leaves the record below its schema
   * minimum of one until a Sentence is added again.
   */
  public void removeSentence()
  {
    while (hasSentence() ) removeSentenceAt(0);
  }

  /**
   * Unlike the simple children, a Sentence is added from a SentenceType wrapper via
   * appendDomElement rather than from text, and it does not pass the 1 used by the lookups.
   */
  public void addSentence(SentenceType value) {
    appendDomElement(null, "Sentence", value);
  }

  /**
   * Inserts a Sentence from its wrapper at index through insertDomElementAt, the element
   * counterpart of insertOrderAt.
   */
  public void insertSentenceAt(SentenceType value, int index) {
    insertDomElementAt(null, "Sentence", index, value);
  }

  /**
   * Replaces the Sentence at index with the given wrapper through replaceDomElementAt, rather than
   * writing new text as the simple replace methods do.
   */
  public void replaceSentenceAt(SentenceType value, int index) {
    replaceDomElementAt(null, "Sentence", index, value);
  }
}
