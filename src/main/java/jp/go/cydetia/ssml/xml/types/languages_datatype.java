/*
 * SchemaString subtype; validate is called on string construction but adds no constraint.
 */
package jp.go.cydetia.ssml.xml.types;

public class languages_datatype extends jp.go.cydetia.ssml.xml.altova.types.SchemaString {
	// Constructors
	public languages_datatype() { }
	public languages_datatype(String newValue) {
		super(newValue);
		validate();
	}

	public void validate() {
		;
	}
}
