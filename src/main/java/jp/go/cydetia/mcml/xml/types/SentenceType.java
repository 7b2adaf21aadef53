package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaDateTime;
import jp.go.cydetia.mcml.xml.altova.types.SchemaFloat;
import jp.go.cydetia.mcml.xml.altova.types.SchemaInt;
import jp.go.cydetia.mcml.xml.altova.types.SchemaInteger;
import jp.go.cydetia.mcml.xml.altova.types.SchemaString;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Typed accessors over the children of one DOM node. Order, Score, TimeStamp, BeginTime and
 * EndTime are looked up with kind 0, and Function, Surface and Chunk with kind 1. Every accessor
 * for one name must pass the same kind, or it will count and fetch different nodes than the others
 * for that name.
 */
public class SentenceType extends Node {
    /**
     * Initialize
     */
    public SentenceType() {
        super();
    }

    /**
     * Initialize
     */
    public SentenceType(SentenceType node) {
        super(node);
    }

    /**
     * Initialize
     */
    public SentenceType(org.w3c.dom.Node node) {
        super(node);
    }

    /**
     * Initialize
     */
    public SentenceType(Document doc) {
        super(doc);
    }

    /**
     * Adjust namespace prefix
     */
    @Override
    public void adjustPrefix() {
        int count;
        org.w3c.dom.Node tmpNode;

        // Order
        count = getDomChildCount(0, null, "Order");
        for (int i=0; i < count; i++) {
            tmpNode = getDomChildAt(0, null, "Order", i);
            internalAdjustPrefix(tmpNode, false);
        }

        // Score
        count = getDomChildCount(0, null, "Score");
        for (int i=0; i < count; i++) {
            tmpNode = getDomChildAt(0, null, "Score", i);
            internalAdjustPrefix(tmpNode, false);
        }

        // TimeStamp
        count = getDomChildCount(0, null, "TimeStamp");
        for (int i=0; i < count; i++) {
            tmpNode = getDomChildAt(0, null, "TimeStamp", i);
            internalAdjustPrefix(tmpNode, false);
        }

        // BeginTime
        count = getDomChildCount(0, null, "BeginTime");
        for (int i=0; i < count; i++) {
            tmpNode = getDomChildAt(0, null, "BeginTime", i);
            internalAdjustPrefix(tmpNode, false);
        }

        // EndTime
        count = getDomChildCount(0, null, "EndTime");
        for (int i=0; i < count; i++) {
            tmpNode = getDomChildAt(0, null, "EndTime", i);
            internalAdjustPrefix(tmpNode, false);
        }

        // Function
        count = getDomChildCount(1, null, "Function");
        for (int i=0; i < count; i++) {
            tmpNode = getDomChildAt(1, null, "Function", i);
            internalAdjustPrefix(tmpNode, true);
        }

        // Surface
        count = getDomChildCount(1, null, "Surface");
        for (int i=0; i < count; i++) {
            tmpNode = getDomChildAt(1, null, "Surface", i);
            internalAdjustPrefix(tmpNode, true);
            // Surface has children of its own, so SurfaceType2 adjusts the nodes below it. Keep
            // the order: this node's own prefix first, then its subtree.
            new SurfaceType2(tmpNode).adjustPrefix();
        }

        // Chunk
        count = getDomChildCount(1, null, "Chunk");
        for (int i=0; i < count; i++) {
            tmpNode = getDomChildAt(1, null, "Chunk", i);
            internalAdjustPrefix(tmpNode, true);
            // Same two-step adjustment as for Surface, handed to ChunkType for the nodes below.
            new ChunkType(tmpNode).adjustPrefix();
        }
    }

    /**
     * Get Order minimum count
     */
    public int getOrderMinCount() {
        // The minimum and maximum counts are constants reported to callers. The add and insert
        // methods in this class do not check them, so a second Order can be appended even though
        // the maximum is 1.
        return 1;
    }

    /**
     * Get Order maximum count
     */
    public int getOrderMaxCount() {
        return 1;
    }

    /**
     * Get Order count
     */
    public int getOrderCount() {
        return getDomChildCount(0, null, "Order");
    }

    /**
     * DOES Order exist?
     */
    public boolean hasOrder() {
        return hasDomChild(0, null, "Order");
    }

