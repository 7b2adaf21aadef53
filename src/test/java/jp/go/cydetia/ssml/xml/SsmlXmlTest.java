/*
 * Round-trips an SSML speak element holding a voice, a sentence, a say-as and a break through the
 * generated SSML binding classes and ssml_nxDoc, reading each attribute back and saving again to
 * the identical string. A second test checks that SchemaTypeFactory.createInstanceByString picks
 * the expected schema type class for each kind of string and prints the value back unchanged.
 */
package jp.go.cydetia.ssml.xml;

import static org.junit.Assert.assertEquals;

import jp.go.cydetia.ssml.xml.altova.types.*;
import jp.go.cydetia.ssml.xml.types.*;

import org.junit.Test;

public class SsmlXmlTest {

	@Test
	public void speakTurnsIntoXmlAndBack() throws Exception {
		say_as sayAs = new say_as();
		sayAs.addinterpret_as("digits");
		break2 pause = new break2();
		pause.addtime("500ms");
		sentence s = new sentence();
		s.addsay_as(sayAs);
		s.addbreak2(pause);
		voice v = new voice();
		v.addgender("female");
		v.adds(s);
		speakType speak = new speakType();
		speak.addversion("1.0");
		speak.addlang("ja");
		speak.addvoice(v);
		String xml = new ssml_nxDoc().saveToString("speak", speak);

		speakType back = new speakType(new ssml_nxDoc().loadFromString(xml));
		assertEquals("ja", back.getlang().toString());
		assertEquals("female", back.getvoice().getgender().toString());
		assertEquals("digits", back.getvoice().gets().getsay_as().getinterpret_as().toString());
		assertEquals("500ms", back.getvoice().gets().getbreak2().gettime().toString());
		// Saving the loaded tree must reproduce the first XML exactly.
		assertEquals(xml, new ssml_nxDoc().saveToString("speak", back));
	}

	@Test
	public void factoryTellsKindsApartInItsOrder() {
		// Each value pairs with the class at the same index; 2147483648 is one past
		// Integer.MAX_VALUE, so it must become SchemaInteger while 42 stays SchemaInt.
		String[] values = {"true", "2024-05-01T09:30:00", "P1D", "2024-05-01", "09:30:00", "42",
				"2147483648", "1.5", "hello"};
		Class<?>[] kinds = {SchemaBoolean.class, SchemaDateTime.class, SchemaDuration.class, SchemaDate.class,
				SchemaTime.class, SchemaInt.class, SchemaInteger.class, SchemaDecimal.class, SchemaString.class};
		for (int i = 0; i < values.length; i++) {
			SchemaType type = SchemaTypeFactory.createInstanceByString(values[i]);
			assertEquals(values[i], kinds[i], type.getClass());
			// toString must give back the input string unchanged for every kind.
			assertEquals(values[i], type.toString());
		}
	}
}
