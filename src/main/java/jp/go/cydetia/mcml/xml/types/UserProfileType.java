/*
 * Wraps one DOM element and gives typed access to six simple children: ID, Age, Gender, Email,
 * Password and AccessCode. Every accessor delegates to an inherited Node helper with the child's
 * local name, a null namespace and 0 as the node-type argument. Reads parse the child's text into
 * SchemaString, or into SchemaInt for Age, and writes store the value's toString text.
 * adjustPrefix visits each child group in that order, and none of them is recursed into because
 * none is complex.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaInt;
import jp.go.cydetia.mcml.xml.altova.types.SchemaString;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Document wrapper for UserProfileType type.
 */
public class UserProfileType extends Node {
  
  //Constructor
  public UserProfileType() {}
  /**
   * The constructors forward to the matching Node constructor, so the wrapper can be built from
   * another UserProfileType, a raw DOM node or a Document.
   */
  public UserProfileType(UserProfileType node) {
    super(node);
  }
  public UserProfileType(org.w3c.dom.Node node) {
    super(node);
  }
  public UserProfileType(Document doc) {
    super(doc);
  }
  
  /**
   * Utility method for internal use.
   * See Node.adjustPrefix().
   */
  @Override
  public void adjustPrefix() {
    // The same three locals serve all six loops in adjustPrefix.
    int count;
    org.w3c.dom.Node tmpNode;
    int index;

    // The count is taken once per child name, and each matching child is passed with false, the
    // flag TextType also uses for simple children.
    count = this.getDomChildCount(0, null, "ID");
    for (index = 0; index < count; index++) {
      tmpNode = this.getDomChildAt(0, null, "ID", index);
      this.internalAdjustPrefix(tmpNode, false);
    }
    count = this.getDomChildCount(0, null, "Age");
    for (index = 0; index < count; index++) {
      tmpNode = this.getDomChildAt(0, null, "Age", index);
      this.internalAdjustPrefix(tmpNode, false);
    }
    count = this.getDomChildCount(0, null, "Gender");
    for (index = 0; index < count; index++) {
      tmpNode = this.getDomChildAt(0, null, "Gender", index);
      this.internalAdjustPrefix(tmpNode, false);
    }
    count = this.getDomChildCount(0, null, "Email");
    for (index = 0; index < count; index++) {
      tmpNode = this.getDomChildAt(0, null, "Email", index);
      this.internalAdjustPrefix(tmpNode, false);
    }
    count = this.getDomChildCount(0, null, "Password");
    for (index = 0; index < count; index++) {
      tmpNode = this.getDomChildAt(0, null, "Password", index);
      this.internalAdjustPrefix(tmpNode, false);
    }
    count = this.getDomChildCount(0, null, "AccessCode");
    for (index = 0; index < count; index++) {
      tmpNode = this.getDomChildAt(0, null, "AccessCode", index);
      this.internalAdjustPrefix(tmpNode, false);
    }
  }

