package lv.lmt.viva.common;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

/**
 * Turns the server's ISO-8601 date and time text into a DateTime that keeps the given offset.
 */
public class DateTimeConverter implements JsonDeserializer<DateTime> {
    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String value = json.getAsString();

        // An empty string gives null instead of a date.
        if (value == null || value.isEmpty()) {
            return null;
        }

        try {
            return DateTime.parse(value);
        } catch (IllegalArgumentException e) {
            throw new JsonParseException(e);
        }
    }
}
