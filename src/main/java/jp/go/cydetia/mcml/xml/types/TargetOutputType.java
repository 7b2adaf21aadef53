/*
 * Wraps a DOM element with three element-typed children, HypothesisFormat, LanguageType and
 * Option, each exposed through its own wrapper class rather than as parsed text. Every child has
 * count and presence checks, indexed get, and add, insert, replace and remove methods. Reads build
 * a new HypothesisFormatType, LanguageTypeType or OptionType around the child node, and writes
 * pass such a wrapper to the Node element helpers. adjustPrefix calls each child's own
 * adjustPrefix in turn, so nested content is processed along with the direct children.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class TargetOutputType extends Node {

	
	public TargetOutputType()
	{
	}

	public TargetOutputType(TargetOutputType node) {
		super(node);
	}
	
	public TargetOutputType(org.w3c.dom.Node node) {
		super(node);
	}

	/** Used for creating a XML Document */
	public TargetOutputType(Document doc) {
		super(doc);
	}


	@Override
	public void adjustPrefix() {

		int count = 0;
		org.w3c.dom.Node tmpNode = null;



			//**Proxy-Code for element: 'HypothesisFormat' **//

		count = getDomChildCount(1, null, "HypothesisFormat");
		// Each child is passed with true and then wrapped in its typed class so its own
		// adjustPrefix can descend into its children; all lookups in this class pass 1 as the
		// first argument, where SurfaceType3 passes 0.
		for (int idx2 = 0; idx2 < count; idx2++) {
			tmpNode = getDomChildAt(1, null, "HypothesisFormat", idx2);
			internalAdjustPrefix(tmpNode, true);
			new HypothesisFormatType(tmpNode).adjustPrefix();
		}




			//**Proxy-Code for element: 'LanguageType' **//

		count = getDomChildCount(1, null, "LanguageType");
		for (int idx2 = 0; idx2 < count; idx2++) {
			tmpNode = getDomChildAt(1, null, "LanguageType", idx2);
			internalAdjustPrefix(tmpNode, true);
			new LanguageTypeType(tmpNode).adjustPrefix();
		}




			//**Proxy-Code for element: 'Option' **//

		count = getDomChildCount(1, null, "Option");
		for (int idx2 = 0; idx2 < count; idx2++) {
			tmpNode = getDomChildAt(1, null, "Option", idx2);
			internalAdjustPrefix(tmpNode, true);
			new OptionType(tmpNode).adjustPrefix();
		}




	}




	/**
	 * Class methods for 'HypothesisFormat'
	 */

	 public int getHypothesisFormatMinCount() {
	   // HypothesisFormat and LanguageType are optional and single, while Option below is
	   // unbounded.
	   return 0;
	 }

	 public int getHypothesisFormatMaxCount() {
	   return 1;
	 }

	 public int getHypothesisFormatCount() {
	   return getDomChildCount(1, null, "HypothesisFormat");
	 }

	 public boolean hasHypothesisFormat() {
	   return hasDomChild(1, null, "HypothesisFormat");
	 }

	 public HypothesisFormatType getHypothesisFormatAt(int index) throws Exception {
	   return new HypothesisFormatType(getDomChildAt(1, null, "HypothesisFormat", index));
	 }

	 public HypothesisFormatType getHypothesisFormat() throws Exception {
	   return getHypothesisFormatAt(0);
	 }

	 public void removeHypothesisFormatAt(int index) {
	   removeDomChildAt(1, null, "HypothesisFormat", index);
	 }

	 public void removeHypothesisFormat() {
	   // Removes index 0 repeatedly because the remaining children shift down after each removal.
	   while (hasHypothesisFormat()) 
	     removeHypothesisFormatAt(0);
	 }

	 public void addHypothesisFormat(HypothesisFormatType value) {
	     // Adds the wrapper's element as a HypothesisFormat child without any text conversion; no
	     // occurrence limit is checked, so callers must keep the count within
	     // getHypothesisFormatMaxCount().
	     appendDomElement(null, "HypothesisFormat", value);
	 }

	 public void insertHypothesisFormatAt(HypothesisFormatType value, int index) {
		 insertDomElementAt(null, "HypothesisFormat", index, value);
	 }

	 public void replaceHypothesisFormatAt(HypothesisFormatType value, int index) {
		 replaceDomElementAt(null, "HypothesisFormat", index, value);
	 }



	/**
	 * Class methods for 'LanguageType'
	 */

	 public int getLanguageTypeMinCount() {
	   return 0;
	 }

	 public int getLanguageTypeMaxCount() {
	   return 1;
	 }

	 public int getLanguageTypeCount() {
	   return getDomChildCount(1, null, "LanguageType");
	 }

	 public boolean hasLanguageType() {
	   return hasDomChild(1, null, "LanguageType");
	 }

	 public LanguageTypeType getLanguageTypeAt(int index) throws Exception {
	   return new LanguageTypeType(getDomChildAt(1, null, "LanguageType", index));
	 }

	 public LanguageTypeType getLanguageType() throws Exception {
	   return getLanguageTypeAt(0);
	 }

	 public void removeLanguageTypeAt(int index) {
	   removeDomChildAt(1, null, "LanguageType", index);
	 }

	 public void removeLanguageType() {
	   while (hasLanguageType()) 
	     removeLanguageTypeAt(0);
	 }

	 public void addLanguageType(LanguageTypeType value) {
	     appendDomElement(null, "LanguageType", value);
	 }

	 public void insertLanguageTypeAt(LanguageTypeType value, int index) {
		 insertDomElementAt(null, "LanguageType", index, value);
	 }

	 public void replaceLanguageTypeAt(LanguageTypeType value, int index) {
		 replaceDomElementAt(null, "LanguageType", index, value);
	 }



	/**
	 * Class methods for 'Option'
	 */

	 public int getOptionMinCount() {
	   return 0;
	 }

	 public int getOptionMaxCount() {
	   // Integer.MAX_VALUE marks Option as unbounded, so getOptionCount() may return any number
	   // and getOption() gives only the first.
	   return Integer.MAX_VALUE;
	 }

	 public int getOptionCount() {
	   return getDomChildCount(1, null, "Option");
	 }

	 public boolean hasOption() {
	   return hasDomChild(1, null, "Option");
	 }

	 public OptionType getOptionAt(int index) throws Exception {
	   // Valid indexes run from 0 to getOptionCount() minus one, so use the count to bound any
	   // loop over the options.
	   return new OptionType(getDomChildAt(1, null, "Option", index));
	 }

	 public OptionType getOption() throws Exception {
	   return getOptionAt(0);
	 }

	 public void removeOptionAt(int index) {
	   removeDomChildAt(1, null, "Option", index);
	 }

	 public void removeOption() {
	   while (hasOption()) 
	     removeOptionAt(0);
	 }

	 public void addOption(OptionType value) {
	     appendDomElement(null, "Option", value);
	 }

	 public void insertOptionAt(OptionType value, int index) {
		 insertDomElementAt(null, "Option", index, value);
	 }

	 public void replaceOptionAt(OptionType value, int index) {
		 replaceDomElementAt(null, "Option", index, value);
	 }



	

}
