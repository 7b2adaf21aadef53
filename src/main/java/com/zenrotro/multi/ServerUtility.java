/*
 * Reads app settings from the private "VoiceTra" preferences file, reopening it on each call
 * through the context given to setContext, which must be called first. Each getter returns a fixed
 * default when its key is absent. The gender getters turn stored labels into Male, Female or
 * Unknown, and the segment getters report PCM as RAW.
 */
package com.zenrotro.multi;

import android.content.Context;
import android.content.SharedPreferences;

public class ServerUtility {
	Context con;
	SharedPreferences   sp;

	/**
	 * Stored gender values are compared with these labels: index 0 maps to Male and index 1 to
	 * Female.
	 */
	private String[] mLanguageGender = new String[] {"　　男　M　　",
			   "　　女　F　　"};
	public void setContext(Context context){
		 con = context;
	}
	public String getOrgGender(){
		sp   = con.getSharedPreferences("VoiceTra", Context.MODE_PRIVATE);
    	// Any other stored value, including the default, comes back as Unknown.
    	String orgGender = sp.getString("sp_LangGender1", "Unknown");
		if(orgGender.equals(mLanguageGender[0])){
			orgGender = "Male";
		}else if(orgGender.equals(mLanguageGender[1])){
			orgGender = "Female";
		}else{
			orgGender = "Unknown";
		}
		return orgGender;
	}
	public String getTraGender(){
		sp   = con.getSharedPreferences("VoiceTra", Context.MODE_PRIVATE);
    	String traGender = sp.getString("sp_LangGender2", "Unknown");
		if(traGender.equals(mLanguageGender[0])){
			traGender = "Male";
		}else if(traGender.equals(mLanguageGender[1])){
			traGender = "Female";
		}else{
			traGender = "Unknown";
		}
		return traGender;
	}

	/**
	 * Defaults to true when unset.
	 */
	public boolean getAutoSS(){
		sp   = con.getSharedPreferences("VoiceTra", Context.MODE_PRIVATE);
    	return sp.getBoolean("sp_AutoSS", true);
	}
	
	public boolean getDemoMode(){
		sp   = con.getSharedPreferences("VoiceTra", Context.MODE_PRIVATE);
    	return sp.getBoolean("sp_DemoMode", true);
	}

	/**
	 * Backs bandwidthControlStrategy in SelectLanguageListActivity; defaults to false.
	 */
	public boolean getBandWidthContl(){
		sp   = con.getSharedPreferences("VoiceTra", Context.MODE_PRIVATE);
    	return sp.getBoolean("sp_BandWidthContl", false);
	}
	
	public boolean getstartVibration(){
		sp   = con.getSharedPreferences("VoiceTra", Context.MODE_PRIVATE);
    	return sp.getBoolean("sp_startVibration", true);
	}

	public String getDividRecog(){
		sp   = con.getSharedPreferences("VoiceTra", Context.MODE_PRIVATE);
    	return sp.getString("sp_DividRecog", "16K");
	}
	
	public String getdefSegment(){
		sp   = con.getSharedPreferences("VoiceTra", Context.MODE_PRIVATE);
    	// Because the default is PCM, an unset value is returned as RAW.
    	String Segment = sp.getString("sp_Segment", "PCM");
    	if(Segment.equals("PCM")){
    		Segment ="RAW";
    	}
		return Segment;
	}
	public String getSrSegment(){
		sp   = con.getSharedPreferences("VoiceTra", Context.MODE_PRIVATE);
    	// The ADPCM default and any value other than PCM pass through unchanged.
    	String Segment = sp.getString("sp_SrSegment", "ADPCM");
    	if(Segment.equals("PCM")){
    		Segment ="RAW";
    	}
		return Segment;
	}
	public String getSsSegment(){
		sp   = con.getSharedPreferences("VoiceTra", Context.MODE_PRIVATE);
    	String Segment = sp.getString("sp_SsSegment", "ADPCM");
    	if(Segment.equals("PCM")){
    		Segment ="RAW";
    	}
		return Segment;
	}
	public String getIDType(){
		sp   = con.getSharedPreferences("VoiceTra", Context.MODE_PRIVATE);
    	return sp.getString("sp_IDType", "T");
	}
	public String getIDPrefix(){
		sp   = con.getSharedPreferences("VoiceTra", Context.MODE_PRIVATE);
    	return sp.getString("sp_IDPrefix", "P");
	}
	
	public String getIDBody(){
		sp   = con.getSharedPreferences("VoiceTra", Context.MODE_PRIVATE);
    	return sp.getString("sp_IDBody", "20110322");
	}
	public Integer getHistoryCapacity(){
		sp   = con.getSharedPreferences("VoiceTra", Context.MODE_PRIVATE);
    	// The int read here is boxed into Integer, so the result is never null.
    	return sp.getInt("sp_historyNum", 500);
	}
	public Integer getMaxLifeSpan(){
		sp   = con.getSharedPreferences("VoiceTra", Context.MODE_PRIVATE);
    	return sp.getInt("sp_MaxLifeSpan", 2);
	}
}
