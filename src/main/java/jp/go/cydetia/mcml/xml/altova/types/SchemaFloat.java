package jp.go.cydetia.mcml.xml.altova.types;

public class SchemaFloat implements SchemaType {
	protected float value;

	protected SchemaFloat() {
	}
	/** Reads an xs:float: a decimal with an optional exponent, INF, -INF or NaN. */
	public SchemaFloat(String value) {
		String text = value.trim();
		if (!text.matches("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][+-]?\\d+)?|-?INF|NaN"))
			throw new StringParseException("not a float: " + value);
		this.value = Float.parseFloat(text.replace("INF", "Infinity"));
	}

	@Override
	public String toString() {
		return Float.isInfinite(value) ? (value > 0 ? "INF" : "-INF") : Float.toString(value);
	}
}
