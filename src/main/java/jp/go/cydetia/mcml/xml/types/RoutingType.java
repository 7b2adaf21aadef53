/*
 * Wraps one Routing element with accessors for its element children From and To, each returned in
 * its own wrapper type. All access goes by child name through the inherited Node helpers.
 * adjustPrefix first handles every From child, then every To child, recursing into each through
 * its wrapper.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Routing
 */
public class RoutingType extends Node {
    public RoutingType() {
        super();
    }

    public RoutingType(RoutingType node) {
        super(node);
    }

    public RoutingType(org.w3c.dom.Node node) {
        super(node);
    }

    public RoutingType(Document doc) {
        super(doc);
    }

    /**
     * Each From and To child gets internalAdjustPrefix with true before its wrapper's own
     * adjustPrefix runs, so the child element is handled ahead of its descendants. Each loop
     * counts once and then fetches by index.
     */
    @Override
    public void adjustPrefix() {
        int count;
        org.w3c.dom.Node tmpNode;

        count = getDomChildCount(1, null, "From");
        for (int i = 0; i < count; i++) {
            tmpNode = getDomChildAt(1, null, "From", i);
            // FromType : 下位に Element が存在する場合 (ComplexType/SimpleContent)
            // 自分自身の prefix 変更
            internalAdjustPrefix(tmpNode, true);
            // 下位に対して prefix 変更を再帰的に処理させる。
            new FromType(tmpNode).adjustPrefix();
        }
        count = getDomChildCount(1, null, "To");
        for (int i = 0; i < count; i++) {
            tmpNode = getDomChildAt(1, null, "To", i);
            // ToType : 下位に Element が存在する場合 (ComplexType/SimpleContent)
            // 自分自身の prefix 変更
            internalAdjustPrefix(tmpNode, true);
            // 下位に対して prefix 変更を再帰的に処理させる。
            new ToType(tmpNode).adjustPrefix();
        }
    }

    // From ComplexTypeValue
    public int getFromMinCount() {
        // From is required exactly once by these bounds.
        return 1;
    }

    public int getFromMaxCount() {
        return 1;
    }

    public int getFromCount() {
        return getDomChildCount(1, null,
                "From");
    }

    public boolean hasFrom() {
        return hasDomChild(1, null,
                "From");
    }

    /**
     * Each call wraps the index-th From element in a new FromType.
     */
    public FromType getFromAt(int index) throws Exception {
        return new FromType(
                getDomChildAt(1, null,
                        "From", index));
    }

    public FromType getFrom() throws Exception {
        return getFromAt(0);
    }

    public void removeFromAt(int index) {
        removeDomChildAt(1, null,
                "From", index);
    }

    public void removeFrom() {
        while (hasFrom()) {
            removeFromAt(0);
        }
    }

    public void addFrom(FromType newValue) {
        appendDomElement(null,
                "From", newValue);
    }

    public void insertFromAt(FromType newValue, int index) {
        insertDomElementAt(null,
                "From", index, newValue);
    }

    public void replaceFromAt(FromType newValue, int index) {
        replaceDomElementAt(null,
                "From", index, newValue);
    }

    // To ComplexTypeValue
    public int getToMinCount() {
        return 1;
    }

    public int getToMaxCount() {
        // To is required at least once, with Integer.MAX_VALUE as the upper bound.
        return Integer.MAX_VALUE;
    }

    public int getToCount() {
        return getDomChildCount(1, null,
                "To");
    }

    public boolean hasTo() {
        return hasDomChild(1, null,
                "To");
    }

    /**
     * Indexes count only To children, from 0 to getToCount() minus one.
     */
    public ToType getToAt(int index) throws Exception {
        return new ToType(
                getDomChildAt(1, null,
                        "To", index));
    }

    public ToType getTo() throws Exception {
        return getToAt(0);
    }

    public void removeToAt(int index) {
        removeDomChildAt(1, null,
                "To", index);
    }

    /**
     * Removes every To child, always at index 0; with two present the loop runs twice.
     */
    public void removeTo() {
        while (hasTo()) {
            removeToAt(0);
        }
    }

    /**
     * Appends another To element from the wrapper, leaving any existing To children in place.
     */
    public void addTo(ToType newValue) {
        appendDomElement(null,
                "To", newValue);
    }

    public void insertToAt(ToType newValue, int index) {
        insertDomElementAt(null,
                "To", index, newValue);
    }

    public void replaceToAt(ToType newValue, int index) {
        replaceDomElementAt(null,
                "To", index, newValue);
    }

}
