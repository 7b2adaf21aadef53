/*
 * Wraps a DOM element that holds one Service string, one ProcessOrder integer, and Request and
 * Response child elements. For each of the four it offers count, read, add, insert, replace and
 * remove methods. Every accessor finds children by local name through the inherited Node helpers,
 * passing 0 for the text-valued Service and ProcessOrder and 1 for Request and Response, which are
 * returned as RequestType and ResponseType wrappers. adjustPrefix walks the same four names and
 * recurses into the two element kinds, so one call reaches the whole history subtree. The min and
 * max counts are constants for callers; the add and insert methods here do not consult them.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaInt;
import jp.go.cydetia.mcml.xml.altova.types.SchemaString;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class HistoryType extends Node
{
		public HistoryType() { super(); }
		public HistoryType(HistoryType node) { super(node); }
		public HistoryType(org.w3c.dom.Node node) { super(node); }
		public HistoryType(Document doc) { super(doc); }
	
	/**
	 * Visits each child group in turn and hands every matching node to internalAdjustPrefix.
	 * Text-valued children get false. Element children get true and are then wrapped and told to
	 * adjust their own descendants, so a parent is adjusted before its children.
	 */
	@Override
	public void adjustPrefix()
	{
		int count = this.getDomChildCount(0, null, "Service");
		for(int i=0; i<count; i++)
		{
			org.w3c.dom.Node tmpNode = this.getDomChildAt(0, null, "Service", i);
			this.internalAdjustPrefix(tmpNode, false);
		}

		count = this.getDomChildCount(0, null, "ProcessOrder");
		for(int i=0; i<count; i++)
		{
			org.w3c.dom.Node tmpNode = this.getDomChildAt(0, null, "ProcessOrder", i);
			this.internalAdjustPrefix(tmpNode, false);
		}

		count = this.getDomChildCount(1, null, "Request");
		for(int i=0; i<count; i++)
		{
			org.w3c.dom.Node tmpNode = this.getDomChildAt(1, null, "Request", i);
			this.internalAdjustPrefix(tmpNode, true);
			// The call through a fresh RequestType carries the prefix pass into the Request's own
			// children; without it only the Request element itself would change.
			new RequestType(tmpNode).adjustPrefix();
		}

		count = this.getDomChildCount(1, null, "Response");
		for(int i=0; i<count; i++)
		{
			org.w3c.dom.Node tmpNode = this.getDomChildAt(1, null, "Response", i);
			this.internalAdjustPrefix(tmpNode, true);
			new ResponseType(tmpNode).adjustPrefix();
		}
	}

	/**
	 * Schema bounds say exactly one Service is expected, but getServiceCount reports whatever
	 * number the DOM actually holds.
	 */
	public int getServiceMinCount() { return 1; }
	public int getServiceMaxCount() { return 1; }
	public int getServiceCount() { return this.getDomChildCount(0, null, "Service");}
	public boolean hasService() { return this.hasDomChild(0, null, "Service");}
	public SchemaString getServiceAt(int index) throws Exception {
		// Reads the text of the index-th Service child, counting from 0, and wraps it as a
		// SchemaString.
		return new SchemaString(this.getDomNodeValue(this.getDomChildAt(0, null, "Service", index)));
	}
	public SchemaString getService() throws Exception {
		return getServiceAt(0);
	}
	public void removeServiceAt(int index) {
		this.removeDomChildAt(0, null, "Service", index);
	}
	public void removeService() {
		// Always deletes position 0 until hasService reports none, so every Service child is
		// removed, including any duplicates beyond the expected one.
		while(hasService())
			removeServiceAt(0);
	}
	public void addService(SchemaString value) {
		// Writes the value's string form as a new trailing Service child; if a Service already
		// exists, the element ends up with two.
		this.appendDomChild(0, null, "Service", value.toString());
	}
	public void addService(String value) throws Exception{
		// The SchemaString is built before the DOM is touched, so if that construction throws, no
		// child is added.
		addService(new SchemaString(value));
	}
	public void insertServiceAt(SchemaString value, int index) {
		// Places the new Service text child at the given position among the existing Service
		// siblings.
		this.insertDomChildAt(0, null, "Service", index, value.toString());
	}
	public void insertServiceAt(String value, int index)  throws Exception{
		insertServiceAt(new SchemaString(value), index);
	}
