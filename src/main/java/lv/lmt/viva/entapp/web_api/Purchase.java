/*
 * Inner JSON object of a purchase request, sent as "offer_id" and "identifier" fields.
 */
package lv.lmt.viva.entapp.web_api;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
class Purchase {
    @SerializedName("offer_id")
    public long offerId;

    @SerializedName("identifier")
    public String customerCode;
}
