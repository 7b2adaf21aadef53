/*
 * Wraps an element with four child groups: Domain and Task hold text, and Personality and Language
 * are nested elements. Text groups are read through getDomNodeValue and written as
 * SchemaString.toString(). Element groups come back as new PersonalityType or LanguageType
 * wrappers and are written through the DOM-element helpers. All four groups pass kind flag 1 to
 * the inherited helpers, including the two text groups. adjustPrefix visits every child in the
 * order Domain, Task, Personality, Language, and recurses only into the two element groups.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaString;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class ModelTypeType extends Node {
	public ModelTypeType() {
		super();
	}
	public ModelTypeType(ModelTypeType node) {
		super(node);
	}
	public ModelTypeType(org.w3c.dom.Node node) {
		super(node);
	}
	public ModelTypeType(Document doc) {
		super(doc);
	}
	
	/**
	 * Domain and Task get internalAdjustPrefix(tmpNode, true) but no recursion, because they carry
	 * text and have no wrapper type. Personality and Language also call their wrapper's own
	 * adjustPrefix.
	 */
	public void adjustPrefix() {
		int count;
		int i;
		org.w3c.dom.Node tmpNode;
		// Unlike Version in MCMLType, the text group Domain uses flag 1 and true here. The flag
		// must match the one its accessors below use, or counting and fetching would address a
		// different set of children.
		count = this.getDomChildCount(1, null, "Domain");
		for (i = 0; i < count; i++) {
			tmpNode = this.getDomChildAt(1, null, "Domain", i);
			internalAdjustPrefix(tmpNode, true);
		}
		count = this.getDomChildCount(1, null, "Task");
		for (i = 0; i < count; i++) {
			tmpNode = this.getDomChildAt(1, null, "Task", i);
			internalAdjustPrefix(tmpNode, true);
		}
		count = this.getDomChildCount(1, null, "Personality");
		for (i = 0; i < count; i++) {
			tmpNode = this.getDomChildAt(1, null, "Personality", i);
			internalAdjustPrefix(tmpNode, true);
			new PersonalityType(tmpNode).adjustPrefix();
		}
		count = this.getDomChildCount(1, null, "Language");
		for (i = 0; i < count; i++) {
			tmpNode = this.getDomChildAt(1, null, "Language", i);
			internalAdjustPrefix(tmpNode, true);
			new LanguageType(tmpNode).adjustPrefix();
		}
	}

	/**
	 * Domain may repeat without limit or be absent (0 to Integer.MAX_VALUE). Nothing here enforces
	 * these bounds.
	 */
	public int getDomainMinCount() {
		return 0;
	}
	public int getDomainMaxCount() {
		return Integer.MAX_VALUE;
	}
	public int getDomainCount() {
		return this.getDomChildCount(1, null, "Domain");
	}
	public boolean hasDomain() {
		return this.hasDomChild(1, null, "Domain");
	}
	/**
	 * Index is zero-based within the Domain children only. With two Domain children and one Task
	 * child, getDomainAt(1) returns the second Domain.
	 */
	public SchemaString getDomainAt(int index) throws Exception {
		return new SchemaString(this.getDomNodeValue(this.getDomChildAt(1, null, "Domain", index)));
	}
	public SchemaString getDomain() throws Exception {
		return getDomainAt(0);
	}
	public void removeDomainAt(int index) {
		this.removeDomChildAt(1, null, "Domain", index);
	}
	/**
	 * Clears every Domain by repeatedly removing index 0, so the loop ends only once hasDomain
	 * reports none left.
	 */
	public void removeDomain() {
		while (hasDomain())
			removeDomainAt(0);
	}
	public void addDomain(SchemaString value) {
		this.appendDomChild(1, null, "Domain", value.toString());
	}
	public void addDomain(String value) throws Exception {
		addDomain(new SchemaString(value));
	}
	public void insertDomainAt(SchemaString value, int index) {
		this.insertDomChildAt(1, null, "Domain", index, value.toString());
	}
	public void insertDomainAt(String value, int index) throws Exception {
		insertDomainAt(new SchemaString(value), index);
	}
	public void replaceDomainAt(SchemaString value, int index) {
		this.replaceDomChildAt(1, null, "Domain", index, value.toString());
	}
	public void replaceDomainAt(String value, int index) throws Exception {
		replaceDomainAt(new SchemaString(value), index);
	}
	/**
	 * Task has the same open bounds as Domain (0 to unbounded).
	 */
	public int getTaskMinCount() {
		return 0;
	}
	public int getTaskMaxCount() {
		return Integer.MAX_VALUE;
	}
	public int getTaskCount() {
		return this.getDomChildCount(1, null, "Task");
	}
	public boolean hasTask() {
		return this.hasDomChild(1, null, "Task");
	}
	/**
	 * Built the same way as getDomainAt, but from the Task children, with the DOM value wrapped in
	 * a SchemaString.
	 */
	public SchemaString getTaskAt(int index) throws Exception {
		return new SchemaString(this.getDomNodeValue(this.getDomChildAt(1, null, "Task", index)));
	}
	public SchemaString getTask() throws Exception {
		return getTaskAt(0);
	}
	public void removeTaskAt(int index) {
		this.removeDomChildAt(1, null, "Task", index);
	}
	public void removeTask() {
		while (hasTask())
			removeTaskAt(0);
	}
	public void addTask(SchemaString value) {
		this.appendDomChild(1, null, "Task", value.toString());
	}
	public void addTask(String value) throws Exception {
		addTask(new SchemaString(value));
	}
	public void insertTaskAt(SchemaString value, int index) {
		this.insertDomChildAt(1, null, "Task", index, value.toString());
	}
	public void insertTaskAt(String value, int index) throws Exception {
		insertTaskAt(new SchemaString(value), index);
	}
	public void replaceTaskAt(SchemaString value, int index) {
		this.replaceDomChildAt(1, null, "Task", index, value.toString());
	}
	public void replaceTaskAt(String value, int index) throws Exception {
		replaceTaskAt(new SchemaString(value), index);
	}
	/**
	 * Personality is optional and single (0 to 1), so getPersonality should be guarded by
	 * hasPersonality.
	 */
	public int getPersonalityMinCount() {
		return 0;
	}
	public int getPersonalityMaxCount() {
		return 1;
	}
	public int getPersonalityCount() {
		return this.getDomChildCount(1, null, "Personality");
	}
	public boolean hasPersonality() {
		return this.hasDomChild(1, null, "Personality");
	}
	public PersonalityType getPersonalityAt(int index) throws Exception {
		return new PersonalityType(this.getDomChildAt(1, null, "Personality", index));
	}
	public PersonalityType getPersonality() throws Exception {
		return getPersonalityAt(0);
	}
	public void removePersonalityAt(int index) {
		this.removeDomChildAt(1, null, "Personality", index);
	}
	public void removePersonality() {
		while (hasPersonality())
			removePersonalityAt(0);
	}
	/**
	 * None of the add methods checks the max count, so appending while one Personality already
	 * exists produces two.
	 */
	public void addPersonality(PersonalityType value) {
		this.appendDomElement(null, "Personality", value);
	}
	public void insertPersonalityAt(PersonalityType value, int index) {
		this.insertDomElementAt(null, "Personality", index, value);
	}
	public void replacePersonalityAt(PersonalityType value, int index) {
		this.replaceDomElementAt(null, "Personality", index, value);
	}
	/**
	 * Language is the one required child of this type (exactly 1).
	 */
	public int getLanguageMinCount() {
		return 1;
	}
	public int getLanguageMaxCount() {
		return 1;
	}
	public int getLanguageCount() {
		return this.getDomChildCount(1, null, "Language");
	}
	public boolean hasLanguage() {
		return this.hasDomChild(1, null, "Language");
	}
	public LanguageType getLanguageAt(int index) throws Exception {
		return new LanguageType(this.getDomChildAt(1, null, "Language", index));
	}
	public LanguageType getLanguage() throws Exception {
		return getLanguageAt(0);
	}
	public void removeLanguageAt(int index) {
		this.removeDomChildAt(1, null, "Language", index);
	}
	/**
	 * After this call the required Language is gone until addLanguage or insertLanguageAt adds it
	 * again.
	 */
	public void removeLanguage() {
		while (hasLanguage())
			removeLanguageAt(0);
	}
	public void addLanguage(LanguageType value) {
		this.appendDomElement(null, "Language", value);
	}
	public void insertLanguageAt(LanguageType value, int index) {
		this.insertDomElementAt(null, "Language", index, value);
	}
	public void replaceLanguageAt(LanguageType value, int index) {
		this.replaceDomElementAt(null, "Language", index, value);
	}
}
