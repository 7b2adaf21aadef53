package jp.go.cydetia.mcml.xml.altova.types;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

public class SchemaDateTime implements SchemaType {
	protected XMLGregorianCalendar value;

	protected SchemaDateTime() {
	}
	/** Reads an xs:dateTime such as "2024-05-01T09:30:00+09:00". */
	public SchemaDateTime(String value) {
		this.value = parse(value, DatatypeConstants.DATETIME);
		if (this.value == null)
			throw new StringParseException("not a dateTime: " + value);
	}

	/**
	 * Reads text as an XML Schema calendar value of the given kind (DatatypeConstants.DATETIME,
	 * DATE, TIME ...); null when it is not one.
	 */
	public static XMLGregorianCalendar parse(String text, QName kind) {
		try {
			XMLGregorianCalendar calendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(text.trim());
			return calendar.getXMLSchemaType().equals(kind) ? calendar : null;
		} catch (IllegalArgumentException | IllegalStateException | DatatypeConfigurationException e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return value.toXMLFormat();
	}
}
