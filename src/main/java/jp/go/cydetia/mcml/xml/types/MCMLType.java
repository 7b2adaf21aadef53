/*
 * Wraps the root MCML element of a DOM tree and reads and edits its Version text child and its
 * User, Server and History element children. Each child group has the same set of operations:
 * bound constants, count and presence checks, indexed get, remove, add, insert and replace, all
 * passed to the inherited Node helpers by local name with a null namespace. Element children come
 * back as fresh UserType, ServerType or HistoryType wrappers around the found DOM node.
 * adjustPrefix walks the same groups and recurses into each element child's own adjustPrefix, so
 * one call on the root reaches the whole subtree.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaString;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class MCMLType extends Node {
	public MCMLType() {
		super();
	}
	public MCMLType(MCMLType node) {
		super(node);
	}
	public MCMLType(org.w3c.dom.Node node) {
		super(node);
	}
	public MCMLType(Document doc) {
		super(doc);
	}
	
	/**
	 * Handles the groups in a fixed order: Version, then User, Server and History. Version is
	 * passed the same 0 flag as its accessors and false to internalAdjustPrefix. The element
	 * groups get 1 and true, then recurse through a typed wrapper.
	 */
	public void adjustPrefix() {
		int count;
		int i;
		org.w3c.dom.Node tmpNode;
		// The count is read once before each loop, and every child is then fetched again by its
		// index, from 0 up to count minus one.
		count = this.getDomChildCount(0, null, "Version");
		for (i = 0; i < count; i++) {
			tmpNode = this.getDomChildAt(0, null, "Version", i);
			internalAdjustPrefix(tmpNode, false);
		}
		count = this.getDomChildCount(1, null, "User");
		for (i = 0; i < count; i++) {
			tmpNode = this.getDomChildAt(1, null, "User", i);
			internalAdjustPrefix(tmpNode, true);
			// Recursing through the typed wrapper lets UserType fix its own children with its own
			// rules, one level further down.
			new UserType(tmpNode).adjustPrefix();
		}
		count = this.getDomChildCount(1, null, "Server");
		for (i = 0; i < count; i++) {
			tmpNode = this.getDomChildAt(1, null, "Server", i);
			internalAdjustPrefix(tmpNode, true);
			new ServerType(tmpNode).adjustPrefix();
		}
		count = this.getDomChildCount(1, null, "History");
		for (i = 0; i < count; i++) {
			tmpNode = this.getDomChildAt(1, null, "History", i);
			internalAdjustPrefix(tmpNode, true);
			new HistoryType(tmpNode).adjustPrefix();
		}
	}

	/**
	 * Bound constants only: no add, insert or remove method in this class checks them, so a caller
	 * must keep Version at exactly one (min 1, max 1).
	 */
	public int getVersionMinCount() {
		return 1;
	}
	public int getVersionMaxCount() {
		return 1;
	}
	public int getVersionCount() {
		return this.getDomChildCount(0, null, "Version");
	}
	public boolean hasVersion() {
		return this.hasDomChild(0, null, "Version");
	}
	/**
	 * Reads the DOM value of the indexed Version child and wraps it. Any failure while building
	 * the SchemaString comes out as the declared Exception.
	 */
	public SchemaString getVersionAt(int index) throws Exception {
		return new SchemaString(this.getDomNodeValue(this.getDomChildAt(0, null, "Version", index)));
	}
	/**
	 * Shorthand for index 0, the only Version the bounds allow.
	 */
	public SchemaString getVersion() throws Exception {
		return getVersionAt(0);
	}
	public void removeVersionAt(int index) {
		this.removeDomChildAt(0, null, "Version", index);
	}
	/**
	 * Always removes index 0 until hasVersion is false, because each removal shifts the later
	 * siblings down. With three Version children it loops three times and leaves none.
	 */
	public void removeVersion() {
		while (hasVersion())
			removeVersionAt(0);
	}
	public void addVersion(SchemaString value) {
		this.appendDomChild(0, null, "Version", value.toString());
	}
	/**
	 * The String overloads only wrap the text in a SchemaString and pass it on; the DOM gets back
	 * value.toString().
	 */
	public void addVersion(String value) throws Exception {
		addVersion(new SchemaString(value));
	}
	public void insertVersionAt(SchemaString value, int index) {
		this.insertDomChildAt(0, null, "Version", index, value.toString());
	}
	public void insertVersionAt(String value, int index) throws Exception {
		insertVersionAt(new SchemaString(value), index);
	}
	public void replaceVersionAt(SchemaString value, int index) {
		this.replaceDomChildAt(0, null, "Version", index, value.toString());
	}
	public void replaceVersionAt(String value, int index) throws Exception {
		replaceVersionAt(new SchemaString(value), index);
	}
	public int getUserMinCount() {
		return 1;
	}
	public int getUserMaxCount() {
		return 1;
	}
	public int getUserCount() {
		return this.getDomChildCount(1, null, "User");
	}
	public boolean hasUser() {
		return this.hasDomChild(1, null, "User");
	}
	public UserType getUserAt(int index) throws Exception {
		return new UserType(this.getDomChildAt(1, null, "User", index));
	}
	public UserType getUser() throws Exception {
		return getUserAt(0);
	}
	public void removeUserAt(int index) {
		this.removeDomChildAt(1, null, "User", index);
	}
	public void removeUser() {
		while (hasUser())
			removeUserAt(0);
	}
	/**
	 * Element children are added from a typed wrapper passed to appendDomElement, not from text,
	 * unlike the Version methods above.
	 */
	public void addUser(UserType value) {
		this.appendDomElement(null, "User", value);
	}
	public void insertUserAt(UserType value, int index) {
		this.insertDomElementAt(null, "User", index, value);
	}
	public void replaceUserAt(UserType value, int index) {
		this.replaceDomElementAt(null, "User", index, value);
	}
	public int getServerMinCount() {
		return 1;
	}
	public int getServerMaxCount() {
		// Server is the only required group without an upper bound: at least 1, and
		// Integer.MAX_VALUE stands for unbounded.
		return Integer.MAX_VALUE;
	}
	public int getServerCount() {
		return this.getDomChildCount(1, null, "Server");
	}
	public boolean hasServer() {
		return this.hasDomChild(1, null, "Server");
	}
	public ServerType getServerAt(int index) throws Exception {
		return new ServerType(this.getDomChildAt(1, null, "Server", index));
	}
	public ServerType getServer() throws Exception {
		return getServerAt(0);
	}
	public void removeServerAt(int index) {
		this.removeDomChildAt(1, null, "Server", index);
	}
	public void removeServer() {
		while (hasServer())
			removeServerAt(0);
	}
	public void addServer(ServerType value) {
		this.appendDomElement(null, "Server", value);
	}
	public void insertServerAt(ServerType value, int index) {
		this.insertDomElementAt(null, "Server", index, value);
	}
	public void replaceServerAt(ServerType value, int index) {
		this.replaceDomElementAt(null, "Server", index, value);
	}
	/**
	 * History is optional (min 0), so hasHistory may be false on a valid tree, and getHistory
	 * should only be called after checking it.
	 */
	public int getHistoryMinCount() {
		return 0;
	}
	public int getHistoryMaxCount() {
		return Integer.MAX_VALUE;
	}
	public int getHistoryCount() {
		return this.getDomChildCount(1, null, "History");
	}
	public boolean hasHistory() {
		return this.hasDomChild(1, null, "History");
	}
	public HistoryType getHistoryAt(int index) throws Exception {
		return new HistoryType(this.getDomChildAt(1, null, "History", index));
	}
	public HistoryType getHistory() throws Exception {
		return getHistoryAt(0);
	}
	public void removeHistoryAt(int index) {
		this.removeDomChildAt(1, null, "History", index);
	}
	public void removeHistory() {
		while (hasHistory())
			removeHistoryAt(0);
	}
	public void addHistory(HistoryType value) {
		this.appendDomElement(null, "History", value);
	}
	public void insertHistoryAt(HistoryType value, int index) {
		this.insertDomElementAt(null, "History", index, value);
	}
	public void replaceHistoryAt(HistoryType value, int index) {
		this.replaceDomElementAt(null, "History", index, value);
	}
}
