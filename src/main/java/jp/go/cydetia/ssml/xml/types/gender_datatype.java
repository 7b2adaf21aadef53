/*
 * Plain SchemaString subtype whose validate, run by the string constructor, checks nothing more.
 */
package jp.go.cydetia.ssml.xml.types;

public class gender_datatype extends jp.go.cydetia.ssml.xml.altova.types.SchemaString {
	// Constructors
	public gender_datatype() { }
	public gender_datatype(String newValue) {
		super(newValue);
		validate();
	}

	public void validate() {
		;
	}
}
