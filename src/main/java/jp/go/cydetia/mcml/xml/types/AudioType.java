package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaInt;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Audio data: a ChannelID text value, a ModelType element and a Signal element.
 */
public class AudioType extends Node {

	// constructor
	public AudioType() {}
	public AudioType(AudioType node) { super(node); }
	public AudioType(org.w3c.dom.Node node) { super(node); }
	public AudioType(Document doc) { super(doc); }

	/**
	 * ChannelID is a text value and gets false; ModelType and Signal get true and are descended into.
	 */
	@Override
	public void adjustPrefix() {
		int count = getDomChildCount(0, null, "ChannelID");
		for (int i = 0; i < count; i++)
			internalAdjustPrefix(getDomChildAt(0, null, "ChannelID", i), false);
		count = getDomChildCount(1, null, "ModelType");
		for (int i = 0; i < count; i++) {
			org.w3c.dom.Node tmpNode = getDomChildAt(1, null, "ModelType", i);
			internalAdjustPrefix(tmpNode, true);
			new ModelTypeType(tmpNode).adjustPrefix();
		}
		count = getDomChildCount(1, null, "Signal");
		for (int i = 0; i < count; i++) {
			org.w3c.dom.Node tmpNode = getDomChildAt(1, null, "Signal", i);
			internalAdjustPrefix(tmpNode, true);
			new SignalType(tmpNode).adjustPrefix();
		}
	}

	public void addChannelID(SchemaInt value) { appendDomChild(0, null, "ChannelID", value.toString()); }
	public void addChannelID(String value) throws Exception { addChannelID(new SchemaInt(value)); }
	public void addModelType(ModelTypeType value) { appendDomElement(null, "ModelType", value); }
	public void addSignal(SignalType value) { appendDomElement(null, "Signal", value); }
	/**
	 * Reads the first Signal; check that there is one first.
	 */
	public SignalType getSignal() throws Exception { return new SignalType(getDomChildAt(1, null, "Signal", 0)); }

}
