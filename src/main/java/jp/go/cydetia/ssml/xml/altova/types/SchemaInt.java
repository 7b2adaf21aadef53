/*
 * The MCML SchemaInt, marked as an SSML SchemaType, with nothing overridden.
 */
package jp.go.cydetia.ssml.xml.altova.types;

public class SchemaInt extends jp.go.cydetia.mcml.xml.altova.types.SchemaInt implements SchemaType {
	public SchemaInt(int value) {
		super(value);
	}
}
