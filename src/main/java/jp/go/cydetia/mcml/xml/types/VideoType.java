/*
 * Wraps a DOM element that holds a video segment's ChannelID, BeginTimestamp, EndTimestamp, an
 * optional EndPoint and an optional ModelType. The first four are stored as element text: getters
 * read the text with getDomNodeValue and parse it into SchemaInt or SchemaDateTime, and setters
 * write value.toString() back. ModelType is a nested element that is read and written as a
 * ModelTypeType view instead of as text. Nothing is cached, so each call reads the current DOM,
 * and adjustPrefix recurses only into ModelType because it is the one child with children of its
 * own.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaDateTime;
import jp.go.cydetia.mcml.xml.altova.types.SchemaInt;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class VideoType extends Node {
	
	public VideoType() {
		
	}
	
	public VideoType(VideoType node) {
            super(node);
	}

	public VideoType(org.w3c.dom.Node node) {
            super(node);
	}

	public VideoType(Document doc) {
            super(doc);
	}

	/**
	 * The four text children are called with first argument 0 and false and are only
	 * prefix-adjusted in place. ModelType uses 1 and true and is then recursed into through
	 * ModelTypeType. For a given name, every Node helper must get the same first argument as the
	 * rest of this class, or counting and indexing would see different nodes.
	 */
	@Override
	public void adjustPrefix() {
            int count = getDomChildCount(0, null, "ChannelID");
            for (int i = 0; i < count; i++) {
                org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "ChannelID", i);
                internalAdjustPrefix(tmpNode, false);

            }
            count = getDomChildCount(0, null, "BeginTimestamp");
            for (int i = 0; i < count; i++) {
                org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "BeginTimestamp", i);
                internalAdjustPrefix(tmpNode, false);

            }
            count = getDomChildCount(0, null, "EndTimestamp");
            for (int i = 0; i < count; i++) {
                org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "EndTimestamp", i);
                internalAdjustPrefix(tmpNode, false);

            }
            count = getDomChildCount(0, null, "EndPoint");
            for (int i = 0; i < count; i++) {
                org.w3c.dom.Node tmpNode = getDomChildAt(0, null, "EndPoint", i);
                internalAdjustPrefix(tmpNode, false);

            }
            count = getDomChildCount(1, null, "ModelType");
            for (int i = 0; i < count; i++) {
                org.w3c.dom.Node tmpNode = getDomChildAt(1, null, "ModelType", i);
                internalAdjustPrefix(tmpNode, true);

                new ModelTypeType(tmpNode).adjustPrefix();
            }
	}
	
	
	/**
	 * ChannelID must occur exactly once. These bounds are only reported to callers, and the add
	 * and insert methods never check them.
	 */
	public int getChannelIDMinCount() {
            return 1;
	}

	public int getChannelIDMaxCount() {
            return 1;
	}

	public int getChannelIDCount() {
            return getDomChildCount(0, null, "ChannelID");
	}

	public boolean hasChannelID() {
            return hasDomChild(0, null, "ChannelID");
	}

	/**
	 * Reads the child's text and parses it with the SchemaInt constructor, so text that is not a
	 * valid integer throws here when it is read.
	 */
	public SchemaInt getChannelIDAt(int index) throws Exception {
            return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "ChannelID", index)));
	}

	/**
	 * Index 0 is the only valid one when the schema bound of one holds.
	 */
	public SchemaInt getChannelID() throws Exception {
            return getChannelIDAt(0);
	}

	public void removeChannelIDAt(int index) {
            removeDomChildAt(0, null, "ChannelID", index);
	}

	/**
	 * Removes from index 0 each time, because later ChannelIDs shift down after each removal. For
	 * example, with two present the loop removes twice and then stops.
	 */
	public void removeChannelID() {
            while (hasChannelID()) {
                removeChannelIDAt(0);
            }
	}

	/**
	 * Stores the text form given by SchemaInt.toString, so the stored value matches what
	 * getChannelIDAt can parse back.
	 */
	public void addChannelID(SchemaInt value) {
            appendDomChild(0, null, "ChannelID", value.toString());
	}

	/**
	 * Parses before any DOM change. Text such as "abc" throws from the SchemaInt constructor and
	 * leaves the element untouched.
	 */
	public void addChannelID(String value) throws Exception {
            addChannelID(new SchemaInt(value));
	}

	/**
	 * The index counts only ChannelID siblings, as the getDomChildAt lookups do elsewhere in this
	 * class.
	 */
	public void insertChannelIDAt(SchemaInt value, int index) {
            insertDomChildAt(0, null, "ChannelID", index, value.toString());
	}

	public void insertChannelIDAt(String value, int index) throws Exception {
            insertChannelIDAt(new SchemaInt(value), index);
	}

	/**
	 * Overwrites the text of the existing ChannelID at that index rather than adding a new
	 * sibling.
	 */
	public void replaceChannelIDAt(SchemaInt value, int index) {
            replaceDomChildAt(0, null, "ChannelID", index, value.toString());
	}

	public void replaceChannelIDAt(String value, int index) throws Exception {
            replaceChannelIDAt(new SchemaInt(value), index);
	}

	/**
	 * BeginTimestamp is mandatory and single. Like the other bounds, it is reported but never
	 * enforced by the writers.
	 */
	public int getBeginTimestampMinCount() {
            return 1;
	}

	public int getBeginTimestampMaxCount() {
            return 1;
	}

	public int getBeginTimestampCount() {
            return getDomChildCount(0, null, "BeginTimestamp");
	}

	public boolean hasBeginTimestamp() {
            return hasDomChild(0, null, "BeginTimestamp");
	}

	/**
	 * The text is parsed through SchemaDateTime, so a malformed timestamp surfaces as an exception
	 * from this getter.
	 */
	public SchemaDateTime getBeginTimestampAt(int index) throws Exception {
            return new SchemaDateTime(getDomNodeValue(getDomChildAt(0, null, "BeginTimestamp", index)));
	}

	public SchemaDateTime getBeginTimestamp() throws Exception {
            return getBeginTimestampAt(0);
	}

	public void removeBeginTimestampAt(int index) {
            removeDomChildAt(0, null, "BeginTimestamp", index);
	}

	public void removeBeginTimestamp() {
            while (hasBeginTimestamp()) {
                removeBeginTimestampAt(0);
            }
	}

	public void addBeginTimestamp(SchemaDateTime value) {
            appendDomChild(0, null, "BeginTimestamp", value.toString());
	}

	/**
	 * Constructing the SchemaDateTime validates the string before appendDomChild runs, so a bad
	 * value never reaches the DOM.
	 */
	public void addBeginTimestamp(String value) throws Exception {
            addBeginTimestamp(new SchemaDateTime(value));
	}

	public void insertBeginTimestampAt(SchemaDateTime value, int index) {
            insertDomChildAt(0, null, "BeginTimestamp", index, value.toString());
	}

	public void insertBeginTimestampAt(String value, int index) throws Exception {
            insertBeginTimestampAt(new SchemaDateTime(value), index);
	}

	public void replaceBeginTimestampAt(SchemaDateTime value, int index) {
            replaceDomChildAt(0, null, "BeginTimestamp", index, value.toString());
	}

	public void replaceBeginTimestampAt(String value, int index) throws Exception {
            replaceBeginTimestampAt(new SchemaDateTime(value), index);
	}

	/**
	 * EndTimestamp has the same exactly-once bounds as BeginTimestamp. This class never compares
	 * the two values.
	 */
	public int getEndTimestampMinCount() {
            return 1;
	}

	public int getEndTimestampMaxCount() {
            return 1;
	}

	public int getEndTimestampCount() {
            return getDomChildCount(0, null, "EndTimestamp");
	}

	public boolean hasEndTimestamp() {
            return hasDomChild(0, null, "EndTimestamp");
	}

	/**
	 * Parsed the same way as BeginTimestamp, so both timestamps share SchemaDateTime's text
	 * format.
	 */
	public SchemaDateTime getEndTimestampAt(int index) throws Exception {
            return new SchemaDateTime(getDomNodeValue(getDomChildAt(0, null, "EndTimestamp", index)));
	}

	public SchemaDateTime getEndTimestamp() throws Exception {
            return getEndTimestampAt(0);
	}

	public void removeEndTimestampAt(int index) {
            removeDomChildAt(0, null, "EndTimestamp", index);
	}

	public void removeEndTimestamp() {
            while (hasEndTimestamp()) {
                removeEndTimestampAt(0);
            }
	}

	public void addEndTimestamp(SchemaDateTime value) {
            appendDomChild(0, null, "EndTimestamp", value.toString());
	}

	public void addEndTimestamp(String value) throws Exception {
            addEndTimestamp(new SchemaDateTime(value));
	}

	public void insertEndTimestampAt(SchemaDateTime value, int index) {
            insertDomChildAt(0, null, "EndTimestamp", index, value.toString());
	}

	public void insertEndTimestampAt(String value, int index) throws Exception {
            insertEndTimestampAt(new SchemaDateTime(value), index);
	}

	public void replaceEndTimestampAt(SchemaDateTime value, int index) {
            replaceDomChildAt(0, null, "EndTimestamp", index, value.toString());
	}

	public void replaceEndTimestampAt(String value, int index) throws Exception {
            replaceEndTimestampAt(new SchemaDateTime(value), index);
	}

	/**
	 * EndPoint is optional, zero or one, and holds a SchemaDateTime just as the timestamps do.
	 */
	public int getEndPointMinCount() {
            return 0;
	}

	public int getEndPointMaxCount() {
            return 1;
	}

	public int getEndPointCount() {
            return getDomChildCount(0, null, "EndPoint");
	}

	public boolean hasEndPoint() {
            return hasDomChild(0, null, "EndPoint");
	}

	public SchemaDateTime getEndPointAt(int index) throws Exception {
            return new SchemaDateTime(getDomNodeValue(getDomChildAt(0, null, "EndPoint", index)));
	}

	/**
	 * Because EndPoint may be absent, check hasEndPoint before calling this.
	 */
	public SchemaDateTime getEndPoint() throws Exception {
            return getEndPointAt(0);
	}

	public void removeEndPointAt(int index) {
            removeDomChildAt(0, null, "EndPoint", index);
	}

	public void removeEndPoint() {
            while (hasEndPoint()) {
                removeEndPointAt(0);
            }
	}

	public void addEndPoint(SchemaDateTime value) {
            appendDomChild(0, null, "EndPoint", value.toString());
	}

	public void addEndPoint(String value) throws Exception {
            addEndPoint(new SchemaDateTime(value));
	}

	public void insertEndPointAt(SchemaDateTime value, int index) {
            insertDomChildAt(0, null, "EndPoint", index, value.toString());
	}

	public void insertEndPointAt(String value, int index) throws Exception {
            insertEndPointAt(new SchemaDateTime(value), index);
	}

	public void replaceEndPointAt(SchemaDateTime value, int index) {
            replaceDomChildAt(0, null, "EndPoint", index, value.toString());
	}

	public void replaceEndPointAt(String value, int index) throws Exception {
            replaceEndPointAt(new SchemaDateTime(value), index);
	}

	/**
	 * ModelType is optional. It is the only child here that is a nested element rather than text.
	 */
	public int getModelTypeMinCount() {
            return 0;
	}

	public int getModelTypeMaxCount() {
            return 1;
	}

	public int getModelTypeCount() {
            return getDomChildCount(1, null, "ModelType");
	}

	public boolean hasModelType() {
            return hasDomChild(1, null, "ModelType");
	}

	/**
	 * Wraps the located DOM child in a ModelTypeType view instead of reading its text, so the
	 * first argument is 1 as in adjustPrefix.
	 */
	public ModelTypeType getModelTypeAt(int index) throws Exception {
            return new ModelTypeType(getDomChildAt(1, null, "ModelType", index));
	}

	public ModelTypeType getModelType() throws Exception {
            return getModelTypeAt(0);
	}

	public void removeModelTypeAt(int index) {
            removeDomChildAt(1, null, "ModelType", index);
	}

	/**
	 * Removes index 0 repeatedly until hasModelType is false, which covers documents holding more
	 * than the one ModelType the bound allows.
	 */
	public void removeModelType() {
            while (hasModelType()) {
                removeModelTypeAt(0);
            }
	}

	/**
	 * Takes a ModelTypeType wrapper rather than a string, and hands it to appendDomElement as the
	 * other element-valued children do.
	 */
	public void addModelType(ModelTypeType value) {
            appendDomElement(null, "ModelType", value);
	}

	public void insertModelTypeAt(ModelTypeType value, int index) {
            insertDomElementAt(null, "ModelType", index, value);
	}

	public void replaceModelTypeAt(ModelTypeType value, int index) {
            replaceDomElementAt(null, "ModelType", index, value);
	}

}
