/*
 * Holds an xs:string unchanged, without trimming. length throws on a null value, while toString
 * returns null.
 */
package jp.go.cydetia.mcml.xml.altova.types;

public class SchemaString implements SchemaType {
	protected String value;

	protected SchemaString() {
	}
	public SchemaString(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
	public int length() {
		return value.length();
	}
	@Override
	public String toString() {
		return value;
	}
}
