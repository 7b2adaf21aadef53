/*
 * Wraps one DOM element of the Response shape with typed accessors. Service (SchemaString) and
 * ProcessOrder (SchemaInt) are text-valued children. Routing, Output and Error are element
 * children, each handed back in its own wrapper type. All reads and writes go by child name
 * through the inherited Node helpers, so the wrapped node is the only state. adjustPrefix visits
 * those children in that order and recurses into each element child through its wrapper.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaInt;
import jp.go.cydetia.mcml.xml.altova.types.SchemaString;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Response
 */
public class ResponseType extends Node {
    public ResponseType() {
        super();
    }

    public ResponseType(ResponseType node) {
        super(node);
    }

    public ResponseType(org.w3c.dom.Node node) {
        super(node);
    }

    public ResponseType(Document doc) {
        super(doc);
    }

    /**
     * Text children get internalAdjustPrefix with false and no further work. Each Routing, Output
     * and Error child gets it with true, then its wrapper's adjustPrefix, so a parent is handled
     * before its descendants.
     */
    @Override
    public void adjustPrefix() {
        int count;
        org.w3c.dom.Node tmpNode;

        // Each loop reads its count once and then fetches by index, so the child set must stay
        // unchanged while the loop runs.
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
        // Element children use first argument 1 and text children 0, matching what each accessor
        // group below passes for the same name.
        count = getDomChildCount(1, null, "Routing");
        for (int i = 0; i < count; i++) {
            tmpNode = getDomChildAt(1, null, "Routing", i);
            // RoutingType : 下位に Element が存在する場合 (ComplexType/SimpleContent)
            // 自分自身の prefix 変更
            internalAdjustPrefix(tmpNode, true);
            // 下位に対して prefix 変更を再帰的に処理させる。
            new RoutingType(tmpNode).adjustPrefix();
        }
        count = getDomChildCount(1, null, "Output");
        for (int i = 0; i < count; i++) {
            tmpNode = getDomChildAt(1, null, "Output", i);
            // OutputType : 下位に Element が存在する場合 (ComplexType/SimpleContent)
            // 自分自身の prefix 変更
            internalAdjustPrefix(tmpNode, true);
            // 下位に対して prefix 変更を再帰的に処理させる。
            new OutputType(tmpNode).adjustPrefix();
        }
        count = getDomChildCount(1, null, "Error");
        for (int i = 0; i < count; i++) {
            tmpNode = getDomChildAt(1, null, "Error", i);
            // ErrorType : 下位に Element が存在する場合 (ComplexType/SimpleContent)
            // 自分自身の prefix 変更
            internalAdjustPrefix(tmpNode, true);
            // 下位に対して prefix 変更を再帰的に処理させる。
            new ErrorType(tmpNode).adjustPrefix();
        }
    }

    // Service ElementValue
    public int getServiceMinCount() {
        // Service is bounded at exactly one here as in the request; the add and insert methods do
        // not consult these values.
        return 1;
    }

    public int getServiceMaxCount() {
        return 1;
    }

    public int getServiceCount() {
        return getDomChildCount(0, null,
                "Service");
    }

    public boolean hasService() {
        return hasDomChild(0, null,
                "Service");
    }

    /**
     * Wraps the index-th Service child's text in a SchemaString; getService is the index-0 case.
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
     * Repeats removal at index 0 until no Service child remains; with none present the loop body
     * never runs.
     */
    public void removeService() {
        while (hasService()) {
            removeServiceAt(0);
        }
    }

    public void addService(SchemaString newValue) {
        appendDomChild(0, null,
                "Service", newValue.toString());
    }

    /**
     * Only the String-to-SchemaString step can raise the declared exception, since the
     * SchemaString overload declares none.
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
        // ProcessOrder is bounded at exactly one.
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
     * The index-th ProcessOrder child's text is passed to SchemaInt's constructor.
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
     * Stored text is the SchemaInt's toString form, not the raw argument string.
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
        // Routing is required exactly once.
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
     * Returns a new RoutingType wrapper around the chosen Routing element on every call.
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

    /**
     * Strips every Routing child by removing index 0 until hasRouting is false.
     */
    public void removeRouting() {
        while (hasRouting()) {
            removeRoutingAt(0);
        }
    }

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

    // Output ComplexTypeValue
    public int getOutputMinCount() {
        // Output is required at least once and may repeat up to Integer.MAX_VALUE.
        return 1;
    }

    public int getOutputMaxCount() {
        return Integer.MAX_VALUE;
    }

    public int getOutputCount() {
        return getDomChildCount(1, null,
                "Output");
    }

    public boolean hasOutput() {
        return hasDomChild(1, null,
                "Output");
    }

    /**
     * Valid indexes run from 0 to getOutputCount() minus one, counting only Output children.
     */
    public OutputType getOutputAt(int index) throws Exception {
        return new OutputType(
                getDomChildAt(1, null,
                        "Output", index));
    }

    public OutputType getOutput() throws Exception {
        return getOutputAt(0);
    }

    public void removeOutputAt(int index) {
        removeDomChildAt(1, null,
                "Output", index);
    }

    /**
     * Removes all Output children, one removal at index 0 per child present.
     */
    public void removeOutput() {
        while (hasOutput()) {
            removeOutputAt(0);
        }
    }

    /**
     * Appends the wrapper's element as another Output child; repeated calls add further Output
     * children.
     */
    public void addOutput(OutputType newValue) {
        appendDomElement(null,
                "Output", newValue);
    }

    public void insertOutputAt(OutputType newValue, int index) {
        insertDomElementAt(null,
                "Output", index, newValue);
    }

    public void replaceOutputAt(OutputType newValue, int index) {
        replaceDomElementAt(null,
                "Output", index, newValue);
    }

    // Error ComplexTypeValue
    public int getErrorMinCount() {
        // Error is bounded at exactly one, the same bounds as Routing.
        return 1;
    }

    public int getErrorMaxCount() {
        return 1;
    }

    public int getErrorCount() {
        return getDomChildCount(1, null,
                "Error");
    }

    public boolean hasError() {
        return hasDomChild(1, null,
                "Error");
    }

    /**
     * Wraps the index-th Error element in a new ErrorType.
     */
    public ErrorType getErrorAt(int index) throws Exception {
        return new ErrorType(
                getDomChildAt(1, null,
                        "Error", index));
    }

    public ErrorType getError() throws Exception {
        return getErrorAt(0);
    }

    public void removeErrorAt(int index) {
        removeDomChildAt(1, null,
                "Error", index);
    }

    /**
     * Clears every Error child by repeated removal at index 0.
     */
    public void removeError() {
        while (hasError()) {
            removeErrorAt(0);
        }
    }

    /**
     * Adds an Error child through appendDomElement, without checking the maximum of one returned
     * above.
     */
    public void addError(ErrorType newValue) {
        appendDomElement(null,
                "Error", newValue);
    }

    public void insertErrorAt(ErrorType newValue, int index) {
        insertDomElementAt(null,
                "Error", index, newValue);
    }

    public void replaceErrorAt(ErrorType newValue, int index) {
        replaceDomElementAt(null,
                "Error", index, newValue);
    }

}
