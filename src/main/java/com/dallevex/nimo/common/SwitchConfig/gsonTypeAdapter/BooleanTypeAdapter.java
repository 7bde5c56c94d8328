/*
 * Lets Gson fill Boolean fields without failing on an odd token: any JSON value reads as true or
 * false, and writing emits a plain boolean or null.
 */
package com.dallevex.nimo.common.SwitchConfig.gsonTypeAdapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads the switch configs' boolean fields however the server writes them: true/false, a number
 * (non-zero is true) or a string ("true" or a non-zero number); null is false.
 */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null) {
            // A null Boolean is written as JSON null, which read turns into false rather than
            // null.
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER:
                // The value is read as a double, so 0 and 0.0 give false while 0.5 or -1 give
                // true.
                return in.nextDouble() != 0;
            case STRING:
                return parse(in.nextString());
            case NULL:
                in.nextNull();
                return false;
            default:
                // Arrays and objects are consumed whole, so the reader is left at the next value.
                in.skipValue();
                return false;
        }
    }

    private static boolean parse(String value) {
        String text = value.trim();
        if ("true".equalsIgnoreCase(text)) {
            return true;
        }
        try {
            // For example, " 1 " trims to "1" and gives true, while "yes" throws
            // NumberFormatException and gives false.
            return Double.parseDouble(text) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
