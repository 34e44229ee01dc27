/*
 * Gson adapter that reads a Boolean from a JSON boolean, number or string, or null for JSON null,
 * and writes a non-null value as a JSON boolean and null as JSON null.
 */
package com.dormevo.data.source.remote.api.service;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

class BooleanAdapter extends TypeAdapter<Boolean> {
    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(value ? true : false);
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken jsonToken = in.peek();
        switch (jsonToken) {
            case BOOLEAN:
                return in.nextBoolean();

            case NULL:
                in.nextNull();
                return null;

            case NUMBER:
                // A number gives true unless it is zero: 1 or -3 give true, 0 gives false. nextInt
                // throws for a value such as 1.5 that is not an exact int.
                return in.nextInt() != 0;

            case STRING:
                // Boolean.valueOf is true only for "true" in any letter case, so "yes" or "1" give
                // false.
                return Boolean.valueOf(in.nextString());

        }
        // Any other token kind gives null.
        return null;
    }
}
