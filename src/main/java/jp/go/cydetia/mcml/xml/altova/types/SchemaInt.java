package jp.go.cydetia.mcml.xml.altova.types;

public class SchemaInt implements SchemaType {
	protected int value;

	public SchemaInt(int value) {
		this.value = value;
	}
	/** Reads an xs:int such as "-42" or "+7"; surrounding white space is ignored. */
	public SchemaInt(String value) {
		try {
			this.value = Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			throw new StringParseException("not an int: " + value);
		}
	}

	@Override
	public String toString() {
		return Integer.toString(value);
	}
}
