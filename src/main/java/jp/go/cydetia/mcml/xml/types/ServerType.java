package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Typed accessors for the Request and Response children. Both are looked up with kind 1, and both
 * carry children of their own.
 */
public class ServerType extends Node {
    /**
     * Initialize
     */
    public ServerType() {
        super();
    }

    /**
     * Initialize
     */
    public ServerType(ServerType node) {
        super(node);
    }

    /**
     * Initialize
     */
    public ServerType(org.w3c.dom.Node node) {
        super(node);
    }

    /**
     * Initialize
     */
    public ServerType(Document doc) {
        super(doc);
    }

    /**
     * Adjust namespace prefix
     */
    @Override
    public void adjustPrefix() {
        int count;
        org.w3c.dom.Node tmpNode;

        // Request
        count = getDomChildCount(1, null, "Request");
        for (int i=0; i < count; i++) {
            tmpNode = getDomChildAt(1, null, "Request", i);
            internalAdjustPrefix(tmpNode, true);
            new RequestType(tmpNode).adjustPrefix();
        }

        // Response
        count = getDomChildCount(1, null, "Response");
        for (int i=0; i < count; i++) {
            tmpNode = getDomChildAt(1, null, "Response", i);
            internalAdjustPrefix(tmpNode, true);
            new ResponseType(tmpNode).adjustPrefix();
        }
    }

    /**
     * Get Request minimum count
     */
    public int getRequestMinCount() {
        // Request must appear at least once and may repeat, with MAX_VALUE meaning unbounded.
        // Response must appear exactly once. These limits are only reported; addRequest and
        // addResponse do not check them.
        return 1;
    }

    /**
     * Get Request maximum count
     */
    public int getRequestMaxCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * Get Request count
     */
    public int getRequestCount() {
        return getDomChildCount(1, null, "Request");
    }

    /**
     * DOES Request exist?
     */
    public boolean hasRequest() {
        return hasDomChild(1, null, "Request");
    }

    /**
     * Get Request by index
     * @throws Exception
     */ 
    public RequestType getRequestAt(int index) throws Exception {
        return new RequestType(getDomChildAt(1, null, "Request", index));
    }

    /**
     * Get Request
     * @throws Exception
     */ 
    public RequestType getRequest() throws Exception {
        // Returns only the first of possibly several Request children.
        return getRequestAt(0);
    }

    /**
     * Remove Request by index
     */
    public void removeRequestAt(int index) {
        removeDomChildAt(1, null, "Request", index);
    }

    /**
     * Remove all Request
     */
    public void removeRequest() {
        // Removes index 0 repeatedly because later Request children shift down. Does nothing when
        // none exist.
        while (hasRequest()) {
            removeRequestAt(0);
        }
    }

    /**
     * Add Request object
     */
    public void addRequest(RequestType value) {
        appendDomElement(null, "Request", value);
    }

    /**
     * Insert Request object
     */
    public void insertRequestAt(RequestType value, int index) {
        insertDomElementAt(null, "Request", index, value);
    }

    /**
     * Replace Request object
     */
    public void replaceRequestAt(RequestType value, int index) {
        replaceDomElementAt(null, "Request", index, value);
    }

    /**
     * Get Response minimum count
     */
    public int getResponseMinCount() {
        return 1;
    }

    /**
     * Get Response maximum count
     */
    public int getResponseMaxCount() {
        return 1;
    }

    /**
     * Get Response count
     */
    public int getResponseCount() {
        return getDomChildCount(1, null, "Response");
    }

    /**
     * DOES Response exist?
     */
    public boolean hasResponse() {
        return hasDomChild(1, null, "Response");
    }

    /**
     * Get Response by index
     * @throws Exception
     */ 
    public ResponseType getResponseAt(int index) throws Exception {
        return new ResponseType(getDomChildAt(1, null, "Response", index));
    }

    /**
     * Get Response
     * @throws Exception
     */ 
    public ResponseType getResponse() throws Exception {
        // With Response limited to one, index 0 is the only position a conforming document has.
        return getResponseAt(0);
    }

    /**
     * Remove Response by index
     */
    public void removeResponseAt(int index) {
        removeDomChildAt(1, null, "Response", index);
    }

    /**
     * Remove all Response
     */
    public void removeResponse() {
        while (hasResponse()) {
            removeResponseAt(0);
        }
    }

    /**
     * Add Response object
     */
    public void addResponse(ResponseType value) {
        appendDomElement(null, "Response", value);
    }

    /**
     * Insert Response object
     */
    public void insertResponseAt(ResponseType value, int index) {
        insertDomElementAt(null, "Response", index, value);
    }

    /**
     * Replace Response object
     */
    public void replaceResponseAt(ResponseType value, int index) {
        replaceDomElementAt(null, "Response", index, value);
    }
}
