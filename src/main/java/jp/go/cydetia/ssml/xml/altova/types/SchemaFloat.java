/*
 * The MCML SchemaFloat, marked as an SSML SchemaType, with parsing inherited.
 */
package jp.go.cydetia.ssml.xml.altova.types;

public class SchemaFloat extends jp.go.cydetia.mcml.xml.altova.types.SchemaFloat implements SchemaType {
	protected SchemaFloat() {
	}
	public SchemaFloat(String value) {
		super(value);
	}
}
