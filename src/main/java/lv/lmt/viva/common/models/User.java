/*
 * Gson model of an app user with identity, resident flag, push notification preferences and the
 * time entrepreneur terms were accepted. Equality and hashing use remoteId alone, so two users
 * with the same id are equal whatever their other fields.
 */
package lv.lmt.viva.common.models;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.ObjectUtils;
import org.joda.time.DateTime;

public class User {
    @SerializedName("id")
    public Long remoteId;
    @SerializedName("unique_identifier")
    public String uniqueIdentifier;
    @SerializedName("full_name")
    public String fullName;
    public String email;
    @SerializedName("is_resident")
    public Boolean isResident;
    @SerializedName("allow_notification_push_notifications")
    public Boolean allowNotificationNotifications;
    @SerializedName("allow_calendar_event_push_notifications")
    public Boolean allowEventNotifications;
    @SerializedName("allow_offer_push_notifications")
    public Boolean allowOfferNotifications;
    @SerializedName("allow_survey_push_notifications")
    public Boolean allowSurveyNotifications;
    @SerializedName("entrepreneur_terms_and_conditions_accepted")
    public DateTime entrepreneurTermsAndConditionAccepted;

    @Override
    public int hashCode() {
        return remoteId == null ? 0 : remoteId.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof User))
            return false;

        // ObjectUtils.compare treats null as smaller and returns 0 for two nulls, so two users
        // without an id are equal, consistent with both hashing to 0.
        return ObjectUtils.compare(((User) o).remoteId, this.remoteId) == 0;
    }
}
