/*
 * Wraps one DOM element of the Request shape and gives typed access to its children. It has two
 * text-valued children: Service, read back as a SchemaString, and ProcessOrder, read back as a
 * SchemaInt. It has four element children: Routing, InputUserProfile, TargetOutput and Input, each
 * returned in its own wrapper type. Every accessor forwards a child name to the inherited Node
 * helpers, so the class keeps no state beyond the wrapped node. adjustPrefix visits the same
 * children in declaration order and recurses into each element child through that child's wrapper.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaInt;
import jp.go.cydetia.mcml.xml.altova.types.SchemaString;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Request
 */
public class RequestType extends Node {
    public RequestType() {
        super();
    }

    public RequestType(RequestType node) {
        super(node);
    }

    /**
     * adjustPrefix here, and the element getters below, build their child wrappers from a raw DOM
     * node with this same form of constructor on the child type.
     */
    public RequestType(org.w3c.dom.Node node) {
        super(node);
    }

    public RequestType(Document doc) {
        super(doc);
    }

    /**
     * Handles each child name in a fixed order: Service, ProcessOrder, Routing, InputUserProfile,
     * TargetOutput, Input. Text-valued children get internalAdjustPrefix with false and nothing
     * more. Each element child gets it with true, then runs its wrapper's adjustPrefix, so the
     * element itself is handled before its descendants.
     */
    @Override
    public void adjustPrefix() {
        int count;
        org.w3c.dom.Node tmpNode;

        // The count is read once before each loop and children are fetched by index, so adding or
        // removing children of that name inside the loop would shift the indexes.
        count = getDomChildCount(0, null, "Service");
        for (int i = 0; i < count; i++) {
            tmpNode = getDomChildAt(0, null, "Service", i);
            // 下位に Element が存在しない場合 (SimpleType/ComplexContent)
            internalAdjustPrefix(tmpNode, false);
        }
        count = getDomChildCount(0, null, "ProcessOrder");
        for (int i = 0; i < count; i++) {
            tmpNode = getDomChildAt(0, null, "ProcessOrder", i);
            // 下位に Element が存在しない場合 (SimpleType/ComplexContent)
            internalAdjustPrefix(tmpNode, false);
        }
        // Element children are counted and fetched with first argument 1, text children with 0;
        // each accessor group below passes the same argument as its loop here.
        count = getDomChildCount(1, null, "Routing");
        for (int i = 0; i < count; i++) {
            tmpNode = getDomChildAt(1, null, "Routing", i);
            // RoutingType : 下位に Element が存在する場合 (ComplexType/SimpleContent)
            // 自分自身の prefix 変更
            internalAdjustPrefix(tmpNode, true);
            // 下位に対して prefix 変更を再帰的に処理させる。
            new RoutingType(tmpNode).adjustPrefix();
        }
        count = getDomChildCount(1, null, "InputUserProfile");
        for (int i = 0; i < count; i++) {
            tmpNode = getDomChildAt(1, null, "InputUserProfile", i);
            // InputUserProfileType : 下位に Element が存在する場合 (ComplexType/SimpleContent)
            // 自分自身の prefix 変更
            internalAdjustPrefix(tmpNode, true);
            // 下位に対して prefix 変更を再帰的に処理させる。
            new InputUserProfileType(tmpNode).adjustPrefix();
        }
        count = getDomChildCount(1, null, "TargetOutput");
        for (int i = 0; i < count; i++) {
            tmpNode = getDomChildAt(1, null, "TargetOutput", i);
            // TargetOutput : 下位に Element が存在する場合
            // 自分自身の prefix 変更
            internalAdjustPrefix(tmpNode, true);
            // 下位に対して prefix 変更を再帰的に処理させる。
            new TargetOutputType(tmpNode).adjustPrefix();
        }
        count = getDomChildCount(1, null, "Input");
        for (int i = 0; i < count; i++) {
            tmpNode = getDomChildAt(1, null, "Input", i);
            // InputType : 下位に Element が存在する場合 (ComplexType/SimpleContent)
            // 自分自身の prefix 変更
            internalAdjustPrefix(tmpNode, true);
            // 下位に対して prefix 変更を再帰的に処理させる。
            new InputType(tmpNode).adjustPrefix();
        }
    }

    // Service ElementValue
    public int getServiceMinCount() {
        // Service must appear exactly once by these bounds, but addService and insertServiceAt
        // below append without consulting them.
        return 1;
    }

    public int getServiceMaxCount() {
        return 1;
    }

    /**
     * Counts only children named Service; getServiceAt and removeServiceAt index within this same
     * set.
     */
    public int getServiceCount() {
        return getDomChildCount(0, null,
                "Service");
    }

    public boolean hasService() {
        return hasDomChild(0, null,
                "Service");
    }

    /**
     * Reads the index-th Service child's text through getDomNodeValue and wraps it; getService is
     * this call with index 0, so check hasService before reading an absent element.
     */
    public SchemaString getServiceAt(int index) throws Exception {
        return new SchemaString(getDomNodeValue(
                getDomChildAt(0, null,
                        "Service", index)));
    }

