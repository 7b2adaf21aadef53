package jp.go.cydetia.ssml.xml.altova.types;

import javax.xml.datatype.DatatypeConstants;

public class SchemaDateTime extends jp.go.cydetia.mcml.xml.altova.types.SchemaDateTime implements SchemaType {
	/** Reads an xs:dateTime, throwing this package's StringParseException when it is not one. */
	public SchemaDateTime(String value) {
		this.value = parse(value, DatatypeConstants.DATETIME);
		if (this.value == null)
			throw new StringParseException("not a dateTime: " + value);
	}
}
