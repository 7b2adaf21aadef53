/*
 * The MCML SchemaString as an SSML SchemaType. SchemaToken and its subclasses build on it.
 */
package jp.go.cydetia.ssml.xml.altova.types;

public class SchemaString extends jp.go.cydetia.mcml.xml.altova.types.SchemaString implements SchemaType {
	protected SchemaString() {
	}
	public SchemaString(String value) {
		super(value);
	}
}
