package jp.go.cydetia.ssml.xml.types;

public class strength_datatype extends jp.go.cydetia.ssml.xml.altova.types.SchemaString {

    /**
     * Creates a new strength_datatype with an empty value
     */
    public strength_datatype()
    {
    }

    /**
     * Creates a new strength_datatype with the specified value
     * 
     * @param newValue A string containing the value for this instance
     */
    public strength_datatype(String newValue)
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
