/*
 * Builds, once at class initialisation, reflection maps of the int fields in R.string and
 * R.drawable, from id to name and from drawable name to id. getId finds a localized variant by
 * swapping the locale suffix of a resource name. It falls back to the English suffix, then to the
 * original id. getDrawableId(String) looks up a drawable by its full name and returns 0 when none
 * exists.
 */
package com.zenrotro.multi;

import android.util.SparseArray;

import com.zenrotro.multi.mcml.McmlLocaleUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * リソース関連のユーティリティです。
 */
public abstract class ResourceUtil {

	private static final boolean LOCAL_LOGV = false;
	
	private static final String TAG = "voicetra4u.resource"; 
			
	/**
	 * Matches the text after the last underscore up to the end; for "title_ja" that is "ja". A
	 * name without an underscore does not match and stays unchanged.
	 */
	private static final String REPLACE_REGEX = "(?<=_)[^_]+$";
	
	private final static SparseArray<String> sStringResourceMapById;
	private final static SparseArray<String> sDrawableResourceMapById;
	private final static Map<String, Integer> sDrawableResourceMapByName;

	static {
		sStringResourceMapById = createMapById(R.string.class);
		sDrawableResourceMapById = createMapById(R.drawable.class);
		sDrawableResourceMapByName = createMapByName(R.drawable.class);
	}
	
	// クラス中で定義されている int フィールドを元にMap<int, name>を返します。
	private static SparseArray<String> createMapById(Class<?> clazz) {
		
		SparseArray<String> map = new SparseArray<String>();
		// Non-int fields are skipped; if two fields share a value, the one visited last wins.
		for (Field field : clazz.getDeclaredFields()) {
			
			try {
				
				if (field.getType().equals(Integer.TYPE)) {
					map.put(field.getInt(null), field.getName());
				}
			} catch (IllegalAccessException e) {
				
			}
		}
		
		return map;
	}
	
	
	// クラス中で定義されている int フィールドを元にMap<name, int>を返します。
	private static Map<String, Integer> createMapByName(Class<?> clazz) {
		
		Map<String, Integer> map = new HashMap<String, Integer>();
		for (Field field : clazz.getDeclaredFields()) {
			
			try {
				if (field.getType().equals(Integer.TYPE)) {
					map.put(field.getName(), field.getInt(null));
				}
			} catch (IllegalAccessException e) {
				
			}
		}
		
		return map;
	}
	
	
	/**
	 * A null locale maps to "en", which the English fallbacks rely on.
	 */
	public static String getLocaleIdentifier(String locale) {
		
		return (locale == null) ? "en" : McmlLocaleUtil.toResourceIdentifier(locale);
	}
	
	// リソース名の末尾のロケール部分を置き換えたリソースのIDを返します。見つからない場合は英語、それもなければ元のIDを返します。
	private static int getId(Class<?> aClass, int id, String locale) {
		
		SparseArray<String> srcMap = null;
		// Only these two classes are supported; any other class throws IllegalArgumentException.
		if (aClass.equals(R.string.class)) {
			srcMap = sStringResourceMapById;
		} else if (aClass.equals(R.drawable.class)) {
			srcMap = sDrawableResourceMapById;
		}
		
		if (srcMap == null) {
			throw new IllegalArgumentException("invalid class");
		}
		
		// Unknown ids give null here; the replaceFirst below then throws, and the outer catch
		// keeps the original id.
		String orgResourceName = srcMap.get(id);
		
		int localeResourceId = id;
		try {
			// For example, "title_ja" with a null locale becomes "title_en".
			String resourceName = orgResourceName.replaceFirst(REPLACE_REGEX, getLocaleIdentifier(locale));
			String englishResourceName = orgResourceName.replaceFirst(REPLACE_REGEX, getLocaleIdentifier(null));
			
			try {
				localeResourceId = aClass.getField(resourceName).getInt(null);
			} catch (NoSuchFieldException e) {
				
				// If the English name is also missing, this throws, and the outer catch returns
				// the original id.
				localeResourceId = aClass.getField(englishResourceName).getInt(null);
			}
		} catch (Exception e) {
		}
		
		return localeResourceId;
	}
	
	
	public static int getDrawableId(String resourceName){
		
		// 0 marks a missing name; LanguageSettings.getDrawableId treats it as not found.
		return sDrawableResourceMapByName.containsKey(resourceName) ? sDrawableResourceMapByName.get(resourceName) : 0;
	}
	
	
	/**
	 * ロケールに対応した画像のResource IDを返します。
	 * 
	 * @param id 元のResource ID
	 * @param locale ロケール
	 * @return ResourceID
	 */
	public static int getDrawableId(int id, String locale) {
		return getId(R.drawable.class, id, locale);
	}
	
	
	/**
	 * ロケールに対応した文字列のResource IDを返します。
	 * 
	 * @param id 元のResource ID
	 * @param locale ロケール
	 * @return ResourceID
	 */
	public static int getStringId(int id, String locale) {
		return getId(R.string.class, id, locale);
	}
}
