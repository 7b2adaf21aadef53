/*
 * Wraps a DOM element that carries an integer ChannelID, BeginTimestamp and EndTimestamp
 * date-times, an optional EndPoint date-time and an optional ModelType child element. Each child
 * has the same family of count, read, add, insert, replace and remove methods, all locating
 * children by local name through the inherited Node helpers. The four text-valued children are
 * read from their text as SchemaInt or SchemaDateTime, while ModelType is returned as a
 * ModelTypeType wrapper. adjustPrefix walks the five names in declaration order and recurses only
 * into ModelType.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaDateTime;
import jp.go.cydetia.mcml.xml.altova.types.SchemaInt;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class ImageType extends Node
{
		public ImageType() { super(); }
		public ImageType(ImageType node) { super(node); }
		public ImageType(org.w3c.dom.Node node) { super(node); }
		public ImageType(Document doc) { super(doc); }
	
	/**
	 * The four value children go through internalAdjustPrefix with false. Only ModelType gets
	 * true, followed by its own adjustPrefix, which carries the pass into its descendants.
	 */
	@Override
	public void adjustPrefix()
	{
		int count = this.getDomChildCount(0, null, "ChannelID");
		for(int i=0; i<count; i++)
		{
			org.w3c.dom.Node tmpNode = this.getDomChildAt(0, null, "ChannelID", i);
			this.internalAdjustPrefix(tmpNode, false);
		}

		count = this.getDomChildCount(0, null, "BeginTimestamp");
		for(int i=0; i<count; i++)
		{
			org.w3c.dom.Node tmpNode = this.getDomChildAt(0, null, "BeginTimestamp", i);
			this.internalAdjustPrefix(tmpNode, false);
		}

		count = this.getDomChildCount(0, null, "EndTimestamp");
		for(int i=0; i<count; i++)
		{
			org.w3c.dom.Node tmpNode = this.getDomChildAt(0, null, "EndTimestamp", i);
			this.internalAdjustPrefix(tmpNode, false);
		}

		count = this.getDomChildCount(0, null, "EndPoint");
		for(int i=0; i<count; i++)
		{
			org.w3c.dom.Node tmpNode = this.getDomChildAt(0, null, "EndPoint", i);
			this.internalAdjustPrefix(tmpNode, false);
		}

		count = this.getDomChildCount(1, null, "ModelType");
		for(int i=0; i<count; i++)
		{
			org.w3c.dom.Node tmpNode = this.getDomChildAt(1, null, "ModelType", i);
			this.internalAdjustPrefix(tmpNode, true);
			// Without this recursive call the ModelType element itself would be adjusted, but its
			// children would be left as they were.
			new ModelTypeType(tmpNode).adjustPrefix();
		}
	}

	/**
	 * Exactly one ChannelID is expected; getChannelIDCount still reports what the DOM actually
	 * holds.
	 */
	public int getChannelIDMinCount() { return 1; }
	public int getChannelIDMaxCount() { return 1; }
	public int getChannelIDCount() { return this.getDomChildCount(0, null, "ChannelID");}
	public boolean hasChannelID() { return this.hasDomChild(0, null, "ChannelID");}
	public SchemaInt getChannelIDAt(int index) throws Exception {
		// Wraps the text of the index-th ChannelID child as a SchemaInt.
		return new SchemaInt(this.getDomNodeValue(this.getDomChildAt(0, null, "ChannelID", index)));
	}
	public SchemaInt getChannelID() throws Exception {
		return getChannelIDAt(0);
	}
	public void removeChannelIDAt(int index) {
		this.removeDomChildAt(0, null, "ChannelID", index);
	}
	public void removeChannelID() {
		// Always removes position 0 until none remains, so every ChannelID is deleted.
		while(hasChannelID())
			removeChannelIDAt(0);
	}
	public void addChannelID(SchemaInt value) {
		this.appendDomChild(0, null, "ChannelID", value.toString());
	}
	public void addChannelID(String value) throws Exception{
		// This String overload builds the SchemaInt first, so a value it rejects throws before any
		// child is appended.
		addChannelID(new SchemaInt(value));
	}
	public void insertChannelIDAt(SchemaInt value, int index) {
		this.insertDomChildAt(0, null, "ChannelID", index, value.toString());
	}
	public void insertChannelIDAt(String value, int index)  throws Exception{
		insertChannelIDAt(new SchemaInt(value), index);
	}
