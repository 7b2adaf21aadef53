/*
 * Wraps a DOM element whose five text-valued children, Order, Score, TimeStamp, BeginTime and
 * EndTime, are read and written through typed accessors built on the Node base class. Each child
 * has the same set of methods: fixed min and max occurrence constants, count and presence checks,
 * and indexed reads that parse the element text into SchemaInt, SchemaFloat, SchemaDateTime or
 * SchemaInteger. It also has add, insert, replace and remove operations that store the value's
 * toString() text. The String overloads build the schema value first, so input its constructor
 * rejects throws before the DOM is touched. adjustPrefix visits every occurrence of each of the
 * five children in one call.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.types.SchemaDateTime;
import jp.go.cydetia.mcml.xml.altova.types.SchemaFloat;
import jp.go.cydetia.mcml.xml.altova.types.SchemaInt;
import jp.go.cydetia.mcml.xml.altova.types.SchemaInteger;
import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class SurfaceType3 extends Node {

	
	public SurfaceType3()
	{
	}

	public SurfaceType3(SurfaceType3 node) {
		super(node);
	}
	
	public SurfaceType3(org.w3c.dom.Node node) {
		super(node);
	}

	/** Used for creating a XML Document */
	public SurfaceType3(Document doc) {
		super(doc);
	}


	@Override
	public void adjustPrefix() {

		// count and tmpNode are reused by each of the five loops below, which differ only in the
		// child name.
		int count = 0;
		org.w3c.dom.Node tmpNode = null;



			//**Proxy-Code for element: 'Order' **//

		count = getDomChildCount(0, null, "Order");
		// Each child goes to internalAdjustPrefix with false, and no typed wrapper is created to
		// recurse further, since these children are only ever read and written as text.
		for (int idx2 = 0; idx2 < count; idx2++) {
			tmpNode = getDomChildAt(0, null, "Order", idx2);
			internalAdjustPrefix(tmpNode, false);
		}




			//**Proxy-Code for element: 'Score' **//

		count = getDomChildCount(0, null, "Score");
		for (int idx2 = 0; idx2 < count; idx2++) {
			tmpNode = getDomChildAt(0, null, "Score", idx2);
			internalAdjustPrefix(tmpNode, false);
		}




			//**Proxy-Code for element: 'TimeStamp' **//

		count = getDomChildCount(0, null, "TimeStamp");
		for (int idx2 = 0; idx2 < count; idx2++) {
			tmpNode = getDomChildAt(0, null, "TimeStamp", idx2);
			internalAdjustPrefix(tmpNode, false);
		}




			//**Proxy-Code for element: 'BeginTime' **//

		count = getDomChildCount(0, null, "BeginTime");
		for (int idx2 = 0; idx2 < count; idx2++) {
			tmpNode = getDomChildAt(0, null, "BeginTime", idx2);
			internalAdjustPrefix(tmpNode, false);
		}




			//**Proxy-Code for element: 'EndTime' **//

		count = getDomChildCount(0, null, "EndTime");
		for (int idx2 = 0; idx2 < count; idx2++) {
			tmpNode = getDomChildAt(0, null, "EndTime", idx2);
			internalAdjustPrefix(tmpNode, false);
		}





	}




	/**
	 * Class methods for 'Order'
	 */

	 public int getOrderMinCount() {
	   // Order is required exactly once (min 1, max 1); the add and insert methods do not consult
	   // these limits, so callers must compare getOrderCount() against them before adding.
	   return 1;
	 }

	 public int getOrderMaxCount() {
	   return 1;
	 }

	 public int getOrderCount() {
	   // Counts every Order child actually present, which can exceed getOrderMaxCount() if extra
	   // ones were appended.
	   return getDomChildCount(0, null, "Order");
	 }

	 public boolean hasOrder() {
	   return hasDomChild(0, null, "Order");
	 }

	 public SchemaInt getOrderAt(int index) throws Exception {
	   // Reads the text of the index-th Order child and passes it to the SchemaInt constructor;
	   // anything that constructor throws propagates through the declared Exception.
	   return new SchemaInt(getDomNodeValue(getDomChildAt(0, null, "Order", index)));
	 }

	 public SchemaInt getOrder() throws Exception {
	   // Shorthand for index 0, the single Order the limits allow.
	   return getOrderAt(0);
	 }

	 public void removeOrderAt(int index) {
	   removeDomChildAt(0, null, "Order", index);
	 }

	 public void removeOrder() {
	   // Always removes index 0 because each removal shifts the remaining Order children down;
	   // with three present, the loop runs three times, each time deleting the current first one,
	   // and stops when hasOrder() turns false.
	   while (hasOrder()) 
	     removeOrderAt(0);
	 }

	 public void addOrder(SchemaInt value) {
		
	  	// Stores value.toString() as the text of a new Order child placed after the existing ones;
	  	// a null value throws NullPointerException here before anything is appended.
	  	appendDomChild(0, null, "Order", value.toString());
	 }

	 public void addOrder(String value) throws Exception {
		 // The SchemaInt is built before addOrder(SchemaInt) runs, so a string it rejects leaves
		 // the element unchanged.
		 addOrder(new SchemaInt(value));	  
	}

	 public void insertOrderAt(SchemaInt value, int index) {
	   
		insertDomChildAt(0, null, "Order", index, value.toString());
	 }

	 public void insertOrderAt(String value, int index) throws Exception {
	    insertOrderAt(new SchemaInt(value), index);
	}

	 public void replaceOrderAt(SchemaInt value, int index) {
	   
	  replaceDomChildAt(0, null, "Order", index, value.toString());
	 }

	 public void replaceOrderAt(String value, int index) throws Exception {
	    replaceOrderAt(new SchemaInt(value), index);	  		
	 }

	/**
	 * Class methods for 'Score'
	 */

	 public int getScoreMinCount() {
	   // Score, TimeStamp, BeginTime and EndTime are all optional with at most one occurrence,
	   // unlike the required Order, so check hasScore() before calling getScore() when the element
	   // may lack it.
	   return 0;
	 }

	 public int getScoreMaxCount() {
	   return 1;
	 }

	 public int getScoreCount() {
	   return getDomChildCount(0, null, "Score");
	 }

	 public boolean hasScore() {
	   return hasDomChild(0, null, "Score");
	 }

	 public SchemaFloat getScoreAt(int index) throws Exception {
	   // Same pattern as getOrderAt, but the text is parsed as SchemaFloat.
	   return new SchemaFloat(getDomNodeValue(getDomChildAt(0, null, "Score", index)));
	 }

	 public SchemaFloat getScore() throws Exception {
	   return getScoreAt(0);
	 }

	 public void removeScoreAt(int index) {
	   removeDomChildAt(0, null, "Score", index);
	 }

	 public void removeScore() {
	   while (hasScore()) 
	     removeScoreAt(0);
	 }

	 public void addScore(SchemaFloat value) {
	  	appendDomChild(0, null, "Score", value.toString());
	 }

	 public void addScore(String value) throws Exception {
		 addScore(new SchemaFloat(value));	  
	}

	 public void insertScoreAt(SchemaFloat value, int index) {
	   
		insertDomChildAt(0, null, "Score", index, value.toString());
	 }

	 public void insertScoreAt(String value, int index) throws Exception {
	    insertScoreAt(new SchemaFloat(value), index);
	}

	 public void replaceScoreAt(SchemaFloat value, int index) {
	   
		  replaceDomChildAt(0, null, "Score", index, value.toString());
	 }

	 public void replaceScoreAt(String value, int index) throws Exception {
	    replaceScoreAt(new SchemaFloat(value), index);	  		
	 }


	/**
	 * Class methods for 'TimeStamp'
	 */

	 public int getTimeStampMinCount() {
	   return 0;
	 }

	 public int getTimeStampMaxCount() {
	   return 1;
	 }

	 public int getTimeStampCount() {
	   return getDomChildCount(0, null, "TimeStamp");
	 }

	 public boolean hasTimeStamp() {
	   return hasDomChild(0, null, "TimeStamp");
	 }

	 public SchemaDateTime getTimeStampAt(int index) throws Exception {
	   return new SchemaDateTime(getDomNodeValue(getDomChildAt(0, null, "TimeStamp", index)));
	 }

	 public SchemaDateTime getTimeStamp() throws Exception {
	   return getTimeStampAt(0);
	 }

	 public void removeTimeStampAt(int index) {
	   removeDomChildAt(0, null, "TimeStamp", index);
	 }

	 public void removeTimeStamp() {
	   while (hasTimeStamp()) 
	     removeTimeStampAt(0);
	 }

	 public void addTimeStamp(SchemaDateTime value) {
		 appendDomChild(0, null, "TimeStamp", value.toString());
	 	}

	 public void addTimeStamp(String value) throws Exception {
		 addTimeStamp(new SchemaDateTime(value));	  
	}

	 public void insertTimeStampAt(SchemaDateTime value, int index) {
	   
		  insertDomChildAt(0, null, "TimeStamp", index, value.toString());
	 }

	 public void insertTimeStampAt(String value, int index) throws Exception {
	    insertTimeStampAt(new SchemaDateTime(value), index);
	}

	 public void replaceTimeStampAt(SchemaDateTime value, int index) {
	   
		 replaceDomChildAt(0, null, "TimeStamp", index, value.toString());
	 }

	 public void replaceTimeStampAt(String value, int index) throws Exception {
	    replaceTimeStampAt(new SchemaDateTime(value), index);	  		
	 }

	/**
	 * Class methods for 'BeginTime'
	 */

	 public int getBeginTimeMinCount() {
	   return 0;
	 }

	 public int getBeginTimeMaxCount() {
	   return 1;
	 }

	 public int getBeginTimeCount() {
	   return getDomChildCount(0, null, "BeginTime");
	 }

	 public boolean hasBeginTime() {
	   return hasDomChild(0, null, "BeginTime");
	 }

	 public SchemaInteger getBeginTimeAt(int index) throws Exception {
	   // BeginTime and EndTime both use SchemaInteger, not the SchemaInt used by Order, for
	   // reading and writing.
	   return new SchemaInteger(getDomNodeValue(getDomChildAt(0, null, "BeginTime", index)));
	 }

	 public SchemaInteger getBeginTime() throws Exception {
	   return getBeginTimeAt(0);
	 }

	 public void removeBeginTimeAt(int index) {
	   removeDomChildAt(0, null, "BeginTime", index);
	 }

	 public void removeBeginTime() {
	   while (hasBeginTime()) 
	     removeBeginTimeAt(0);
	 }

	 public void addBeginTime(SchemaInteger value) {
	  	appendDomChild(0, null, "BeginTime", value.toString());
	 }

	 public void addBeginTime(String value) throws Exception {
		 addBeginTime(new SchemaInteger(value));	  
	}

	 public void insertBeginTimeAt(SchemaInteger value, int index) {
	   
		  insertDomChildAt(0, null, "BeginTime", index, value.toString());
	 }

	 public void insertBeginTimeAt(String value, int index) throws Exception {
	    insertBeginTimeAt(new SchemaInteger(value), index);
	}

	 public void replaceBeginTimeAt(SchemaInteger value, int index) {
	   
		  replaceDomChildAt(0, null, "BeginTime", index, value.toString());
	 }

	 public void replaceBeginTimeAt(String value, int index) throws Exception {
	    replaceBeginTimeAt(new SchemaInteger(value), index);	  		
	 }

	/**
	 * Class methods for 'EndTime'
	 */

	 public int getEndTimeMinCount() {
	   return 0;
	 }

	 public int getEndTimeMaxCount() {
	   return 1;
	 }

	 public int getEndTimeCount() {
	   return getDomChildCount(0, null, "EndTime");
	 }

	 public boolean hasEndTime() {
	   return hasDomChild(0, null, "EndTime");
	 }

	 public SchemaInteger getEndTimeAt(int index) throws Exception {
	   return new SchemaInteger(getDomNodeValue(getDomChildAt(0, null, "EndTime", index)));
	 }

	 public SchemaInteger getEndTime() throws Exception {
	   return getEndTimeAt(0);
	 }

	 public void removeEndTimeAt(int index) {
	   removeDomChildAt(0, null, "EndTime", index);
	 }

	 public void removeEndTime() {
	   while (hasEndTime()) 
	     removeEndTimeAt(0);
	 }

	 public void addEndTime(SchemaInteger value) {
		 appendDomChild(0, null, "EndTime", value.toString());
	 	}

	 public void addEndTime(String value) throws Exception {
		 addEndTime(new SchemaInteger(value));	  
	}

	 public void insertEndTimeAt(SchemaInteger value, int index) {
	 	 insertDomChildAt(0, null, "EndTime", index, value.toString());
	 	}

	 public void insertEndTimeAt(String value, int index) throws Exception {
	    insertEndTimeAt(new SchemaInteger(value), index);
	}

	 public void replaceEndTimeAt(SchemaInteger value, int index) {
	   
		  replaceDomChildAt(0, null, "EndTime", index, value.toString());
	 }

	 public void replaceEndTimeAt(String value, int index) throws Exception {
	    // Like the other String overloads, parses before replacing, so a rejected string leaves
	    // the existing EndTime child as it was.
	    replaceEndTimeAt(new SchemaInteger(value), index);	  		
	 }

	

}
