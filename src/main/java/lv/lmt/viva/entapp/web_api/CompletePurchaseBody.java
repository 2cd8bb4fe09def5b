/*
 * Request body for recording a purchase: Gson nests the offer id and customer code inside an
 * "offer_transaction" JSON object, and the constructor fills that nested object directly.
 */
package lv.lmt.viva.entapp.web_api;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class CompletePurchaseBody {
    @SerializedName("offer_transaction")
    public Purchase purchase = new Purchase();

    CompletePurchaseBody(long offerId, String customerCode) {
        purchase.offerId = offerId;
        purchase.customerCode = customerCode;
    }
}
