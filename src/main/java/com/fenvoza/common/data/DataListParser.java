/*
 * Rows keep the array's order, and each row gets every key its object has.
 */
package com.fenvoza.common.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Turns a JSON array of objects into a CoursewareList: one Record per object, each value as its
 * text (a nested array or object keeps its JSON text).
 */
public class DataListParser {

    public static CoursewareList parse(JSONArray array) throws JSONException {
        CoursewareList list = new CoursewareList();
        for (int i = 0; i < array.length(); i++) {
            // An element that isn't an object throws JSONException, which aborts the whole parse.
            JSONObject object = array.getJSONObject(i);
            Record record = new Record();
            Iterator<String> names = object.keys();
            while (names.hasNext()) {
                String name = names.next();
                // JSON null is stored as "", the same value getString gives for an absent column.
                // Numbers keep their JSON text, so 3 is stored as "3".
                record.put(name, object.isNull(name) ? "" : object.get(name).toString());
            }
            list.add(record);
        }
        return list;
    }
}
