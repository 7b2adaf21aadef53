/*
 * Schema string subtype; the string constructor calls validate, which performs no extra check.
 */
package jp.go.cydetia.ssml.xml.types;

public class duration extends jp.go.cydetia.ssml.xml.altova.types.SchemaString {
	// Constructors
	public duration() { }
	public duration(String newValue) {
		super(newValue);
		validate();
	}

	public void validate() {
		;
	}
}
