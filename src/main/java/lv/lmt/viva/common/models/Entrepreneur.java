/*
 * Gson model of a business: JSON id maps to remoteId, logo maps to image, and toString returns
 * only the name.
 */
package lv.lmt.viva.common.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Entrepreneur {
    @SerializedName("id")
    public Long remoteId;
    public String name;
    @SerializedName("logo")
    public VivaAsset image;
    public List<Industry> industries;

    @Override
    public String toString() {
        return name;
    }
}
