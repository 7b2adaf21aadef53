/*
 * Holds a token-typed voice name; construction calls validate, whose empty body adds no check.
 */
package jp.go.cydetia.ssml.xml.types;

import jp.go.cydetia.ssml.xml.altova.types.SchemaToken;

public class voicename_datatype extends SchemaToken
{
public voicename_datatype()
{
}

public voicename_datatype(String newValue)
{
	super(newValue);
	validate();
}

public void validate()
{
}


}
