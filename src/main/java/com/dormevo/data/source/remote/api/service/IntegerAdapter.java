/*
 * Gson adapter that reads an Integer from a JSON number, a boolean (true becomes 1, false becomes
 * 0) or a numeric string. JSON null, an unparsable string and any other token give null. Writing
 * emits the number, or a JSON null.
 */
package com.dormevo.data.source.remote.api.service;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

class IntegerAdapter extends TypeAdapter<Integer> {
    @Override public void write(JsonWriter out, Integer value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(value);
    }

    @Override public Integer read(JsonReader reader) throws IOException {
        JsonToken jsonToken = reader.peek();
        switch (jsonToken) {
            case BOOLEAN:
                return reader.nextBoolean()?1:0;

            case NULL:
                reader.nextNull();
                return null;

            case STRING:
                String next = reader.nextString();
                try {
                    // Integer.valueOf takes only an optional sign and decimal digits. "42" gives
                    // 42, while "4.2", " 42" or a value beyond int range throws and falls through
                    // to null.
                    return Integer.valueOf(next);
                }catch (NumberFormatException ex) {
                    // not a number, treated as missing
                }
                return null;
            case NUMBER:
                // nextInt throws NumberFormatException for a number that is not an exact int, such
                // as 1.5.
                return reader.nextInt();
            default:
                return null;
        }
    }

}
