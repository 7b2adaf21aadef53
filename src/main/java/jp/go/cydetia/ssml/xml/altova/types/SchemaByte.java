/*
 * Holds a signed byte from -128 to 127 and writes it in decimal.
 */
package jp.go.cydetia.ssml.xml.altova.types;

public class SchemaByte implements SchemaType {
	protected byte value;

	public SchemaByte(byte value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return Byte.toString(value);
	}
}
