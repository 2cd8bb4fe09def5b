/*
 * Gson model of an offer with its validity window, publishing times, image, locations, guest and
 * resident pricing and owning entrepreneur. Its date getters feed the newest-first ordering in
 * WithCreatedPublishedAt, and two helpers judge the end time against now.
 */
package lv.lmt.viva.common.models;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class Offer extends WithCreatedPublishedAt {
    /**
     * Known values for subject; the field itself is a free string.
     */
    public static final String SUBJECT_DISCOUNT = "discount";
    public static final String SUBJECT_GIFT = "gift";
    public static final String SUBJECT_SUM = "sum";
    @SerializedName("id")
    public long remoteId;

    public String subject;

    public String name;
    public String description;
    @SerializedName("start_at")
    public DateTime startAt;
    @SerializedName("end_at")
    public DateTime endsAt;

    @SerializedName("published_at")
    public DateTime publishedAt;
    @SerializedName("created_at")
    public DateTime createdAt;

    public VivaAsset image;
    public Location[] locations;

    @SerializedName("guests_text")
    public String guestsText;
    @SerializedName("residents_text")
    public String residentsText;
    @SerializedName("residents_sum")
    public float residentsSum;
    @SerializedName("residents_percentage")
    public float residentsPercentage;
    @SerializedName("guests_sum")
    public float guestsSum;
    @SerializedName("guests_percentage")
    public float guestsPercentage;

    public Entrepreneur entrepreneur;

    @Override
    public DateTime getPublishedAt() {
        return publishedAt;
    }

    @Override
    public DateTime getCreatedAt() {
        return createdAt;
    }

    /**
     * True when the end falls before now plus seven days, which includes offers that have already
     * ended; endsAt must not be null.
     */
    public boolean willEndSoon() {
        return endsAt.isBefore(DateTime.now().plusDays(7));
    }

    public boolean isActive() {
        return endsAt.isAfter(DateTime.now());
    }


}