    public SchemaString getService() throws Exception {
        return getServiceAt(0);
    }

    public void removeServiceAt(int index) {
        removeDomChildAt(0, null,
                "Service", index);
    }

    /**
     * Keeps removing index 0 until hasService is false, so every Service child goes: with three
     * present the loop runs three times, with none it does nothing.
     */
    public void removeService() {
        while (hasService()) {
            removeServiceAt(0);
        }
    }

    /**
     * Stores newValue.toString() as the child's text, which getServiceAt later wraps back into a
     * SchemaString.
     */
    public void addService(SchemaString newValue) {
        appendDomChild(0, null,
                "Service", newValue.toString());
    }

    /**
     * The SchemaString overload declares no checked exception, so this throws clause belongs to
     * the String-to-SchemaString conversion step.
     */
    public void addService(String newValue) throws Exception {
        addService(new SchemaString(newValue));
    }

    public void insertServiceAt(SchemaString newValue, int index) {
        insertDomChildAt(0, null,
                "Service", index, newValue.toString());
    }

    public void insertServiceAt(String newValue, int index) throws Exception {
        insertServiceAt(new SchemaString(newValue), index);
    }

    public void replaceServiceAt(SchemaString newValue, int index) {
        replaceDomChildAt(0, null,
                "Service", index, newValue.toString());
    }

    public void replaceServiceAt(String newValue, int index) throws Exception {
        replaceServiceAt(new SchemaString(newValue), index);
    }

    // ProcessOrder ElementValue
    public int getProcessOrderMinCount() {
        // ProcessOrder is bounded at exactly one, like Service, and likewise unchecked by the add
        // and insert methods.
        return 1;
    }

    public int getProcessOrderMaxCount() {
        return 1;
    }

    public int getProcessOrderCount() {
        return getDomChildCount(0, null,
                "ProcessOrder");
    }

    public boolean hasProcessOrder() {
        return hasDomChild(0, null,
                "ProcessOrder");
    }

    /**
     * Same lookup as getServiceAt, but the child's text is handed to SchemaInt's constructor
     * instead of SchemaString's.
     */
    public SchemaInt getProcessOrderAt(int index) throws Exception {
        return new SchemaInt(getDomNodeValue(
                getDomChildAt(0, null,
                        "ProcessOrder", index)));
    }

    public SchemaInt getProcessOrder() throws Exception {
        return getProcessOrderAt(0);
    }

    public void removeProcessOrderAt(int index) {
        removeDomChildAt(0, null,
                "ProcessOrder", index);
    }

    /**
     * Drains every ProcessOrder child by always removing the first; an element with none is left
     * unchanged.
     */
    public void removeProcessOrder() {
        while (hasProcessOrder()) {
            removeProcessOrderAt(0);
        }
    }

    public void addProcessOrder(SchemaInt newValue) {
        appendDomChild(0, null,
                "ProcessOrder", newValue.toString());
    }

    /**
     * The string becomes a SchemaInt before storage, so the text written is that SchemaInt's
     * toString form and not the raw argument.
     */
    public void addProcessOrder(String newValue) throws Exception {
        addProcessOrder(new SchemaInt(newValue));
    }

    public void insertProcessOrderAt(SchemaInt newValue, int index) {
        insertDomChildAt(0, null,
                "ProcessOrder", index, newValue.toString());
    }

    public void insertProcessOrderAt(String newValue, int index) throws Exception {
        insertProcessOrderAt(new SchemaInt(newValue), index);
    }

    public void replaceProcessOrderAt(SchemaInt newValue, int index) {
        replaceDomChildAt(0, null,
                "ProcessOrder", index, newValue.toString());
    }

    public void replaceProcessOrderAt(String newValue, int index) throws Exception {
        replaceProcessOrderAt(new SchemaInt(newValue), index);
    }

    // Routing ComplexTypeValue
    public int getRoutingMinCount() {
        // Routing must appear exactly once by these bounds.
        return 1;
    }

    public int getRoutingMaxCount() {
        return 1;
    }

    public int getRoutingCount() {
        return getDomChildCount(1, null,
                "Routing");
    }

    public boolean hasRouting() {
        return hasDomChild(1, null,
                "Routing");
    }

    /**
     * Each call returns a new RoutingType wrapping the index-th Routing element.
     */
    public RoutingType getRoutingAt(int index) throws Exception {
        return new RoutingType(
                getDomChildAt(1, null,
                        "Routing", index));
    }

    public RoutingType getRouting() throws Exception {
        return getRoutingAt(0);
    }

    public void removeRoutingAt(int index) {
        removeDomChildAt(1, null,
                "Routing", index);
    }

    public void removeRouting() {
        while (hasRouting()) {
            removeRoutingAt(0);
        }
    }

    /**
     * Element children go through appendDomElement with the wrapper itself, unlike the text
     * children, which go through appendDomChild with a string.
     */
    public void addRouting(RoutingType newValue) {
        appendDomElement(null,
                "Routing", newValue);
    }

