/*
 * Holds an xs:time read by SchemaDateTime.parse with the TIME constant. Text that parses to null
 * is rejected with StringParseException.
 */
package jp.go.cydetia.ssml.xml.altova.types;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;

public class SchemaTime implements SchemaType {
	protected XMLGregorianCalendar value;

	/** Reads an xs:time such as "09:30:00". */
	public SchemaTime(String value) {
		this.value = SchemaDateTime.parse(value, DatatypeConstants.TIME);
		if (this.value == null)
			throw new StringParseException("not a time: " + value);
	}

	@Override
	public String toString() {
		return value.toXMLFormat();
	}
}
