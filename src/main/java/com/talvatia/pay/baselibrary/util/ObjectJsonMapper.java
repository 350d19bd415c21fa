/*
 * Wraps one lazily created Gson instance behind static helpers for parsing objects, parsing lists
 * and serializing to JSON. getGson builds the instance on first use, and every helper goes through
 * it.
 */
package com.talvatia.pay.baselibrary.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * 
 * @类描述：Json对象映射帮助类
 * 
 */

public final class ObjectJsonMapper {

	private static Gson gson;

	/**
	 * 获取Gson对象实例
	 * 
	 * @return Gson
	 */
	public static Gson getGson() {
		if (gson == null) {
			GsonBuilder gsonBuilder = new GsonBuilder();
			// Applies to java.util.Date fields in both directions, for example "2020-01-31
			// 08:05:00".
			gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
			gson = gsonBuilder.create();
		}
		return gson;
	}

	/**
	 * 将string转换为任意对象
	 * 
	 * @param string
	 * @param clazz
	 * @return
	 */
	public static <T> T parseJsonObject(String string, Class<T> clazz) {
		return getGson().fromJson(string, clazz);
	}

	/**
	 * 将string转换为任意列表
	 * 
	 * @param string
	 * @param typeToken
	 * @return
	 */
	public static <T> List<T> parseJsonList(String string, TypeToken typeToken) {
		// The element type comes from the token, for example new TypeToken<List<Foo>>(){}, and the
		// result is cast unchecked to List<T>.
		return getGson().fromJson(string, typeToken.getType());
	}

	/**
	 * 将任意对象转换为string
	 * 
	 * @param object
	 * @return
	 */
	public static <T> String toJson(T object) {
		return getGson().toJson(object);
	}

	/**
	 * 自定义解析double与Double类型的适配器
	 *
	 */
	private static class DoubleTypeAdapter extends TypeAdapter<Number> {

		/**
		 * 写入数据转换原则
		 * 1.当返回数据为空时写入0
		 * 2.当返回数据为NAN时写入0
		 * 3.当返回数据为其他值时直接写入
		 * @param out
		 * @param value
		 * @throws IOException
		 */
		@Override
		public void write(JsonWriter out, Number value) throws IOException {
			// Null and NaN both serialize as the number 0.
			if (value == null || Double.isNaN(value.doubleValue())) {
				out.value(0L);
				return ;
			}
			out.value(value);
		}

		/**
		 * 读取数据转换原则
		 * 1.当返回数据值为null或空串时返回0
		 * 2.其他情况按double解析后返回
		 * @param in
		 * @return
		 * @throws IOException
		 */
		@Override
		public Number read(JsonReader in) throws IOException {
			// A JSON null must be consumed with nextNull and reads as 0 rather than null.
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return 0;
			}

			try {
				// nextString also accepts a JSON number and returns its text, so both 1.5 and
				// "1.5" parse. Text such as "abc" becomes a JsonSyntaxException.
				String result = in.nextString();
				if (TextUtils.isEmpty(result)) {
					return 0;
				}
				return Double.parseDouble(result);
			} catch (NumberFormatException e) {
				throw new JsonSyntaxException(e);
			}
		}
	}

}
