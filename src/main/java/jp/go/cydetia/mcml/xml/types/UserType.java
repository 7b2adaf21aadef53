/*
 * Wraps a DOM element and gives typed access to its Transmitter and Receiver child elements. Each
 * read hands back a new TransmitterType or ReceiverType view over the matching child node, and
 * each write goes through the inherited Node helpers. No state is kept here, so every count and
 * index is read from the DOM at the moment of the call. adjustPrefix walks both child lists and
 * calls each child's own adjustPrefix, which carries the prefix fix through the whole subtree.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class UserType extends Node {
	
	public UserType() {
		
	}
	
	public UserType(UserType node) {
            super(node);
	}

	public UserType(org.w3c.dom.Node node) {
            super(node);
	}

	public UserType(Document doc) {
            super(doc);
	}
	
	/**
	 * Each child's prefix is adjusted first, and then its wrapper recurses into the child's own
	 * descendants. The count is read once per name, so the loop expects no Transmitter or Receiver
	 * to be added or removed while it runs.
	 */
	@Override
	public void adjustPrefix() {
            int count = getDomChildCount(1, null, "Transmitter");
            for (int i = 0; i < count; i++) {
                org.w3c.dom.Node tmpNode = getDomChildAt(1, null, "Transmitter", i);
                internalAdjustPrefix(tmpNode, true);

                new TransmitterType(tmpNode).adjustPrefix();
            }
            count = getDomChildCount(1, null, "Receiver");
            for (int i = 0; i < count; i++) {
                org.w3c.dom.Node tmpNode = getDomChildAt(1, null, "Receiver", i);
                internalAdjustPrefix(tmpNode, true);

                new ReceiverType(tmpNode).adjustPrefix();
            }
	}
	
	
	/**
	 * This is a fixed schema bound for callers to check. The add and insert methods below never
	 * consult it.
	 */
	public int getTransmitterMinCount() {
            return 1;
	}

	public int getTransmitterMaxCount() {
            return 1;
	}

	public int getTransmitterCount() {
            return getDomChildCount(1, null, "Transmitter");
	}

	public boolean hasTransmitter() {
            return hasDomChild(1, null, "Transmitter");
	}

	public TransmitterType getTransmitterAt(int index) throws Exception {
            return new TransmitterType(getDomChildAt(1, null, "Transmitter", index));
	}

	/**
	 * Shorthand for index 0. Check hasTransmitter first, because what happens with no Transmitter
	 * depends on getDomChildAt.
	 */
	public TransmitterType getTransmitter() throws Exception {
            return getTransmitterAt(0);
	}

	public void removeTransmitterAt(int index) {
            removeDomChildAt(1, null, "Transmitter", index);
	}

	/**
	 * Always removes index 0, because each removal shifts the later siblings down. With two
	 * Transmitters the loop runs twice and then hasTransmitter turns false.
	 */
	public void removeTransmitter() {
            while (hasTransmitter()) {
                removeTransmitterAt(0);
            }
	}

	public void addTransmitter(TransmitterType value) {
            appendDomElement(null, "Transmitter", value);
	}

	public void insertTransmitterAt(TransmitterType value, int index) {
            insertDomElementAt(null, "Transmitter", index, value);
	}

	public void replaceTransmitterAt(TransmitterType value, int index) {
            replaceDomElementAt(null, "Transmitter", index, value);
	}

	public int getReceiverMinCount() {
            return 1;
	}

	public int getReceiverMaxCount() {
            // Receiver is unbounded above, so callers iterate up to getReceiverCount rather than
            // assuming a single child.
            return Integer.MAX_VALUE;
	}

	public int getReceiverCount() {
            return getDomChildCount(1, null, "Receiver");
	}

	public boolean hasReceiver() {
            return hasDomChild(1, null, "Receiver");
	}

	public ReceiverType getReceiverAt(int index) throws Exception {
            return new ReceiverType(getDomChildAt(1, null, "Receiver", index));
	}

	public ReceiverType getReceiver() throws Exception {
            return getReceiverAt(0);
	}

	public void removeReceiverAt(int index) {
            removeDomChildAt(1, null, "Receiver", index);
	}

	public void removeReceiver() {
            while (hasReceiver()) {
                removeReceiverAt(0);
            }
	}

	public void addReceiver(ReceiverType value) {
            appendDomElement(null, "Receiver", value);
	}

	public void insertReceiverAt(ReceiverType value, int index) {
            insertDomElementAt(null, "Receiver", index, value);
	}

	public void replaceReceiverAt(ReceiverType value, int index) {
            replaceDomElementAt(null, "Receiver", index, value);
	}
	
}