  //Methods for ID element
  public int getIDMinCount() {
    // ID is the only required child here: min and max are both 1, while the other five children
    // have min 0.
    return 1;
  }
  public int getIDMaxCount() {
    return 1;
  }
  public int getIDCount() {
    return this.getDomChildCount(0, null, "ID");
  }
  public boolean hasID() {
   return this.hasDomChild(0, null, "ID");
  }
  public SchemaString getIDAt(int index) throws Exception {
    // The child's text is wrapped as a SchemaString; the index selects among ID children only.
    return new SchemaString(this.getDomNodeValue(this.getDomChildAt(0, null, "ID", index)));
  }
  public SchemaString getID() throws Exception {
    // Only the first ID, index 0, is read.
    return this.getIDAt(0);
  }
  public void removeIDAt(int index) {
    this.removeDomChildAt(0, null, "ID", index);
  }
  /**
   * Removal always targets index 0 and loops on hasID, so with two ID children both are removed in
   * two passes, because the second shifts down after the first is gone.
   */
  public void removeID() {
    while (this.hasID()) this.removeIDAt(0);
  }
  public void addID(SchemaString value) {
    // The stored text is value.toString(), which getIDAt reads back.
    this.appendDomChild(0, null, "ID", value.toString());
  }
  public void addID(String value) throws Exception {
    // The String overload wraps the input in a SchemaString before appending, so any exception
    // from that constructor comes before the DOM changes.
    this.addID(new SchemaString(value));
  }
  public void insertIDAt(SchemaString value, int index) {
    // Inserts at a position counted among ID children only.
    this.insertDomChildAt(0, null, "ID", index, value.toString());
  }
  public void insertIDAt(String value, int index) throws Exception {
    this.insertIDAt(new SchemaString(value), index);
  }
  public void replaceIDAt(SchemaString value, int index) {
    // Replace swaps the text at that index and leaves the others in place.
    this.replaceDomChildAt(0, null, "ID", index, value.toString());
  }
  public void replaceIDAt(String value, int index) throws Exception {
    this.replaceIDAt(new SchemaString(value), index);
  }
 //Methods for Age element
  public int getAgeMinCount() {
    // Age is optional (min 0, max 1).
    return 0;
  }
  public int getAgeMaxCount() {
    return 1;
  }
  public int getAgeCount() {
    return this.getDomChildCount(0, null, "Age");
  }
  public boolean hasAge() {
   return this.hasDomChild(0, null, "Age");
  }
  public SchemaInt getAgeAt(int index) throws Exception {
    // Age is the only child parsed as SchemaInt, so text that does not parse as a number raises an
    // exception on read.
    return new SchemaInt(this.getDomNodeValue(this.getDomChildAt(0, null, "Age", index)));
  }
  public SchemaInt getAge() throws Exception {
    return this.getAgeAt(0);
  }
  public void removeAgeAt(int index) {
    this.removeDomChildAt(0, null, "Age", index);
  }
  public void removeAge() {
    while (this.hasAge()) this.removeAgeAt(0);
  }
  public void addAge(SchemaInt value) {
    this.appendDomChild(0, null, "Age", value.toString());
  }
  public void addAge(String value) throws Exception {
    // The string is parsed into a SchemaInt first, so a bad value throws before anything is
    // appended.
    this.addAge(new SchemaInt(value));
  }
  public void insertAgeAt(SchemaInt value, int index) {
    this.insertDomChildAt(0, null, "Age", index, value.toString());
  }
  public void insertAgeAt(String value, int index) throws Exception {
    this.insertAgeAt(new SchemaInt(value), index);
  }
  public void replaceAgeAt(SchemaInt value, int index) {
    this.replaceDomChildAt(0, null, "Age", index, value.toString());
  }
  public void replaceAgeAt(String value, int index) throws Exception {
    this.replaceAgeAt(new SchemaInt(value), index);
  }
 //Methods for Gender element
  public int getGenderMinCount() {
    // Gender is optional and single, with a plain SchemaString value.
    return 0;
  }
  public int getGenderMaxCount() {
    return 1;
  }
  public int getGenderCount() {
    return this.getDomChildCount(0, null, "Gender");
  }
  public boolean hasGender() {
   return this.hasDomChild(0, null, "Gender");
  }
  public SchemaString getGenderAt(int index) throws Exception {
    return new SchemaString(this.getDomNodeValue(this.getDomChildAt(0, null, "Gender", index)));
  }
  public SchemaString getGender() throws Exception {
    return this.getGenderAt(0);
  }
  public void removeGenderAt(int index) {
    this.removeDomChildAt(0, null, "Gender", index);
  }
  public void removeGender() {
    while (this.hasGender()) this.removeGenderAt(0);
  }
  public void addGender(SchemaString value) {
    this.appendDomChild(0, null, "Gender", value.toString());
  }
  public void addGender(String value) throws Exception {
    this.addGender(new SchemaString(value));
  }
  public void insertGenderAt(SchemaString value, int index) {
    this.insertDomChildAt(0, null, "Gender", index, value.toString());
  }
  public void insertGenderAt(String value, int index) throws Exception {
    this.insertGenderAt(new SchemaString(value), index);
  }
  public void replaceGenderAt(SchemaString value, int index) {
    this.replaceDomChildAt(0, null, "Gender", index, value.toString());
  }
  public void replaceGenderAt(String value, int index) throws Exception {
    this.replaceGenderAt(new SchemaString(value), index);
  }
 //Methods for Email element
  public int getEmailMinCount() {
    // Email is optional and single; the shown code does not check its format beyond what
    // SchemaString does.
    return 0;
  }
  public int getEmailMaxCount() {
    return 1;
  }
  public int getEmailCount() {
    return this.getDomChildCount(0, null, "Email");
  }
  public boolean hasEmail() {
   return this.hasDomChild(0, null, "Email");
  }
  public SchemaString getEmailAt(int index) throws Exception {
    return new SchemaString(this.getDomNodeValue(this.getDomChildAt(0, null, "Email", index)));
  }
  public SchemaString getEmail() throws Exception {
    return this.getEmailAt(0);
  }
  public void removeEmailAt(int index) {
    this.removeDomChildAt(0, null, "Email", index);
  }
  public void removeEmail() {
    while (this.hasEmail()) this.removeEmailAt(0);
  }
  public void addEmail(SchemaString value) {
    this.appendDomChild(0, null, "Email", value.toString());
  }
  public void addEmail(String value) throws Exception {
    this.addEmail(new SchemaString(value));
  }
  public void insertEmailAt(SchemaString value, int index) {
    this.insertDomChildAt(0, null, "Email", index, value.toString());
  }
  public void insertEmailAt(String value, int index) throws Exception {
    this.insertEmailAt(new SchemaString(value), index);
  }
  public void replaceEmailAt(SchemaString value, int index) {
    this.replaceDomChildAt(0, null, "Email", index, value.toString());
  }
  public void replaceEmailAt(String value, int index) throws Exception {
    this.replaceEmailAt(new SchemaString(value), index);
  }
 //Methods for Password element
  public int getPasswordMinCount() {
    // Password is optional and single, handled the same way as the other string children.
    return 0;
  }
  public int getPasswordMaxCount() {
    return 1;
  }
  public int getPasswordCount() {
    return this.getDomChildCount(0, null, "Password");
  }
  public boolean hasPassword() {
   return this.hasDomChild(0, null, "Password");
  }
  public SchemaString getPasswordAt(int index) throws Exception {
    // The value comes back as the child's text, wrapped in a SchemaString.
    return new SchemaString(this.getDomNodeValue(this.getDomChildAt(0, null, "Password", index)));
  }
  public SchemaString getPassword() throws Exception {
    return this.getPasswordAt(0);
  }
  public void removePasswordAt(int index) {
    this.removeDomChildAt(0, null, "Password", index);
  }
  public void removePassword() {
    while (this.hasPassword()) this.removePasswordAt(0);
  }
  public void addPassword(SchemaString value) {
    this.appendDomChild(0, null, "Password", value.toString());
  }
  public void addPassword(String value) throws Exception {
    this.addPassword(new SchemaString(value));
  }
  public void insertPasswordAt(SchemaString value, int index) {
    this.insertDomChildAt(0, null, "Password", index, value.toString());
  }
  public void insertPasswordAt(String value, int index) throws Exception {
    this.insertPasswordAt(new SchemaString(value), index);
  }
  public void replacePasswordAt(SchemaString value, int index) {
    this.replaceDomChildAt(0, null, "Password", index, value.toString());
  }
  public void replacePasswordAt(String value, int index) throws Exception {
    this.replacePasswordAt(new SchemaString(value), index);
  }
 //Methods for AccessCode element
  public int getAccessCodeMinCount() {
    // AccessCode is optional (min 0, max 1) and the last child adjustPrefix visits.
    return 0;
  }
  public int getAccessCodeMaxCount() {
    return 1;
  }
  public int getAccessCodeCount() {
    return this.getDomChildCount(0, null, "AccessCode");
  }
  public boolean hasAccessCode() {
   return this.hasDomChild(0, null, "AccessCode");
  }
  public SchemaString getAccessCodeAt(int index) throws Exception {
    // Callers should check hasAccessCode first, since the child may be absent.
    return new SchemaString(this.getDomNodeValue(this.getDomChildAt(0, null, "AccessCode", index)));
  }
  public SchemaString getAccessCode() throws Exception {
    return this.getAccessCodeAt(0);
  }
  public void removeAccessCodeAt(int index) {
    this.removeDomChildAt(0, null, "AccessCode", index);
  }
  /**
   * Clears every AccessCode by repeatedly removing index 0 until none is left.
   */
  public void removeAccessCode() {
    while (this.hasAccessCode()) this.removeAccessCodeAt(0);
  }
  public void addAccessCode(SchemaString value) {
    this.appendDomChild(0, null, "AccessCode", value.toString());
  }
  public void addAccessCode(String value) throws Exception {
    // Conversion to SchemaString happens before the append, as in the other String overloads.
    this.addAccessCode(new SchemaString(value));
  }
  public void insertAccessCodeAt(SchemaString value, int index) {
    this.insertDomChildAt(0, null, "AccessCode", index, value.toString());
  }
  public void insertAccessCodeAt(String value, int index) throws Exception {
    this.insertAccessCodeAt(new SchemaString(value), index);
  }
  public void replaceAccessCodeAt(SchemaString value, int index) {
    this.replaceDomChildAt(0, null, "AccessCode", index, value.toString());
  }
  public void replaceAccessCodeAt(String value, int index) throws Exception {
    // Replaces the AccessCode at the given index after wrapping the string, keeping its position
    // among AccessCode children.
    this.replaceAccessCodeAt(new SchemaString(value), index);
  }
}
