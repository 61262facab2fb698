/*
 * Converts loosely typed data, such as the Object payload of BaseResponseModel, into typed
 * objects. It writes the data back to JSON with Gson and reads that JSON again as the target
 * class.
 */
package com.ralrovik.playertv.tv.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrovik.uitis.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GsonParse {
    public static <T> List<T> parseArrayJsonWithGson(Object jsonData, Class<T> type) {
        List<T> list = new ArrayList<T>();
        String json = new Gson().toJson(jsonData);
        if (StringUtil.isEmpty(json))
            return list;
        // Reads the array first as a list of plain Objects, then sends each element through
        // parseJsonWithGson. A null element therefore becomes a null entry in the result.
        List<Object> objects = new Gson().fromJson(json, new TypeToken<List<Object>>() {
        }.getType());
        for (int i = 0; i < objects.size(); i++) {
            list.add(parseJsonWithGson(objects.get(i), type));
        }
        return list;
    }

    public static <T> T parseJsonWithGson(Object jsonData, Class<T> type) {
        String json;
        // Returns null for null input, or for input whose toString is empty, before any conversion
        // takes place.
        if (jsonData == null || StringUtil.isEmpty(jsonData.toString())) {
            return null;
        }
        json = new Gson().toJson(jsonData);
        if (StringUtil.isEmpty(json))
            return null;
        return new Gson().fromJson(json, type);
    }
}
