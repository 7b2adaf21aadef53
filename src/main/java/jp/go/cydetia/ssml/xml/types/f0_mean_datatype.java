/*
 * Schema float subtype; the string constructor calls validate, which adds no range check.
 */
package jp.go.cydetia.ssml.xml.types;

public class f0_mean_datatype extends jp.go.cydetia.ssml.xml.altova.types.SchemaFloat {
	// Constructors
	public f0_mean_datatype() { }
	public f0_mean_datatype(String newValue) {
		super(newValue);
		validate();
	}

	public void validate() {
		;
	}
}
