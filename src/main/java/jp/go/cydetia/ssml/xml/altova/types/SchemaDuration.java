/*
 * Holds an xs:duration built by the JAXP DatatypeFactory from the trimmed text. A malformed string
 * and a factory that cannot be created both surface as this package's StringParseException.
 */
package jp.go.cydetia.ssml.xml.altova.types;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;

public class SchemaDuration implements SchemaType {
	protected Duration value;

	/** Reads an xs:duration such as "P1DT2H" or "-PT0.5S". */
	public SchemaDuration(String value) {
		try {
			this.value = DatatypeFactory.newInstance().newDuration(value.trim());
		} catch (IllegalArgumentException | DatatypeConfigurationException e) {
			throw new StringParseException("not a duration: " + value);
		}
	}

	@Override
	public String toString() {
		return value.toString();
	}
}
