/*
 * Stores every name lower-cased with the root locale and every value as its String.valueOf text.
 * Reads lower-case the name the same way before the lookup.
 */
package com.fenvoza.common.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

/**
 * One row of the old data layer (a JSON object of a server reply, or a database row): column name
 * to value. Names match whatever their case ("id" and "ID" are the same column). An absent column
 * reads as "".
 */
public class Record implements Serializable {

    private final HashMap<String, String> values = new HashMap<String, String>();

    public void put(String name, Object value) {
        // A null value is stored as the text "null". Putting the same name again in any case
        // replaces the earlier value. Locale.ROOT keeps "ID" becoming "id" under every device
        // locale.
        values.put(name.toLowerCase(Locale.ROOT), String.valueOf(value));
    }

    public String getString(String name) {
        String value = values.get(name.toLowerCase(Locale.ROOT));
        return value == null ? "" : value;
    }

    public int getInt(String name) {
        String value = getString(name);
        // An empty value reads as 0. Any other non-integer text, such as "3.5" or "null", throws
        // NumberFormatException.
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
