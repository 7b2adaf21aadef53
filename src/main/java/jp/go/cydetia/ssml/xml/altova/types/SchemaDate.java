/*
 * Holds an xs:date read by SchemaDateTime.parse with the DATE constant. A null result becomes a
 * StringParseException, and toString writes the calendar's XML form.
 */
package jp.go.cydetia.ssml.xml.altova.types;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;

public class SchemaDate implements SchemaType {
	protected XMLGregorianCalendar value;

	/** Reads an xs:date such as "2024-05-01". */
	public SchemaDate(String value) {
		this.value = SchemaDateTime.parse(value, DatatypeConstants.DATE);
		if (this.value == null)
			throw new StringParseException("not a date: " + value);
	}

	@Override
	public String toString() {
		return value.toXMLFormat();
	}
}
