/*
 * SchemaString subtype with an empty validate, which the string constructor still calls.
 */
package jp.go.cydetia.ssml.xml.types;

public class name_datatype extends jp.go.cydetia.ssml.xml.altova.types.SchemaString {
	// Constructors
	public name_datatype() { }
	public name_datatype(String newValue) {
		super(newValue);
		validate();
	}

	public void validate() {
		;
	}
}
