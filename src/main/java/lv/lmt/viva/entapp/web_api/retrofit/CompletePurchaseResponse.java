/*
 * Server's answer to a recorded purchase; a positive id counts as success.
 */
package lv.lmt.viva.entapp.web_api.retrofit;

import com.google.gson.annotations.SerializedName;

public class CompletePurchaseResponse {
    public long id;
    @SerializedName("offer_id")
    public long offerId;
    @SerializedName("seller_id")
    public long sellerId;
}
