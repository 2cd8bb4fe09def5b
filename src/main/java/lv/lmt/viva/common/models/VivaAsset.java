/*
 * Immutable wrapper around an asset Uri; toString throws if it was built with a null Uri.
 */
package lv.lmt.viva.common.models;

import android.net.Uri;

public class VivaAsset {
    private final Uri uri;

    public VivaAsset(Uri uri) {
        this.uri = uri;
    }

    public Uri toUri() {
        return uri;
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
