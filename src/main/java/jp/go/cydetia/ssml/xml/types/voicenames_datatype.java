/*
 * Holds a string-typed voice names value; construction calls validate, whose empty body adds no
 * check.
 */
package jp.go.cydetia.ssml.xml.types;

import jp.go.cydetia.ssml.xml.altova.types.SchemaString;

public class voicenames_datatype extends SchemaString
{
public voicenames_datatype()
{
}

public voicenames_datatype(String newValue)
{
	super(newValue);
	validate();
}

public void validate()
{
}


}
