package jp.go.cydetia.ssml.xml.altova.types;

import java.math.BigDecimal;

public class SchemaDecimal implements SchemaType {
	protected BigDecimal value;

	public SchemaDecimal(BigDecimal value) {
		this.value = value;
	}

	/** xs:decimal has no exponent, so the digits are written out in full. */
	@Override
	public String toString() {
		return value.toPlainString();
	}
}
