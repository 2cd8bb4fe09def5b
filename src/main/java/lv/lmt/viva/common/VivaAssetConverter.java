/*
 * Gson deserializer that turns an asset path string into a VivaAsset whose Uri is resolved against
 * the tenant address given at construction. Empty input or a failed resolution returns null
 * instead of an asset.
 */
package lv.lmt.viva.common;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.net.URI;
import java.net.URISyntaxException;

import lv.lmt.viva.common.models.VivaAsset;

import timber.log.Timber;

public class VivaAssetConverter implements JsonDeserializer<VivaAsset> {

    private final String tenantAddress;

    public VivaAssetConverter(String tenantAddress) {
        this.tenantAddress = tenantAddress;
    }

    @Override
    public VivaAsset deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        VivaAsset asset = null;

        String originalValue = json.getAsString();

        if (originalValue != null && !originalValue.isEmpty()) {
            Uri uri = null;
            try {
                // java.net.URI.resolve joins a relative path to the base per URI resolution rules
                // and keeps an absolute value as it is; the result is then parsed again as an
                // Android Uri.
                uri = Uri.parse(new URI(tenantAddress).resolve(originalValue).toString());
            } catch (URISyntaxException | IllegalArgumentException e) {
                // A malformed tenantAddress or asset path is logged and the asset stays null.
                Timber.e(e);
            }

            if (uri != null) {
                asset = new VivaAsset(uri);
            }
        }

        return asset;
    }
}
