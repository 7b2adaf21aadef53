/*
 * Turns text or an object into a typed schema value. createInstanceByString tries boolean,
 * date-time, duration, date, time and number readings in that order, keeping the first that does
 * not throw, with a plain string as the fallback; createInstanceByObject chooses by runtime class.
 */
package jp.go.cydetia.ssml.xml.altova.types;

import java.math.BigDecimal;

/**
 * 文字列もしくはオブジェクトから値に応じたSchemaTypeを自動生成します.
 *
 */
public class SchemaTypeFactory {

	public static SchemaType createInstanceByString(String value) {
		SchemaType type;

		// trueかfalseの場合はSchemaBooleanのインスタンスを生成
		if ( value.compareToIgnoreCase("false") == 0 ) {
			type = new SchemaBoolean(false);
		} else if ( value.compareToIgnoreCase("true") == 0 ) {
			type = new SchemaBoolean(true);
		}
		// DateTimeとして解析を試みる; 失敗した場合は次へ
		else {
			try {
				type = new SchemaDateTime(value);
			} catch ( StringParseException e ) {
				// Durationとして解析を試みる; 失敗した場合は次へ
				try {
					type = new SchemaDuration(value);
				} catch ( StringParseException e2 ) {
					// Dateとして解析を試みる; 失敗した場合は次へ
					try {
						type = new SchemaDate(value);
					} catch ( StringParseException e3 ) {
						// Timeとして解析を試みる; 失敗した場合は次へ
						try {
							type = new SchemaTime(value);
						} catch ( StringParseException e4 ) {
							// Numberとして解析を試みる; 失敗した場合は次へ
							try {
								BigDecimal number = new BigDecimal(value);

								// At this step a scale of zero or less means no fraction: "42"
								// gives SchemaInt(42), "1e3" has scale -3 and gives
								// SchemaInt(1000), "2147483648" exceeds the int range and gives
								// SchemaInteger, and "1.0" has scale 1 and gives SchemaDecimal.
								if ( number.scale() <= 0 ) {
									// for (int || integer)
									// intの範囲内はintにする
									if ( number.compareTo(new BigDecimal(Integer.MAX_VALUE)) <= 0 &&
											number.compareTo(new BigDecimal(Integer.MIN_VALUE)) >= 0 )
									{
										type = new SchemaInt(number.intValue());
									} else {
										type = new SchemaInteger(number.toBigInteger());
									}
								} else {
									// for ( float | double | decimal)
									type = new SchemaDecimal(number);
								}

							} catch ( NumberFormatException e5 ) {
								// stringとして解析する
								type = new SchemaString(value);
							}
						}
					}
				}
			}
		}

		return type;
	}
	/**
	 * Other objects, including numbers other than Byte, become their toString() text, and null
	 * throws a NullPointerException at that call.
	 */
	public static SchemaType createInstanceByObject(Object value) {
		if ( value instanceof Boolean ) {
			return new SchemaBoolean( ((Boolean) value).booleanValue() );
		} else if ( value instanceof Byte ) {
			return new SchemaByte( ((Byte) value).byteValue() );
		} else {
			// とりあえずObjectをToStringした物をStringにする
			return new SchemaString(value.toString());
		}
	}
}