public void replaceChannelIDAt(SchemaInt value, int index) {
		this.replaceDomChildAt(0, null, "ChannelID", index, value.toString());
	}
	public void replaceChannelIDAt(String value, int index)  throws Exception{
		replaceChannelIDAt(new SchemaInt(value), index);
	}

	public int getBeginTimestampMinCount() { return 1; }
	public int getBeginTimestampMaxCount() { return 1; }
	public int getBeginTimestampCount() { return this.getDomChildCount(0, null, "BeginTimestamp");}
	public boolean hasBeginTimestamp() { return this.hasDomChild(0, null, "BeginTimestamp");}
	public SchemaDateTime getBeginTimestampAt(int index) throws Exception {
		// Wraps the BeginTimestamp text in a SchemaDateTime. The add and replace methods write
		// back value.toString(), so a read-then-write round trip keeps whatever form that method
		// produces.
		return new SchemaDateTime(this.getDomNodeValue(this.getDomChildAt(0, null, "BeginTimestamp", index)));
	}
	public SchemaDateTime getBeginTimestamp() throws Exception {
		return getBeginTimestampAt(0);
	}
	public void removeBeginTimestampAt(int index) {
		this.removeDomChildAt(0, null, "BeginTimestamp", index);
	}
	public void removeBeginTimestamp() {
		while(hasBeginTimestamp())
			removeBeginTimestampAt(0);
	}
	public void addBeginTimestamp(SchemaDateTime value) {
		// Appends the date-time's string form as a new trailing BeginTimestamp and keeps any
		// existing one, so adding twice leaves two.
		this.appendDomChild(0, null, "BeginTimestamp", value.toString());
	}
	public void addBeginTimestamp(String value) throws Exception{
		addBeginTimestamp(new SchemaDateTime(value));
	}
	public void insertBeginTimestampAt(SchemaDateTime value, int index) {
		this.insertDomChildAt(0, null, "BeginTimestamp", index, value.toString());
	}
	public void insertBeginTimestampAt(String value, int index)  throws Exception{
		insertBeginTimestampAt(new SchemaDateTime(value), index);
	}
public void replaceBeginTimestampAt(SchemaDateTime value, int index) {
		this.replaceDomChildAt(0, null, "BeginTimestamp", index, value.toString());
	}
	public void replaceBeginTimestampAt(String value, int index)  throws Exception{
		replaceBeginTimestampAt(new SchemaDateTime(value), index);
	}

	/**
	 * EndTimestamp is mandatory, like BeginTimestamp; none of the methods here compare the two
	 * values.
	 */
	public int getEndTimestampMinCount() { return 1; }
	public int getEndTimestampMaxCount() { return 1; }
	public int getEndTimestampCount() { return this.getDomChildCount(0, null, "EndTimestamp");}
	public boolean hasEndTimestamp() { return this.hasDomChild(0, null, "EndTimestamp");}
	public SchemaDateTime getEndTimestampAt(int index) throws Exception {
		// Wraps the text of the index-th EndTimestamp child as a SchemaDateTime.
		return new SchemaDateTime(this.getDomNodeValue(this.getDomChildAt(0, null, "EndTimestamp", index)));
	}
	public SchemaDateTime getEndTimestamp() throws Exception {
		return getEndTimestampAt(0);
	}
	public void removeEndTimestampAt(int index) {
		this.removeDomChildAt(0, null, "EndTimestamp", index);
	}
	public void removeEndTimestamp() {
		// Removes the first EndTimestamp repeatedly until hasEndTimestamp is false.
		while(hasEndTimestamp())
			removeEndTimestampAt(0);
	}
	public void addEndTimestamp(SchemaDateTime value) {
		this.appendDomChild(0, null, "EndTimestamp", value.toString());
	}
	public void addEndTimestamp(String value) throws Exception{
		addEndTimestamp(new SchemaDateTime(value));
	}
	public void insertEndTimestampAt(SchemaDateTime value, int index) {
		this.insertDomChildAt(0, null, "EndTimestamp", index, value.toString());
	}
	public void insertEndTimestampAt(String value, int index)  throws Exception{
		insertEndTimestampAt(new SchemaDateTime(value), index);
	}
