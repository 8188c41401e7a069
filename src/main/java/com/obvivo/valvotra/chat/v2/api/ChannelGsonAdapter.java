package com.obvivo.valvotra.chat.v2.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ChannelGsonAdapter implements JsonDeserializer<Channel> {

    private static final String TAG = "ChannelGsonAdapter";

    /**
     * Returns null instead of throwing when the element is not a JSON object or parsing hits a
     * NullPointerException, so callers must allow a null Channel.
     */
    @Override
    public Channel deserialize(JsonElement json, Type typeOfT,
                               JsonDeserializationContext context)
            throws JsonParseException {
        try {
            JsonObject object = json.getAsJsonObject();
            return new Channel().fromJsonObject(object, context);
        } catch (IllegalStateException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }
}
