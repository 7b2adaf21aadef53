/*
 * Round-trips an MCML translation request through the generated MCML binding classes. The test
 * builds the tree, saves it with MCMLDoc, checks parts of the XML text, loads it back, reads each
 * value and saves again to the identical string. A second test expects a StringParseException when
 * a channel id is not a number.
 */
package jp.go.cydetia.mcml.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jp.go.cydetia.mcml.xml.altova.types.StringParseException;
import jp.go.cydetia.mcml.xml.types.*;

import org.junit.Test;

public class McmlXmlTest {

	/** Built the way McmlOperation builds a translation request: children are filled after being added. */
	@Test
	public void requestTurnsIntoXmlAndBack() throws Exception {
		DeviceType device = new DeviceType();
		LocationType location = new LocationType();
		// The same DeviceType goes under both transmitter and receiver, and the XML must show its
		// Location in each.
		location.addURI("$u1$");
		device.addLocation(location);
		TransmitterType transmitter = new TransmitterType();
		transmitter.addDevice(device);
		ReceiverType receiver = new ReceiverType();
		receiver.addDevice(device);
		UserType user = new UserType();
		user.addTransmitter(transmitter);
		user.addReceiver(receiver);

		ServerType server = new ServerType();
		server.addRequest(new RequestType());
		// Added empty, then fetched back and filled; the asserts after loading show the later
		// fills reach the saved tree.
		RequestType request = server.getRequest();
		request.addService("MT");
		TargetOutputType target = new TargetOutputType();
		LanguageTypeType language = new LanguageTypeType();
		language.addID("en");
		target.addLanguageType(language);
		request.addTargetOutput(target);
		InputType input = new InputType();
		DataType data = new DataType();
		input.addData(data);
		TextType text = new TextType();
		text.addChannelID("1");
		SentenceSequenceType sequence = new SentenceSequenceType();
		SentenceType sentence = new SentenceType();
		sequence.addSentence(sentence);
		// Surface is added after the sentence went into the sequence, and its value is set later
		// through the getters, yet it must still be saved.
		sentence.addSurface(new SurfaceType2());
		text.addSentenceSequence(sequence);
		text.getSentenceSequence().getSentence().getSurface().setValue("こんにちは");
		data.addText(text);
		request.addInput(input);

		MCMLType mcml = new MCMLType();
		mcml.addVersion("1.0");
		mcml.addUser(user);
		mcml.addServer(server);
		String xml = new MCMLDoc().saveToString("MCML", mcml);

		assertTrue(xml, xml.contains("<MCML Version=\"1.0\"><User><Transmitter><Device><Location URI=\"$u1$\"/>"));
		assertTrue(xml, xml.contains("<Receiver><Device><Location URI=\"$u1$\"/>"));
		MCMLType back = new MCMLType(new MCMLDoc().loadFromString(xml));
		RequestType backRequest = back.getServer().getRequest();
		assertEquals("MT", backRequest.getService().getValue());
		assertEquals("en", backRequest.getTargetOutput().getLanguageType().getID().getValue());
		TextType backText = backRequest.getInput().getData().getText();
		// ChannelID was given as the string "1" and is read back through toString.
		assertEquals("1", backText.getChannelID().toString());
		assertEquals("こんにちは", backText.getSentenceSequence().getSentence().getSurface().getValue().getValue());
		// Saving the loaded tree must reproduce the first XML exactly.
		assertEquals(xml, new MCMLDoc().saveToString("MCML", back));
	}

	@Test(expected = StringParseException.class)
	public void malformedIntIsRejected() throws Exception {
		// ChannelID parses its string as an integer, so a word is rejected as soon as it is added.
		new TextType().addChannelID("one");
	}
}