public void replaceEndTimestampAt(SchemaDateTime value, int index) {
		this.replaceDomChildAt(0, null, "EndTimestamp", index, value.toString());
	}
	public void replaceEndTimestampAt(String value, int index)  throws Exception{
		replaceEndTimestampAt(new SchemaDateTime(value), index);
	}

	/**
	 * EndPoint is optional (0 to 1), so an image may lack it.
	 */
	public int getEndPointMinCount() { return 0; }
	public int getEndPointMaxCount() { return 1; }
	public int getEndPointCount() { return this.getDomChildCount(0, null, "EndPoint");}
	public boolean hasEndPoint() { return this.hasDomChild(0, null, "EndPoint");}
	public SchemaDateTime getEndPointAt(int index) throws Exception {
		return new SchemaDateTime(this.getDomNodeValue(this.getDomChildAt(0, null, "EndPoint", index)));
	}
	/**
	 * Reads index 0 without checking presence, so callers should test hasEndPoint first because
	 * EndPoint may be absent.
	 */
	public SchemaDateTime getEndPoint() throws Exception {
		return getEndPointAt(0);
	}
	public void removeEndPointAt(int index) {
		this.removeDomChildAt(0, null, "EndPoint", index);
	}
	public void removeEndPoint() {
		while(hasEndPoint())
			removeEndPointAt(0);
	}
	public void addEndPoint(SchemaDateTime value) {
		// Appends at the end; since the maximum is 1, check hasEndPoint or use replaceEndPointAt
		// when one already exists.
		this.appendDomChild(0, null, "EndPoint", value.toString());
	}
	public void addEndPoint(String value) throws Exception{
		addEndPoint(new SchemaDateTime(value));
	}
	public void insertEndPointAt(SchemaDateTime value, int index) {
		this.insertDomChildAt(0, null, "EndPoint", index, value.toString());
	}
	public void insertEndPointAt(String value, int index)  throws Exception{
		insertEndPointAt(new SchemaDateTime(value), index);
	}
public void replaceEndPointAt(SchemaDateTime value, int index) {
		this.replaceDomChildAt(0, null, "EndPoint", index, value.toString());
	}
	public void replaceEndPointAt(String value, int index)  throws Exception{
		replaceEndPointAt(new SchemaDateTime(value), index);
	}

	/**
	 * ModelType is optional (0 to 1) and is the only element child here; the others are text
	 * values.
	 */
	public int getModelTypeMinCount() { return 0; }
	public int getModelTypeMaxCount() { return 1; }
	public int getModelTypeCount() { return this.getDomChildCount(1, null, "ModelType");}
	public boolean hasModelType() { return this.hasDomChild(1, null, "ModelType");}
	public ModelTypeType getModelTypeAt(int index) throws Exception {
		// Each call wraps the found ModelType node in a new ModelTypeType; nothing is kept between
		// calls.
		return new ModelTypeType(this.getDomChildAt(1, null, "ModelType", index));
	}
	public ModelTypeType getModelType() throws Exception {
		return getModelTypeAt(0);
	}
	public void removeModelTypeAt(int index) {
		this.removeDomChildAt(1, null, "ModelType", index);
	}
	public void removeModelType() {
		while(hasModelType())
			removeModelTypeAt(0);
	}
	public void addModelType(ModelTypeType value) {
		// Element children are appended from the wrapper through appendDomElement rather than from
		// a string.
		this.appendDomElement(null, "ModelType", value);
	}
	public void insertModelTypeAt(ModelTypeType value, int index) {
		this.insertDomElementAt(null, "ModelType", index, value);
	}
public void replaceModelTypeAt(ModelTypeType value, int index) {
		// Replaces the ModelType at the given position with the supplied wrapper's element.
		this.replaceDomElementAt(null, "ModelType", index, value);
	}

}
