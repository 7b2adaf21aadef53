/*
 * Holds an xs:boolean and writes it as the text true or false.
 */
package jp.go.cydetia.ssml.xml.altova.types;

public class SchemaBoolean implements SchemaType {
	protected boolean value;

	public SchemaBoolean(boolean value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return Boolean.toString(value);
	}
}
