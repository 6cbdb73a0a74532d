/*
 * Holds one default Gson behind a holder singleton, created on first use, and wraps its JSON
 * conversions; BaseApi uses it for outgoing messages.
 */
package com.taltatro.mqtt.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

final class GsonHelper {
    private Gson gson;

    // Used by the holder to create the shared instance.
    GsonHelper(byte ignored) {
        this();
    }

    private GsonHelper() {
    }

    static final class GsonHolder {
        static final GsonHelper INSTANCE = new GsonHelper((byte) 0);
    }

    /**
     * The Gson is built on first use, not when the holder creates the instance.
     */
    private Gson getGson() {
        if (this.gson == null) {
            this.gson = new GsonBuilder().create();
        }
        return this.gson;
    }

    /**
     * Only JsonSyntaxException is caught; on malformed JSON this returns null instead of throwing,
     * so callers must check for null.
     */
    final <T> T fromJson(String json, Class<T> cls) {
        try {
            return getGson().fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    final <T> T fromJson(String json, Type typeOfT) {
        try {
            return getGson().fromJson(json, typeOfT);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    final String toJson(Object src) {
        return getGson().toJson(src);
    }

    final JsonElement toJsonTree(Object src) {
        return getGson().toJsonTree(src);
    }
}