public void replaceServiceAt(SchemaString value, int index) {
		this.replaceDomChildAt(0, null, "Service", index, value.toString());
	}
	public void replaceServiceAt(String value, int index)  throws Exception{
		replaceServiceAt(new SchemaString(value), index);
	}

	public int getProcessOrderMinCount() { return 1; }
	public int getProcessOrderMaxCount() { return 1; }
	public int getProcessOrderCount() { return this.getDomChildCount(0, null, "ProcessOrder");}
	public boolean hasProcessOrder() { return this.hasDomChild(0, null, "ProcessOrder");}
	public SchemaInt getProcessOrderAt(int index) throws Exception {
		// Wraps the text of the index-th ProcessOrder child as a SchemaInt rather than returning
		// the raw string.
		return new SchemaInt(this.getDomNodeValue(this.getDomChildAt(0, null, "ProcessOrder", index)));
	}
	public SchemaInt getProcessOrder() throws Exception {
		return getProcessOrderAt(0);
	}
	public void removeProcessOrderAt(int index) {
		this.removeDomChildAt(0, null, "ProcessOrder", index);
	}
	public void removeProcessOrder() {
		while(hasProcessOrder())
			removeProcessOrderAt(0);
	}
	public void addProcessOrder(SchemaInt value) {
		this.appendDomChild(0, null, "ProcessOrder", value.toString());
	}
	public void addProcessOrder(String value) throws Exception{
		// Conversion to SchemaInt happens before addProcessOrder runs, so a failing value leaves
		// the tree unchanged.
		addProcessOrder(new SchemaInt(value));
	}
	public void insertProcessOrderAt(SchemaInt value, int index) {
		this.insertDomChildAt(0, null, "ProcessOrder", index, value.toString());
	}
	public void insertProcessOrderAt(String value, int index)  throws Exception{
		insertProcessOrderAt(new SchemaInt(value), index);
	}
public void replaceProcessOrderAt(SchemaInt value, int index) {
		this.replaceDomChildAt(0, null, "ProcessOrder", index, value.toString());
	}
	public void replaceProcessOrderAt(String value, int index)  throws Exception{
		replaceProcessOrderAt(new SchemaInt(value), index);
	}

	public int getRequestMinCount() { return 1; }
	public int getRequestMaxCount() { return 1; }
	public int getRequestCount() { return this.getDomChildCount(1, null, "Request");}
	public boolean hasRequest() { return this.hasDomChild(1, null, "Request");}
	public RequestType getRequestAt(int index) throws Exception {
		// Each call builds a new RequestType around the Request node that was found; nothing is
		// cached between calls.
		return new RequestType(this.getDomChildAt(1, null, "Request", index));
	}
	public RequestType getRequest() throws Exception {
		return getRequestAt(0);
	}
	public void removeRequestAt(int index) {
		this.removeDomChildAt(1, null, "Request", index);
	}
	public void removeRequest() {
		while(hasRequest())
			removeRequestAt(0);
	}
	public void addRequest(RequestType value) {
		// Element children are added through appendDomElement with the wrapper itself, while the
		// text children above are written from a string.
		this.appendDomElement(null, "Request", value);
	}
	public void insertRequestAt(RequestType value, int index) {
		this.insertDomElementAt(null, "Request", index, value);
	}
public void replaceRequestAt(RequestType value, int index) {
		this.replaceDomElementAt(null, "Request", index, value);
	}

	public int getResponseMinCount() { return 1; }
	public int getResponseMaxCount() { return 1; }
	public int getResponseCount() { return this.getDomChildCount(1, null, "Response");}
	public boolean hasResponse() { return this.hasDomChild(1, null, "Response");}
	public ResponseType getResponseAt(int index) throws Exception {
		return new ResponseType(this.getDomChildAt(1, null, "Response", index));
	}
	public ResponseType getResponse() throws Exception {
		return getResponseAt(0);
	}
	public void removeResponseAt(int index) {
		this.removeDomChildAt(1, null, "Response", index);
	}
	public void removeResponse() {
		// Repeatedly removes the first Response until none is left, however many were present.
		while(hasResponse())
			removeResponseAt(0);
	}
	public void addResponse(ResponseType value) {
		this.appendDomElement(null, "Response", value);
	}
	public void insertResponseAt(ResponseType value, int index) {
		this.insertDomElementAt(null, "Response", index, value);
	}
public void replaceResponseAt(ResponseType value, int index) {
		this.replaceDomElementAt(null, "Response", index, value);
	}

}
