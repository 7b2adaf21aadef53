package jp.go.cydetia.mcml.xml.altova.types;

import java.math.BigInteger;

public class SchemaInteger implements SchemaType {
	protected BigInteger value;

	public SchemaInteger(BigInteger value) {
		this.value = value;
	}
	/** Reads an xs:integer of any size; surrounding white space is ignored. */
	public SchemaInteger(String value) {
		try {
			this.value = new BigInteger(value.trim());
		} catch (NumberFormatException e) {
			throw new StringParseException("not an integer: " + value);
		}
	}

	@Override
	public String toString() {
		return value.toString();
	}
}
