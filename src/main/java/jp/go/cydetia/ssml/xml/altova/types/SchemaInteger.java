/*
 * The MCML BigInteger-backed SchemaInteger, marked as an SSML SchemaType.
 */
package jp.go.cydetia.ssml.xml.altova.types;

import java.math.BigInteger;

public class SchemaInteger extends jp.go.cydetia.mcml.xml.altova.types.SchemaInteger implements SchemaType {
	public SchemaInteger(BigInteger value) {
		super(value);
	}
}
