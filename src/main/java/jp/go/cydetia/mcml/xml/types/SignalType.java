/*
 * Gives typed read and write access to one signal-description element held as a DOM node with six
 * children: AudioFormat, Endian and ValueType are carried as SchemaString text, and SamplingRate,
 * BitRate and ChannelQty as SchemaInt. The class keeps no fields of its own. Every accessor reads
 * or edits the wrapped node's children through inherited Node helpers, keyed by child name. Each
 * child has the same family of accessors: count and presence checks, indexed get, remove, append,
 * insert and replace, plus String overloads that convert the text before writing. adjustPrefix
 * walks the six child names in a fixed order.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaInt;
import jp.go.cydetia.mcml.xml.altova.types.SchemaString;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

/**
 * Each constructor passes its argument straight to the matching Node constructor; the no-argument
 * form adds nothing of its own.
 */
public class SignalType extends Node {

	// constructor
	public SignalType() {}
	public SignalType(SignalType node) { super(node); }
	public SignalType(org.w3c.dom.Node node) { super(node); }
	public SignalType(Document doc) { super(doc); }

	/**
	 * Visits every child named AudioFormat, SamplingRate, BitRate, Endian, ChannelQty and
	 * ValueType, in that order, and passes each one to internalAdjustPrefix with false. No child
	 * is wrapped and recursed into, unlike the Language children in SpeakingType.
	 */
	@Override
	public void adjustPrefix() {
		// The count is read once before the loop, so each pass indexes into the same fixed range;
		// children with any other name are left alone.
		int count = getDomChildCount(0, null, "AudioFormat");
		for (int i = 0; i < count; i++) {
			org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "AudioFormat", i);
			internalAdjustPrefix(tmpNode, false);
		}
		count = getDomChildCount(0, null, "SamplingRate");
		for (int i = 0; i < count; i++) {
			org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "SamplingRate", i);
			internalAdjustPrefix(tmpNode, false);
		}
		count = getDomChildCount(0, null, "BitRate");
		for (int i = 0; i < count; i++) {
			org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "BitRate", i);
			internalAdjustPrefix(tmpNode, false);
		}
		count = getDomChildCount(0, null, "Endian");
		for (int i = 0; i < count; i++) {
			org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "Endian", i);
			internalAdjustPrefix(tmpNode, false);
		}
		count = getDomChildCount(0, null, "ChannelQty");
		for (int i = 0; i < count; i++) {
			org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "ChannelQty", i);
			internalAdjustPrefix(tmpNode, false);
		}
		count = getDomChildCount(0, null, "ValueType");
		for (int i = 0; i < count; i++) {
			org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "ValueType", i);
			internalAdjustPrefix(tmpNode, false);
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// AudioFormat get/set methods
	public int getAudioFormatMinCount() { return 1; }
	public int getAudioFormatMaxCount() { return 1; }
	/**
	 * Counts the AudioFormat children actually present in the DOM, so the result can differ from
	 * the bounds above, for example 0 on an element with none yet, or 2 after two addAudioFormat
	 * calls.
	 */
	public int getAudioFormatCount() { return getDomChildCount(0, null, "AudioFormat"); }
	public boolean hasAudioFormat() { return hasDomChild(0, null, "AudioFormat"); }
	/**
	 * Reads the text of the AudioFormat child at position index and wraps it in a SchemaString;
	 * getAudioFormat below makes this call with index 0.
	 */
	public SchemaString getAudioFormatAt(int index) throws Exception { return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "AudioFormat", index))); }
	public SchemaString getAudioFormat() throws Exception { return getAudioFormatAt(0); }
	public void removeAudioFormatAt(int index) { removeDomChildAt(0, null, "AudioFormat", index); }
	/**
	 * Deletes all AudioFormat children by removing index 0 for as long as one remains. With two
	 * children the loop runs twice, and hasAudioFormat then ends it.
	 */
	public void removeAudioFormat() { while(hasAudioFormat()) removeAudioFormatAt(0); }
	/**
	 * Appends a new AudioFormat child whose text is value.toString(). It does not overwrite an
	 * existing child, so use replaceAudioFormatAt(value, 0) to change a value that is already
	 * present.
	 */
	public void addAudioFormat(SchemaString value) { appendDomChild(0, null, "AudioFormat", value.toString()); }
	/**
	 * The String is wrapped in a SchemaString first, so if building that wrapper throws, the
	 * declared Exception surfaces before the DOM is changed.
	 */
	public void addAudioFormat(String value) throws Exception { addAudioFormat(new SchemaString(value)); }
	/**
	 * Places a new AudioFormat child at position index among the AudioFormat children and writes
	 * value's text into it.
	 */
	public void insertAudioFormatAt(SchemaString value, int index) { insertDomChildAt(0, null, "AudioFormat", index, value.toString()); }
	public void insertAudioFormatAt(String value, int index) throws Exception { insertAudioFormatAt(new SchemaString(value), index); }
	/**
	 * Writes value's text into the AudioFormat child at position index instead of appending a new
	 * one.
	 */
	public void replaceAudioFormatAt(SchemaString value, int index) { replaceDomChildAt(0, null, "AudioFormat", index, value.toString()); }
	public void replaceAudioFormatAt(String value, int index) throws Exception { replaceAudioFormatAt(new SchemaString(value), index); }

	///////////////////////////////////////////////////////////////////////////
	// SamplingRate get/set methods
	public int getSamplingRateMinCount() { return 1; }
	public int getSamplingRateMaxCount() { return 1; }
	public int getSamplingRateCount() { return getDomChildCount(0, null, "SamplingRate"); }
	public boolean hasSamplingRate() { return hasDomChild(0, null, "SamplingRate"); }
	/**
	 * Follows the same pattern as AudioFormat, but wraps the child's text in a SchemaInt, so
	 * SamplingRate is handled as an integer-typed value.
	 */
	public SchemaInt getSamplingRateAt(int index) throws Exception { return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "SamplingRate", index))); }
	public SchemaInt getSamplingRate() throws Exception { return getSamplingRateAt(0); }
	public void removeSamplingRateAt(int index) { removeDomChildAt(0, null, "SamplingRate", index); }
	public void removeSamplingRate() { while(hasSamplingRate()) removeSamplingRateAt(0); }
	public void addSamplingRate(SchemaInt value) { appendDomChild(0, null, "SamplingRate", value.toString()); }
	/**
	 * The SchemaInt is built from the text before the add call runs, so if building it throws,
	 * nothing is appended.
	 */
	public void addSamplingRate(String value) throws Exception { addSamplingRate(new SchemaInt(value)); }
	public void insertSamplingRateAt(SchemaInt value, int index) { insertDomChildAt(0, null, "SamplingRate", index, value.toString()); }
	public void insertSamplingRateAt(String value, int index) throws Exception { insertSamplingRateAt(new SchemaInt(value), index); }
	public void replaceSamplingRateAt(SchemaInt value, int index) { replaceDomChildAt(0, null, "SamplingRate", index, value.toString()); }
	public void replaceSamplingRateAt(String value, int index) throws Exception { replaceSamplingRateAt(new SchemaInt(value), index); }

	///////////////////////////////////////////////////////////////////////////
	// BitRate get/set methods
	public int getBitRateMinCount() { return 1; }
	public int getBitRateMaxCount() { return 1; }
	public int getBitRateCount() { return getDomChildCount(0, null, "BitRate"); }
	public boolean hasBitRate() { return hasDomChild(0, null, "BitRate"); }
	/**
	 * BitRate follows the SamplingRate pattern: it is read and written through SchemaInt, and
	 * getBitRate uses index 0.
	 */
	public SchemaInt getBitRateAt(int index) throws Exception { return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "BitRate", index))); }
	public SchemaInt getBitRate() throws Exception { return getBitRateAt(0); }
	public void removeBitRateAt(int index) { removeDomChildAt(0, null, "BitRate", index); }
	public void removeBitRate() { while(hasBitRate()) removeBitRateAt(0); }
	public void addBitRate(SchemaInt value) { appendDomChild(0, null, "BitRate", value.toString()); }
	public void addBitRate(String value) throws Exception { addBitRate(new SchemaInt(value)); }
	public void insertBitRateAt(SchemaInt value, int index) { insertDomChildAt(0, null, "BitRate", index, value.toString()); }
	public void insertBitRateAt(String value, int index) throws Exception { insertBitRateAt(new SchemaInt(value), index); }
	public void replaceBitRateAt(SchemaInt value, int index) { replaceDomChildAt(0, null, "BitRate", index, value.toString()); }
	public void replaceBitRateAt(String value, int index) throws Exception { replaceBitRateAt(new SchemaInt(value), index); }

	///////////////////////////////////////////////////////////////////////////
	// Endian get/set methods
	public int getEndianMinCount() { return 1; }
	public int getEndianMaxCount() { return 1; }
	public int getEndianCount() { return getDomChildCount(0, null, "Endian"); }
	public boolean hasEndian() { return hasDomChild(0, null, "Endian"); }
	/**
	 * Endian is carried as SchemaString text, like AudioFormat.
	 */
	public SchemaString getEndianAt(int index) throws Exception { return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "Endian", index))); }
	public SchemaString getEndian() throws Exception { return getEndianAt(0); }
	public void removeEndianAt(int index) { removeDomChildAt(0, null, "Endian", index); }
	public void removeEndian() { while(hasEndian()) removeEndianAt(0); }
	public void addEndian(SchemaString value) { appendDomChild(0, null, "Endian", value.toString()); }
	public void addEndian(String value) throws Exception { addEndian(new SchemaString(value)); }
	public void insertEndianAt(SchemaString value, int index) { insertDomChildAt(0, null, "Endian", index, value.toString()); }
	public void insertEndianAt(String value, int index) throws Exception { insertEndianAt(new SchemaString(value), index); }
	public void replaceEndianAt(SchemaString value, int index) { replaceDomChildAt(0, null, "Endian", index, value.toString()); }
	public void replaceEndianAt(String value, int index) throws Exception { replaceEndianAt(new SchemaString(value), index); }

	///////////////////////////////////////////////////////////////////////////
	// ChannelQty get/set methods
	public int getChannelQtyMinCount() { return 1; }
	public int getChannelQtyMaxCount() { return 1; }
	public int getChannelQtyCount() { return getDomChildCount(0, null, "ChannelQty"); }
	public boolean hasChannelQty() { return hasDomChild(0, null, "ChannelQty"); }
	/**
	 * ChannelQty is read as SchemaInt. getChannelQty reads only the first ChannelQty child, even
	 * when more have been added.
	 */
	public SchemaInt getChannelQtyAt(int index) throws Exception { return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "ChannelQty", index))); }
	public SchemaInt getChannelQty() throws Exception { return getChannelQtyAt(0); }
	public void removeChannelQtyAt(int index) { removeDomChildAt(0, null, "ChannelQty", index); }
	public void removeChannelQty() { while(hasChannelQty()) removeChannelQtyAt(0); }
	public void addChannelQty(SchemaInt value) { appendDomChild(0, null, "ChannelQty", value.toString()); }
	public void addChannelQty(String value) throws Exception { addChannelQty(new SchemaInt(value)); }
	public void insertChannelQtyAt(SchemaInt value, int index) { insertDomChildAt(0, null, "ChannelQty", index, value.toString()); }
	public void insertChannelQtyAt(String value, int index) throws Exception { insertChannelQtyAt(new SchemaInt(value), index); }
	public void replaceChannelQtyAt(SchemaInt value, int index) { replaceDomChildAt(0, null, "ChannelQty", index, value.toString()); }
	public void replaceChannelQtyAt(String value, int index) throws Exception { replaceChannelQtyAt(new SchemaInt(value), index); }

	///////////////////////////////////////////////////////////////////////////
	// ValueType get/set methods
	public int getValueTypeMinCount() { return 1; }
	public int getValueTypeMaxCount() { return 1; }
	public int getValueTypeCount() { return getDomChildCount(0, null, "ValueType"); }
	public boolean hasValueType() { return hasDomChild(0, null, "ValueType"); }
	/**
	 * ValueType closes the set and is carried as SchemaString text.
	 */
	public SchemaString getValueTypeAt(int index) throws Exception { return new SchemaString(getDomNodeValue(getDomChildAt(0, null, "ValueType", index))); }
	public SchemaString getValueType() throws Exception { return getValueTypeAt(0); }
	public void removeValueTypeAt(int index) { removeDomChildAt(0, null, "ValueType", index); }
	/**
	 * As with the other children, removal loops on hasValueType. Afterwards getValueType has no
	 * child at index 0 to read until a new one is added.
	 */
	public void removeValueType() { while(hasValueType()) removeValueTypeAt(0); }
	public void addValueType(SchemaString value) { appendDomChild(0, null, "ValueType", value.toString()); }
	public void addValueType(String value) throws Exception { addValueType(new SchemaString(value)); }
	public void insertValueTypeAt(SchemaString value, int index) { insertDomChildAt(0, null, "ValueType", index, value.toString()); }
	public void insertValueTypeAt(String value, int index) throws Exception { insertValueTypeAt(new SchemaString(value), index); }
	public void replaceValueTypeAt(SchemaString value, int index) { replaceDomChildAt(0, null, "ValueType", index, value.toString()); }
	public void replaceValueTypeAt(String value, int index) throws Exception { replaceValueTypeAt(new SchemaString(value), index); }

}
