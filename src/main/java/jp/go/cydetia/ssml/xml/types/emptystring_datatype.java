package jp.go.cydetia.ssml.xml.types;

public class emptystring_datatype extends jp.go.cydetia.ssml.xml.altova.types.SchemaString {
	// Constructors
	public emptystring_datatype() { }
	public emptystring_datatype(String newValue) {
		super(newValue);
		validate();
	}

	/**
	 * With maxLength 0, any non-null value of length 1 or more throws XmlException "Too long". A
	 * null value is not checked.
	 */
	public void validate() {
		// SchemaString, maxLength
		if (value != null && length() > getMaxLength())
			throw new jp.go.cydetia.ssml.xml.altova.xml.XmlException("Too long");
	}

	/**
	* This method will return the maxLength facet of this type.
	*/
	public int getMaxLength() {
		return 0; // maxLength
	}
}
