/*
 * Wraps one DOM element and gives typed access to its child elements. Five of these children
 * (Order, Score, TimeStamp, BeginTime, EndTime) hold plain text values, which are parsed into
 * schema value objects when read and written back as their string form. The other five (Surface,
 * POS, Pronunciation, IPA, Accent) are whole elements, which are returned wrapped in their own
 * type classes that share the same DOM node. No state is kept apart from the wrapped node, so
 * every accessor reads or changes the live tree. adjustPrefix walks all ten children, recursing
 * into the element-valued ones.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaDateTime;
import jp.go.cydetia.mcml.xml.altova.types.SchemaFloat;
import jp.go.cydetia.mcml.xml.altova.types.SchemaInt;
import jp.go.cydetia.mcml.xml.altova.types.SchemaInteger;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Each child kind gets the same set of members: min/max count, count, presence test, indexed and
 * first-item getters, removal, and add/insert/replace overloads. The text-valued kinds pass 0 as
 * the first argument to the inherited DOM helpers, and the element-valued kinds pass 1.
 */
public class ChunkType extends Node {
    /**
     * Builds a wrapper with no node given; the work is done by the Node base constructor.
     */
    public ChunkType() {
        super();
    }

    /**
     * Wraps the same DOM node that another ChunkType wraps, so changes made through either one
     * show up in both.
     */
    public ChunkType(ChunkType node) {
        super(node);
    }

    /**
     * Wraps an existing DOM node, for example a child returned by a parent's getter.
     */
    public ChunkType(org.w3c.dom.Node node) {
        super(node);
    }

    /**
     * Builds the wrapper against a whole Document through the Node base constructor.
     */
    public ChunkType(Document doc) {
        super(doc);
    }

    /**
     * Goes through every child of each kind in a fixed order and calls internalAdjustPrefix on it.
     * Element-valued children also get a new wrapper whose adjustPrefix is called, so the pass
     * reaches their own descendants as well.
     */
    @Override
    public void adjustPrefix() {
        int count;
        int i;

        org.w3c.dom.Node tmpNode;
        // The count is read once before each loop starts. This is sound only because the loop body
        // changes nodes in place and never adds or removes children of this element.
        count = getDomChildCount(0, null, "Order");
        for (i = 0; i < count; i++) {
            tmpNode = getDomChildAt(0, null, "Order", i);
            internalAdjustPrefix(tmpNode, false);
        }
        count = getDomChildCount(0, null, "Score");
        for (i = 0; i < count; i++) {
            tmpNode = getDomChildAt(0, null, "Score", i);
            internalAdjustPrefix(tmpNode, false);
        }
        count = getDomChildCount(0, null, "TimeStamp");
        for (i = 0; i < count; i++) {
            tmpNode = getDomChildAt(0, null, "TimeStamp", i);
            internalAdjustPrefix(tmpNode, false);
        }
        count = getDomChildCount(0, null, "BeginTime");
        for (i = 0; i < count; i++) {
            tmpNode = getDomChildAt(0, null, "BeginTime", i);
            internalAdjustPrefix(tmpNode, false);
        }
        count = getDomChildCount(0, null, "EndTime");
        for (i = 0; i < count; i++) {
            tmpNode = getDomChildAt(0, null, "EndTime", i);
            internalAdjustPrefix(tmpNode, false);
        }
        // From here on each child also passes true to internalAdjustPrefix, where the text-valued
        // kinds above pass false.
        count = getDomChildCount(1, null, "Surface");
        for (i = 0; i < count; i++) {
            tmpNode = getDomChildAt(1, null, "Surface", i);
            internalAdjustPrefix(tmpNode, true);
            // This wrapper is thrown away after the call; it serves only to run SurfaceType's own
            // adjustPrefix on the same node.
            new SurfaceType(tmpNode).adjustPrefix();
        }
        count = getDomChildCount(1, null, "POS");
        for (i = 0; i < count; i++) {
            tmpNode = getDomChildAt(1, null, "POS", i);
            internalAdjustPrefix(tmpNode, true);
            new POSType(tmpNode).adjustPrefix();
        }
        count = getDomChildCount(1, null, "Pronunciation");
        for (i = 0; i < count; i++) {
            tmpNode = getDomChildAt(1, null, "Pronunciation", i);
            internalAdjustPrefix(tmpNode, true);
            new PronunciationType(tmpNode).adjustPrefix();
        }
        count = getDomChildCount(1, null, "IPA");
        for (i = 0; i < count; i++) {
            tmpNode = getDomChildAt(1, null, "IPA", i);
            internalAdjustPrefix(tmpNode, true);
            new IPAType(tmpNode).adjustPrefix();
        }
        count = getDomChildCount(1, null, "Accent");
        for (i = 0; i < count; i++) {
            tmpNode = getDomChildAt(1, null, "Accent", i);
            internalAdjustPrefix(tmpNode, true);
            new AccentType(tmpNode).adjustPrefix();
        }
    }

