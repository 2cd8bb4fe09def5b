/*
 * Gson deserializer that reads a bare JSON string and returns a new Industry whose name is that
 * string, so industry lists can arrive as plain strings.
 */
package lv.lmt.viva.common;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import lv.lmt.viva.common.models.Industry;

public class IndustryConverter implements JsonDeserializer<Industry> {
    @Override
    public Industry deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Industry industry = new Industry();
        industry.name = json.getAsString();
        return industry;
    }
}