    public void insertRoutingAt(RoutingType newValue, int index) {
        insertDomElementAt(null,
                "Routing", index, newValue);
    }

    public void replaceRoutingAt(RoutingType newValue, int index) {
        replaceDomElementAt(null,
                "Routing", index, newValue);
    }

    // InputUserProfile ComplexTypeValue
    public int getInputUserProfileMinCount() {
        // InputUserProfile may be absent or repeated; the upper bound is Integer.MAX_VALUE.
        return 0;
    }

    public int getInputUserProfileMaxCount() {
        return Integer.MAX_VALUE;
    }

    public int getInputUserProfileCount() {
        return getDomChildCount(1, null,
                "InputUserProfile");
    }

    public boolean hasInputUserProfile() {
        return hasDomChild(1, null,
                "InputUserProfile");
    }

    /**
     * Index counts only InputUserProfile children, from 0 up to getInputUserProfileCount() minus
     * one.
     */
    public InputUserProfileType getInputUserProfileAt(int index) throws Exception {
        return new InputUserProfileType(
                getDomChildAt(1, null,
                        "InputUserProfile", index));
    }

    public InputUserProfileType getInputUserProfile() throws Exception {
        return getInputUserProfileAt(0);
    }

    public void removeInputUserProfileAt(int index) {
        removeDomChildAt(1, null,
                "InputUserProfile", index);
    }

    /**
     * Removes all InputUserProfile children, one call per child, each time at index 0.
     */
    public void removeInputUserProfile() {
        while (hasInputUserProfile()) {
            removeInputUserProfileAt(0);
        }
    }

    public void addInputUserProfile(InputUserProfileType newValue) {
        appendDomElement(null,
                "InputUserProfile", newValue);
    }

    public void insertInputUserProfileAt(InputUserProfileType newValue, int index) {
        insertDomElementAt(null,
                "InputUserProfile", index, newValue);
    }

    public void replaceInputUserProfileAt(InputUserProfileType newValue, int index) {
        replaceDomElementAt(null,
                "InputUserProfile", index, newValue);
    }

    // TargetOutput ComplexTypeValue
    public int getTargetOutputMinCount() {
        // TargetOutput is optional with at most one, so getTargetOutput should be guarded by
        // hasTargetOutput.
        return 0;
    }

    public int getTargetOutputMaxCount() {
        return 1;
    }

    public int getTargetOutputCount() {
        return getDomChildCount(1, null,
                "TargetOutput");
    }

    public boolean hasTargetOutput() {
        return hasDomChild(1, null,
                "TargetOutput");
    }

    public TargetOutputType getTargetOutputAt(int index) throws Exception {
        return new TargetOutputType(
                getDomChildAt(1, null,
                        "TargetOutput", index));
    }

    public TargetOutputType getTargetOutput() throws Exception {
        return getTargetOutputAt(0);
    }

    public void removeTargetOutputAt(int index) {
        removeDomChildAt(1, null,
                "TargetOutput", index);
    }

    /**
     * Clears every TargetOutput child by repeated removal at index 0.
     */
    public void removeTargetOutput() {
        while (hasTargetOutput()) {
            removeTargetOutputAt(0);
        }
    }

    public void addTargetOutput(TargetOutputType newValue) {
        appendDomElement(null,
                "TargetOutput", newValue);
    }

    public void insertTargetOutputAt(TargetOutputType newValue, int index) {
        insertDomElementAt(null,
                "TargetOutput", index, newValue);
    }

    public void replaceTargetOutputAt(TargetOutputType newValue, int index) {
        replaceDomElementAt(null,
                "TargetOutput", index, newValue);
    }

    // Input ComplexTypeValue
    public int getInputMinCount() {
        // Input is optional with at most one occurrence.
        return 0;
    }

    public int getInputMaxCount() {
        return 1;
    }

    public int getInputCount() {
        return getDomChildCount(1, null,
                "Input");
    }

    public boolean hasInput() {
        return hasDomChild(1, null,
                "Input");
    }

    public InputType getInputAt(int index) throws Exception {
        return new InputType(
                getDomChildAt(1, null,
                        "Input", index));
    }

    /**
     * Reads index 0; when Input is absent the outcome is whatever getDomChildAt does for a missing
     * child, so test hasInput first.
     */
    public InputType getInput() throws Exception {
        return getInputAt(0);
    }

    public void removeInputAt(int index) {
        removeDomChildAt(1, null,
                "Input", index);
    }

    /**
     * Loops removeInputAt(0) until hasInput turns false.
     */
    public void removeInput() {
        while (hasInput()) {
            removeInputAt(0);
        }
    }

    /**
     * Appends the wrapper's element as an Input child without checking the maximum of one returned
     * above.
     */
    public void addInput(InputType newValue) {
        appendDomElement(null,
                "Input", newValue);
    }

    public void insertInputAt(InputType newValue, int index) {
        insertDomElementAt(null,
                "Input", index, newValue);
    }

    public void replaceInputAt(InputType newValue, int index) {
        replaceDomElementAt(null,
                "Input", index, newValue);
    }

}
