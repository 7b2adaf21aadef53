package jp.go.cydetia.ssml.xml.types;

public class version_datatype extends jp.go.cydetia.ssml.xml.altova.types.SchemaNMToken {

    /**
     * Creates a new version_datatype with an empty value
     */
    public version_datatype()
    {
    }

    /**
     * Creates a new version_datatype with the specified value
     * 
     * @param newValue A string containing the value for this instance
     */
    public version_datatype(String newValue)
    {
        super(newValue);
    
        // validate() checks nothing, so every string passed in is kept. The no-argument
        // constructor does not call validate().
        validate();
    }

    /**
	 * Accepts any value without checking it.
	 */
    public void validate()
    {
    }

}