    /**
     * Get Order by index
     * @throws Exception
     */ 
    public SchemaInt getOrderAt(int index) throws Exception {
        // The index counts only Order children, not other children of this node. The node's text
        // is wrapped as a SchemaInt.
        return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "Order", index)));
    }

    /**
     * Get Order
     * @throws Exception
     */ 
    public SchemaInt getOrder() throws Exception {
        // With a maximum count of 1, index 0 is the only position a conforming document has.
        return getOrderAt(0);
    }

    /**
     * Remove Order by index
     */
    public void removeOrderAt(int index) {
        removeDomChildAt(0, null, "Order", index);
    }

    /**
     * Remove all Order
     */
    public void removeOrder() {
        // Always removes index 0 because the remaining Order children shift down after each
        // removal. With no Order present the loop does nothing.
        while (hasOrder()) {
            removeOrderAt(0);
        }
    }

    /**
     * Add Order object
     */
    public void addOrder(SchemaInt value) {
        // The value is stored as its toString() text, so the written form is whatever SchemaInt
        // prints.
        appendDomChild(0, null, "Order", value.toString());
    }

    /**
     * Add Order object
     */
    public void addOrder(String value) throws Exception {
        // The string is turned into a SchemaInt before any DOM call. If that conversion throws,
        // this node is left unchanged.
        addOrder(new SchemaInt(value));
    }

    /**
     * Insert Order object
     */
    public void insertOrderAt(SchemaInt value, int index) {
        // index is a position among Order children only, as in getOrderAt.
        insertDomChildAt(0, null, "Order", index, value.toString());
    }

    /**
     * Insert Order object
     */
    public void insertOrderAt(String value, int index) throws Exception {
        insertOrderAt(new SchemaInt(value), index);
    }

    /**
     * Replace Order object
     */
    public void replaceOrderAt(SchemaInt value, int index) {
        replaceDomChildAt(0, null, "Order", index, value.toString());
    }

    /**
     * Replace Order object
     */
    public void replaceOrderAt(String value, int index) throws Exception {
        replaceOrderAt(new SchemaInt(value), index);
    }

    /**
     * Get Score minimum count
     */
    public int getScoreMinCount() {
        // Score, TimeStamp, BeginTime and EndTime are optional (0 to 1), while Order is required
        // (exactly 1).
        return 0;
    }

    /**
     * Get Score maximum count
     */
    public int getScoreMaxCount() {
        return 1;
    }

    /**
     * Get Score count
     */
    public int getScoreCount() {
        return getDomChildCount(0, null, "Score");
    }

    /**
     * DOES Score exist?
     */
    public boolean hasScore() {
        return hasDomChild(0, null, "Score");
    }

    /**
     * Get Score by index
     * @throws Exception
     */ 
    public SchemaFloat getScoreAt(int index) throws Exception {
        // Score is read as a SchemaFloat. The other numeric children here use SchemaInt or
        // SchemaInteger, so pick the matching type when adding a field.
        return new SchemaFloat(getDomNodeValue(getDomChildAt(0, null, "Score", index)));
    }

    /**
     * Get Score
     * @throws Exception
     */ 
    public SchemaFloat getScore() throws Exception {
        // Score is optional, so index 0 may not exist. Check hasScore() first when the element can
        // be absent.
        return getScoreAt(0);
    }

    /**
     * Remove Score by index
     */
    public void removeScoreAt(int index) {
        removeDomChildAt(0, null, "Score", index);
    }

    /**
     * Remove all Score
     */
    public void removeScore() {
        while (hasScore()) {
            removeScoreAt(0);
        }
    }

    /**
     * Add Score object
     */
    public void addScore(SchemaFloat value) {
        appendDomChild(0, null, "Score", value.toString());
    }

    /**
     * Add Score object
     */
    public void addScore(String value) throws Exception {
        // As with addOrder, conversion happens before the DOM is touched.
        addScore(new SchemaFloat(value));
    }

    /**
     * Insert Score object
     */
    public void insertScoreAt(SchemaFloat value, int index) {
        insertDomChildAt(0, null, "Score", index, value.toString());
    }

    /**
     * Insert Score object
     */
    public void insertScoreAt(String value, int index) throws Exception {
        insertScoreAt(new SchemaFloat(value), index);
    }

    /**
     * Replace Score object
     */
    public void replaceScoreAt(SchemaFloat value, int index) {
        replaceDomChildAt(0, null, "Score", index, value.toString());
    }

    /**
     * Replace Score object
     */
    public void replaceScoreAt(String value, int index) throws Exception {
        replaceScoreAt(new SchemaFloat(value), index);
    }

    /**
     * Get TimeStamp minimum count
     */
    public int getTimeStampMinCount() {
        return 0;
    }

    /**
     * Get TimeStamp maximum count
     */
    public int getTimeStampMaxCount() {
        return 1;
    }

    /**
     * Get TimeStamp count
     */
    public int getTimeStampCount() {
        return getDomChildCount(0, null, "TimeStamp");
    }

    /**
     * DOES TimeStamp exist?
     */
    public boolean hasTimeStamp() {
        return hasDomChild(0, null, "TimeStamp");
    }

    /**
     * Get TimeStamp by index
     * @throws Exception
     */ 
    public SchemaDateTime getTimeStampAt(int index) throws Exception {
        // TimeStamp is read as a SchemaDateTime rather than as a number.
        return new SchemaDateTime(getDomNodeValue(getDomChildAt(0, null, "TimeStamp", index)));
    }

    /**
     * Get TimeStamp
     * @throws Exception
     */ 
    public SchemaDateTime getTimeStamp() throws Exception {
        return getTimeStampAt(0);
    }

    /**
     * Remove TimeStamp by index
     */
    public void removeTimeStampAt(int index) {
        removeDomChildAt(0, null, "TimeStamp", index);
    }

    /**
     * Remove all TimeStamp
     */
    public void removeTimeStamp() {
        while (hasTimeStamp()) {
            removeTimeStampAt(0);
        }
    }

    /**
     * Add TimeStamp object
     */
    public void addTimeStamp(SchemaDateTime value) {
        appendDomChild(0, null, "TimeStamp", value.toString());
    }

    /**
     * Add TimeStamp object
     */
    public void addTimeStamp(String value) throws Exception {
        addTimeStamp(new SchemaDateTime(value));
    }

    /**
     * Insert TimeStamp object
     */
    public void insertTimeStampAt(SchemaDateTime value, int index) {
        insertDomChildAt(0, null, "TimeStamp", index, value.toString());
    }

    /**
     * Insert TimeStamp object
     */
    public void insertTimeStampAt(String value, int index) throws Exception {
        insertTimeStampAt(new SchemaDateTime(value), index);
    }

    /**
     * Replace TimeStamp object
     */
    public void replaceTimeStampAt(SchemaDateTime value, int index) {
        replaceDomChildAt(0, null, "TimeStamp", index, value.toString());
    }

    /**
     * Replace TimeStamp object
     */
    public void replaceTimeStampAt(String value, int index) throws Exception {
        replaceTimeStampAt(new SchemaDateTime(value), index);
    }

    /**
     * Get BeginTime minimum count
     */
    public int getBeginTimeMinCount() {
        return 0;
    }

    /**
     * Get BeginTime maximum count
     */
    public int getBeginTimeMaxCount() {
        return 1;
    }

    /**
     * Get BeginTime count
     */
    public int getBeginTimeCount() {
        return getDomChildCount(0, null, "BeginTime");
    }

    /**
     * DOES BeginTime exist?
     */
    public boolean hasBeginTime() {
        return hasDomChild(0, null, "BeginTime");
    }

    /**
     * Get BeginTime by index
     * @throws Exception
     */ 
    public SchemaInteger getBeginTimeAt(int index) throws Exception {
        // BeginTime and EndTime use SchemaInteger, not the SchemaInt used for Order. Keep the two
        // types distinct when converting values.
        return new SchemaInteger(getDomNodeValue(getDomChildAt(0, null, "BeginTime", index)));
    }

    /**
     * Get BeginTime
     * @throws Exception
     */ 
    public SchemaInteger getBeginTime() throws Exception {
        return getBeginTimeAt(0);
    }

    /**
     * Remove BeginTime by index
     */
    public void removeBeginTimeAt(int index) {
        removeDomChildAt(0, null, "BeginTime", index);
    }

    /**
     * Remove all BeginTime
     */
    public void removeBeginTime() {
        while (hasBeginTime()) {
            removeBeginTimeAt(0);
        }
    }

    /**
     * Add BeginTime object
     */
    public void addBeginTime(SchemaInteger value) {
        appendDomChild(0, null, "BeginTime", value.toString());
    }

    /**
     * Add BeginTime object
     */
    public void addBeginTime(String value) throws Exception {
        addBeginTime(new SchemaInteger(value));
    }

    /**
     * Insert BeginTime object
     */
    public void insertBeginTimeAt(SchemaInteger value, int index) {
        insertDomChildAt(0, null, "BeginTime", index, value.toString());
    }

    /**
     * Insert BeginTime object
     */
    public void insertBeginTimeAt(String value, int index) throws Exception {
        insertBeginTimeAt(new SchemaInteger(value), index);
    }

    /**
     * Replace BeginTime object
     */
    public void replaceBeginTimeAt(SchemaInteger value, int index) {
        replaceDomChildAt(0, null, "BeginTime", index, value.toString());
    }

    /**
     * Replace BeginTime object
     */
    public void replaceBeginTimeAt(String value, int index) throws Exception {
        replaceBeginTimeAt(new SchemaInteger(value), index);
    }

    /**
     * Get EndTime minimum count
     */
    public int getEndTimeMinCount() {
        return 0;
    }

    /**
     * Get EndTime maximum count
     */
    public int getEndTimeMaxCount() {
        return 1;
    }

    /**
     * Get EndTime count
     */
    public int getEndTimeCount() {
        return getDomChildCount(0, null, "EndTime");
    }

    /**
     * DOES EndTime exist?
     */
    public boolean hasEndTime() {
        return hasDomChild(0, null, "EndTime");
    }

    /**
     * Get EndTime by index
     * @throws Exception
     */ 
    public SchemaInteger getEndTimeAt(int index) throws Exception {
        return new SchemaInteger(getDomNodeValue(getDomChildAt(0, null, "EndTime", index)));
    }

    /**
     * Get EndTime
     * @throws Exception
     */ 
    public SchemaInteger getEndTime() throws Exception {
        return getEndTimeAt(0);
    }

    /**
     * Remove EndTime by index
     */
    public void removeEndTimeAt(int index) {
        removeDomChildAt(0, null, "EndTime", index);
    }

    /**
     * Remove all EndTime
     */
    public void removeEndTime() {
        while (hasEndTime()) {
            removeEndTimeAt(0);
        }
    }

    /**
     * Add EndTime object
     */
    public void addEndTime(SchemaInteger value) {
        appendDomChild(0, null, "EndTime", value.toString());
    }

    /**
     * Add EndTime object
     */
    public void addEndTime(String value) throws Exception {
        addEndTime(new SchemaInteger(value));
    }

    /**
     * Insert EndTime object
     */
    public void insertEndTimeAt(SchemaInteger value, int index) {
        insertDomChildAt(0, null, "EndTime", index, value.toString());
    }

    /**
     * Insert EndTime object
     */
    public void insertEndTimeAt(String value, int index) throws Exception {
        insertEndTimeAt(new SchemaInteger(value), index);
    }

    /**
     * Replace EndTime object
     */
    public void replaceEndTimeAt(SchemaInteger value, int index) {
        replaceDomChildAt(0, null, "EndTime", index, value.toString());
    }

    /**
     * Replace EndTime object
     */
    public void replaceEndTimeAt(String value, int index) throws Exception {
        replaceEndTimeAt(new SchemaInteger(value), index);
    }

    /**
     * Get Function minimum count
     */
    public int getFunctionMinCount() {
        return 0;
    }

    /**
     * Get Function maximum count
     */
    public int getFunctionMaxCount() {
        // Integer.MAX_VALUE stands for no upper bound on Function children.
        return Integer.MAX_VALUE;
    }

    /**
     * Get Function count
     */
    public int getFunctionCount() {
        return getDomChildCount(1, null, "Function");
    }

    /**
     * DOES Function exist?
     */
    public boolean hasFunction() {
        return hasDomChild(1, null, "Function");
    }

    /**
     * Get Function by index
     * @throws Exception
     */ 
    public SchemaString getFunctionAt(int index) throws Exception {
        // Function uses kind 1 like Surface and Chunk, but it is still read as plain text into a
        // SchemaString.
        return new SchemaString(getDomNodeValue(getDomChildAt(1, null, "Function", index)));
    }

    /**
     * Get Function
     * @throws Exception
     */ 
    public SchemaString getFunction() throws Exception {
        // Function may repeat, so this returns only the first one. Use getFunctionCount() and
        // getFunctionAt() for the rest.
        return getFunctionAt(0);
    }

    /**
     * Remove Function by index
     */
    public void removeFunctionAt(int index) {
        removeDomChildAt(1, null, "Function", index);
    }

    /**
     * Remove all Function
     */
    public void removeFunction() {
        while (hasFunction()) {
            removeFunctionAt(0);
        }
    }

    /**
     * Add Function object
     */
    public void addFunction(SchemaString value) {
        appendDomChild(1, null, "Function", value.toString());
    }

    /**
     * Add Function object
     */
    public void addFunction(String value) throws Exception {
        addFunction(new SchemaString(value));
    }

    /**
     * Insert Function object
     */
    public void insertFunctionAt(SchemaString value, int index) {
        insertDomChildAt(1, null, "Function", index, value.toString());
    }

    /**
     * Insert Function object
     */
    public void insertFunctionAt(String value, int index) throws Exception {
        insertFunctionAt(new SchemaString(value), index);
    }

    /**
     * Replace Function object
     */
    public void replaceFunctionAt(SchemaString value, int index) {
        replaceDomChildAt(1, null, "Function", index, value.toString());
    }

    /**
     * Replace Function object
     */
    public void replaceFunctionAt(String value, int index) throws Exception {
        replaceFunctionAt(new SchemaString(value), index);
    }

    /**
     * Get Surface minimum count
     */
    public int getSurfaceMinCount() {
        // Surface is the only kind-1 child that must appear at least once.
        return 1;
    }

    /**
     * Get Surface maximum count
     */
    public int getSurfaceMaxCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * Get Surface count
     */
    public int getSurfaceCount() {
        return getDomChildCount(1, null, "Surface");
    }

    /**
     * DOES Surface exist?
     */
    public boolean hasSurface() {
        return hasDomChild(1, null, "Surface");
    }

    /**
     * Get Surface by index
     * @throws Exception
     */ 
    public SurfaceType2 getSurfaceAt(int index) throws Exception {
        // Returns a SurfaceType2 over the child node rather than its text, because Surface has
        // children of its own.
        return new SurfaceType2(getDomChildAt(1, null, "Surface", index));
    }

    /**
     * Get Surface
     * @throws Exception
     */ 
    public SurfaceType2 getSurface() throws Exception {
        return getSurfaceAt(0);
    }

    /**
     * Remove Surface by index
     */
    public void removeSurfaceAt(int index) {
        removeDomChildAt(1, null, "Surface", index);
    }

    /**
     * Remove all Surface
     */
    public void removeSurface() {
        while (hasSurface()) {
            removeSurfaceAt(0);
        }
    }

    /**
     * Add Surface object
     */
    public void addSurface(SurfaceType2 value) {
        // Surface takes a whole SurfaceType2 element, so there is no String overload as for the
        // text fields. appendDomElement takes no kind argument.
        appendDomElement(null, "Surface", value);
    }

    /**
     * Insert Surface object
     */
    public void insertSurfaceAt(SurfaceType2 value, int index) {
        insertDomElementAt(null, "Surface", index, value);
    }

    /**
     * Replace Surface object
     */
    public void replaceSurfaceAt(SurfaceType2 value, int index) {
        replaceDomElementAt(null, "Surface", index, value);
    }

    /**
     * Get Chunk minimum count
     */
    public int getChunkMinCount() {
        return 0;
    }

    /**
     * Get Chunk maximum count
     */
    public int getChunkMaxCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * Get Chunk count
     */
    public int getChunkCount() {
        return getDomChildCount(1, null, "Chunk");
    }

    /**
     * DOES Chunk exist?
     */
    public boolean hasChunk() {
        return hasDomChild(1, null, "Chunk");
    }

    /**
     * Get Chunk by index
     * @throws Exception
     */ 
    public ChunkType getChunkAt(int index) throws Exception {
        return new ChunkType(getDomChildAt(1, null, "Chunk", index));
    }

    /**
     * Get Chunk
     * @throws Exception
     */ 
    public ChunkType getChunk() throws Exception {
        // As with getFunction, this returns only the first of possibly many Chunk children.
        return getChunkAt(0);
    }

    /**
     * Remove Chunk by index
     */
    public void removeChunkAt(int index) {
        removeDomChildAt(1, null, "Chunk", index);
    }

    /**
     * Remove all Chunk
     */
    public void removeChunk() {
        // Same shifting-index removal as removeOrder; does nothing when no Chunk exists.
        while (hasChunk()) {
            removeChunkAt(0);
        }
    }

    /**
     * Add Chunk object
     */
    public void addChunk(ChunkType value) {
        appendDomElement(null, "Chunk", value);
    }

    /**
     * Insert Chunk object
     */
    public void insertChunkAt(ChunkType value, int index) {
        insertDomElementAt(null, "Chunk", index, value);
    }

    /**
     * Replace Chunk object
     */
    public void replaceChunkAt(ChunkType value, int index) {
        replaceDomElementAt(null, "Chunk", index, value);
    }
}
