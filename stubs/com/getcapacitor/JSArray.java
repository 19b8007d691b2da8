// Stand-in for Capacitor's com.getcapacitor.JSArray.
package com.getcapacitor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/** A JSONArray that reads back as a list. */
public class JSArray extends JSONArray {
    @SuppressWarnings("unchecked")
    public <T> List<T> toList() {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < length(); i++) {
            list.add((T) opt(i));
        }
        return list;
    }
}