    /**
     * Order is the only text-valued child with a minimum of 1, so a valid chunk needs exactly one.
     * The add methods do not check this count.
     */
    public int getOrderMinCount() {
        return 1;
    }

    public int getOrderMaxCount() {
        return 1;
    }

    /**
     * Counts the Order children currently in the tree, so it can be more than getOrderMaxCount if
     * extra children were appended.
     */
    public int getOrderCount() {
        return getDomChildCount(0, null, "Order");
    }

    public boolean hasOrder() {
        return hasDomChild(0, null, "Order");
    }

    /**
     * Reads the text of the index-th Order child and parses it as a SchemaInt. A parse failure in
     * the SchemaInt constructor is passed on to the caller as an Exception.
     */
    public SchemaInt getOrderAt(int index) throws Exception {
        return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "Order", index)));
    }

    /**
     * Same as getOrderAt(0), which gives the first Order child whatever the total count.
     */
    public SchemaInt getOrder() throws Exception {
    	return getOrderAt(0);
    }

    public void removeOrderAt(int index) {
        removeDomChildAt(0, null, "Order", index);
    }

    /**
     * Always removes index 0, because the remaining children shift down after each removal. With
     * three Order children, for example, the loop runs three times and stops when hasOrder returns
     * false.
     */
    public void removeOrder() {
    	while (hasOrder()) removeOrderAt(0);
    }

    /**
     * Appends a new Order child whose text is newValue.toString(), after any Order children
     * already present. Calling it on a chunk that already has an Order leaves two.
     */
    public void addOrder(SchemaInt newValue) {
        appendDomChild(0, null, "Order", newValue.toString());
    }

    /**
     * The string is parsed into a SchemaInt before the DOM is touched. If parsing throws, nothing
     * is appended.
     */
    public void addOrder(String newValue) throws Exception {
        addOrder(new SchemaInt(newValue));
    }

    /**
     * Inserts at the given position among the Order children; what a position past the end does is
     * up to insertDomChildAt.
     */
    public void insertOrderAt(SchemaInt newValue, int index) {
        insertDomChildAt(0, null, "Order", index, newValue.toString());
    }

    public void insertOrderAt(String newValue, int index) throws Exception {
        insertOrderAt(new SchemaInt(newValue), index);
    }

    /**
     * Overwrites the text of the existing index-th Order child with the new value's string form
     * instead of adding a node.
     */
    public void replaceOrderAt(SchemaInt newValue, int index) {
        replaceDomChildAt(0, null, "Order", index, newValue.toString());
    }

    public void replaceOrderAt(String newValue, int index) throws Exception {
        replaceOrderAt(new SchemaInt(newValue), index);
    }

    /**
     * Score may be absent (minimum 0) but may appear at most once. The same 0..1 range holds for
     * TimeStamp, BeginTime and EndTime.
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
     * Parses the Score text as a SchemaFloat, so text that is not a float makes this getter throw.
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

    /**
     * Clears every Score child, not just the first one.
     */
    public void removeScore() {
    	while (hasScore()) removeScoreAt(0);
    }

    public void addScore(SchemaFloat newValue) {
        appendDomChild(0, null, "Score", newValue.toString());
    }

    /**
     * For example, addScore("0.5") builds SchemaFloat("0.5") and appends its string form. Input
     * the constructor cannot parse throws before anything is appended.
     */
    public void addScore(String newValue) throws Exception {
        addScore(new SchemaFloat(newValue));
    }

    public void insertScoreAt(SchemaFloat newValue, int index) {
        insertDomChildAt(0, null, "Score", index, newValue.toString());
    }

    public void insertScoreAt(String newValue, int index) throws Exception {
        insertScoreAt(new SchemaFloat(newValue), index);
    }

    public void replaceScoreAt(SchemaFloat newValue, int index) {
        replaceDomChildAt(0, null, "Score", index, newValue.toString());
    }

    public void replaceScoreAt(String newValue, int index) throws Exception {
        replaceScoreAt(new SchemaFloat(newValue), index);
    }

    /**
     * TimeStamp values are read and written as SchemaDateTime, unlike BeginTime and EndTime, which
     * are SchemaInteger.
     */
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
     * Parses the index-th TimeStamp's text into a SchemaDateTime. Malformed text surfaces as an
     * Exception from that constructor.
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

    public void removeTimeStamp() {
    	while (hasTimeStamp()) removeTimeStampAt(0);
    }

    public void addTimeStamp(SchemaDateTime newValue) {
        appendDomChild(0, null, "TimeStamp", newValue.toString());
    }

    /**
     * Validates the string by building a SchemaDateTime first, so only text that constructor
     * accepts reaches the tree.
     */
    public void addTimeStamp(String newValue) throws Exception {
        addTimeStamp(new SchemaDateTime(newValue));
    }

    public void insertTimeStampAt(SchemaDateTime newValue, int index) {
        insertDomChildAt(0, null, "TimeStamp", index, newValue.toString());
    }

    public void insertTimeStampAt(String newValue, int index) throws Exception {
        insertTimeStampAt(new SchemaDateTime(newValue), index);
    }

    public void replaceTimeStampAt(SchemaDateTime newValue, int index) {
        replaceDomChildAt(0, null, "TimeStamp", index, newValue.toString());
    }

    public void replaceTimeStampAt(String newValue, int index) throws Exception {
        replaceTimeStampAt(new SchemaDateTime(newValue), index);
    }

    /**
     * BeginTime is optional and single, like Score and TimeStamp.
     */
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
     * BeginTime is parsed as SchemaInteger, not SchemaInt, so this child and EndTime use a
     * separate integer type from Order.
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

    public void removeBeginTime() {
    	while (hasBeginTime()) removeBeginTimeAt(0);
    }

    public void addBeginTime(SchemaInteger newValue) {
        appendDomChild(0, null, "BeginTime", newValue.toString());
    }

    public void addBeginTime(String newValue) throws Exception {
        addBeginTime(new SchemaInteger(newValue));
    }

    public void insertBeginTimeAt(SchemaInteger newValue, int index) {
        insertDomChildAt(0, null, "BeginTime", index, newValue.toString());
    }

    public void insertBeginTimeAt(String newValue, int index) throws Exception {
        insertBeginTimeAt(new SchemaInteger(newValue), index);
    }

    public void replaceBeginTimeAt(SchemaInteger newValue, int index) {
        replaceDomChildAt(0, null, "BeginTime", index, newValue.toString());
    }

    public void replaceBeginTimeAt(String newValue, int index) throws Exception {
        replaceBeginTimeAt(new SchemaInteger(newValue), index);
    }

    /**
     * EndTime follows the same 0..1 range and SchemaInteger parsing as BeginTime. No method here
     * compares the two times.
     */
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

    public SchemaInteger getEndTimeAt(int index) throws Exception {
        return new SchemaInteger(getDomNodeValue(getDomChildAt(0, null, "EndTime", index)));
    }

    public SchemaInteger getEndTime() throws Exception {
    	return getEndTimeAt(0);
    }

    public void removeEndTimeAt(int index) {
        removeDomChildAt(0, null, "EndTime", index);
    }

    public void removeEndTime() {
    	while (hasEndTime()) removeEndTimeAt(0);
    }

    public void addEndTime(SchemaInteger newValue) {
        appendDomChild(0, null, "EndTime", newValue.toString());
    }

    public void addEndTime(String newValue) throws Exception {
        addEndTime(new SchemaInteger(newValue));
    }

    public void insertEndTimeAt(SchemaInteger newValue, int index) {
        insertDomChildAt(0, null, "EndTime", index, newValue.toString());
    }

    public void insertEndTimeAt(String newValue, int index) throws Exception {
        insertEndTimeAt(new SchemaInteger(newValue), index);
    }

    public void replaceEndTimeAt(SchemaInteger newValue, int index) {
        replaceDomChildAt(0, null, "EndTime", index, newValue.toString());
    }

    public void replaceEndTimeAt(String newValue, int index) throws Exception {
        replaceEndTimeAt(new SchemaInteger(newValue), index);
    }

    /**
     * Surface is the one element-valued child that is required (minimum 1). Integer.MAX_VALUE as
     * the maximum means the count has no upper bound.
     */
    public int getSurfaceMinCount() {
        return 1;
    }

    /**
     * Every element-valued kind reports Integer.MAX_VALUE here, so any number of them may appear.
     */
    public int getSurfaceMaxCount() {
        return Integer.MAX_VALUE;
    }

    public int getSurfaceCount() {
        return getDomChildCount(1, null, "Surface");
    }

    public boolean hasSurface() {
        return hasDomChild(1, null, "Surface");
    }

    /**
     * Returns a new wrapper around the existing child node rather than a copy, so edits made
     * through the returned SurfaceType change this chunk's tree.
     */
    public SurfaceType getSurfaceAt(int index) throws Exception {
        return new SurfaceType(getDomChildAt(1, null, "Surface", index));
    }

    public SurfaceType getSurface() throws Exception {
        return getSurfaceAt(0);
    }

    public void removeSurfaceAt(int index) {
        removeDomChildAt(1, null, "Surface", index);
    }

    /**
     * Removes every Surface child, which leaves the chunk below its minimum of one until a new
     * Surface is added.
     */
    public void removeSurface() {
        while (hasSurface()) removeSurfaceAt(0);
    }

    /**
     * Element-valued adders pass the wrapper object itself to appendDomElement instead of a
     * string, and take no first numeric argument.
     */
    public void addSurface(SurfaceType newValue) {
        appendDomElement(null, "Surface", newValue);
    }

    /**
     * Inserts newValue's element among the Surface children at the given index.
     */
    public void insertSurfaceAt(SurfaceType newValue, int index) {
        insertDomElementAt(null, "Surface", index, newValue);
    }

    /**
     * Replaces the whole index-th Surface element with newValue's, rather than just its text as
     * the text-valued replace methods do.
     */
    public void replaceSurfaceAt(SurfaceType newValue, int index) {
        replaceDomElementAt(null, "Surface", index, newValue);
    }

    /**
     * POS, Pronunciation, IPA and Accent are all optional (minimum 0) and unbounded.
     */
    public int getPOSMinCount() {
        return 0;
    }

    public int getPOSMaxCount() {
        return Integer.MAX_VALUE;
    }

    public int getPOSCount() {
        return getDomChildCount(1, null, "POS");
    }

    public boolean hasPOS() {
        return hasDomChild(1, null, "POS");
    }

    public POSType getPOSAt(int index) throws Exception {
        return new POSType(getDomChildAt(1, null, "POS", index));
    }

    public POSType getPOS() throws Exception {
        return getPOSAt(0);
    }

    public void removePOSAt(int index) {
        removeDomChildAt(1, null, "POS", index);
    }

    public void removePOS() {
        while (hasPOS()) removePOSAt(0);
    }

    /**
     * Appends after any POS children already present. Nothing here stops duplicates.
     */
    public void addPOS(POSType newValue) {
        appendDomElement(null, "POS", newValue);
    }

    public void insertPOSAt(POSType newValue, int index) {
        insertDomElementAt(null, "POS", index, newValue);
    }

    public void replacePOSAt(POSType newValue, int index) {
        replaceDomElementAt(null, "POS", index, newValue);
    }

    /**
     * Pronunciation uses the same element-wrapper pattern as Surface and POS.
     */
    public int getPronunciationMinCount() {
        return 0;
    }

    public int getPronunciationMaxCount() {
        return Integer.MAX_VALUE;
    }

    public int getPronunciationCount() {
        return getDomChildCount(1, null, "Pronunciation");
    }

    public boolean hasPronunciation() {
        return hasDomChild(1, null, "Pronunciation");
    }

    /**
     * The PronunciationType returned shares the node with this chunk. Removing that child later
     * leaves the wrapper pointing at a node that is no longer under this element.
     */
    public PronunciationType getPronunciationAt(int index) throws Exception {
        return new PronunciationType(getDomChildAt(1, null, "Pronunciation", index));
    }

    public PronunciationType getPronunciation() throws Exception {
        return getPronunciationAt(0);
    }

    public void removePronunciationAt(int index) {
        removeDomChildAt(1, null, "Pronunciation", index);
    }

    public void removePronunciation() {
        while (hasPronunciation()) removePronunciationAt(0);
    }

    public void addPronunciation(PronunciationType newValue) {
        appendDomElement(null, "Pronunciation", newValue);
    }

    public void insertPronunciationAt(PronunciationType newValue, int index) {
        insertDomElementAt(null, "Pronunciation", index, newValue);
    }

    public void replacePronunciationAt(PronunciationType newValue, int index) {
        replaceDomElementAt(null, "Pronunciation", index, newValue);
    }

    /**
     * IPA children are handled exactly like the other optional element-valued kinds.
     */
    public int getIPAMinCount() {
        return 0;
    }

    public int getIPAMaxCount() {
        return Integer.MAX_VALUE;
    }

    public int getIPACount() {
        return getDomChildCount(1, null, "IPA");
    }

    public boolean hasIPA() {
        return hasDomChild(1, null, "IPA");
    }

    public IPAType getIPAAt(int index) throws Exception {
        return new IPAType(getDomChildAt(1, null, "IPA", index));
    }

    public IPAType getIPA() throws Exception {
        return getIPAAt(0);
    }

    public void removeIPAAt(int index) {
        removeDomChildAt(1, null, "IPA", index);
    }

    /**
     * Loops on index 0 until hasIPA is false, so it ends even if more than one IPA child is
     * present.
     */
    public void removeIPA() {
        while (hasIPA()) removeIPAAt(0);
    }

    public void addIPA(IPAType newValue) {
        appendDomElement(null, "IPA", newValue);
    }

    public void insertIPAAt(IPAType newValue, int index) {
        insertDomElementAt(null, "IPA", index, newValue);
    }

    public void replaceIPAAt(IPAType newValue, int index) {
        replaceDomElementAt(null, "IPA", index, newValue);
    }

    /**
     * Accent is optional and unbounded, and like the other element-valued kinds its adjustPrefix
     * is run on each child from the loop in adjustPrefix.
     */
    public int getAccentMinCount() {
        return 0;
    }

    public int getAccentMaxCount() {
        return Integer.MAX_VALUE;
    }

    public int getAccentCount() {
        return getDomChildCount(1, null, "Accent");
    }

    public boolean hasAccent() {
        return hasDomChild(1, null, "Accent");
    }

    public AccentType getAccentAt(int index) throws Exception {
        return new AccentType(getDomChildAt(1, null, "Accent", index));
    }

    public AccentType getAccent() throws Exception {
        return getAccentAt(0);
    }

    public void removeAccentAt(int index) {
        removeDomChildAt(1, null, "Accent", index);
    }

    /**
     * Clears every Accent child by repeatedly removing the first one.
     */
    public void removeAccent() {
        while (hasAccent()) removeAccentAt(0);
    }

    public void addAccent(AccentType newValue) {
        appendDomElement(null, "Accent", newValue);
    }

    public void insertAccentAt(AccentType newValue, int index) {
        insertDomElementAt(null, "Accent", index, newValue);
    }

    /**
     * Swaps in newValue's element at the given Accent position. The count stays the same when the
     * index points at an existing child.
     */
    public void replaceAccentAt(AccentType newValue, int index) {
        replaceDomElementAt(null, "Accent", index, newValue);
    }
}
