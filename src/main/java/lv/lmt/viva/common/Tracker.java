/*
 * Wraps a FirebaseAnalytics instance and logs one analytics event per user action. Each method
 * builds a fresh Bundle with an ITEM_CATEGORY string and, in all but trackComplaintCreate, the
 * item id under VALUE, then logs it under an event name. The view methods share the name "View"
 * and the creation methods share "Create", so the category is what tells those events apart.
 */
package lv.lmt.viva.common;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Tracker
{
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * The instance given here serves every log call, so a null one fails on the first tracking
     * method invoked.
     */
    public Tracker(FirebaseAnalytics mFirebaseAnalytics)
    {
        this.mFirebaseAnalytics = mFirebaseAnalytics;
    }

    public void trackEventAttend( int eventID, boolean bNewStatus )
    {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Events");
        bundle.putLong(FirebaseAnalytics.Param.VALUE, eventID);
        // A true new status logs mark_attend and false logs discard_attend, both with the event id
        // as a long VALUE.
        String strEventID = bNewStatus?"mark_attend":"discard_attend";

        mFirebaseAnalytics.logEvent(strEventID, bundle);
    }

    public void trackComplaintLike( int commentID, boolean bNewStatus )
    {
        Bundle bundle = new Bundle();
        // The category here is singular "Complaint", while trackComplaintCreate and
        // trackShowComplaint use "Complaints", so like events report under their own category.
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Complaint");
        bundle.putLong(FirebaseAnalytics.Param.VALUE, commentID);
        // A true new status logs mark_like and false logs mark_dislike.
        String strEventID = bNewStatus?"mark_like":"mark_dislike";

        mFirebaseAnalytics.logEvent(strEventID, bundle);
    }

    public void trackComplaintCreate()
    {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Complaints");
        mFirebaseAnalytics.logEvent("Create", bundle);
    }

    public void trackShowEvent( int eventID )
    {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Events");
        bundle.putLong(FirebaseAnalytics.Param.VALUE, eventID);
        mFirebaseAnalytics.logEvent("View", bundle);
    }

    public void trackShowComplaint( int complaintID )
    {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Complaints");
        bundle.putLong(FirebaseAnalytics.Param.VALUE, complaintID);
        mFirebaseAnalytics.logEvent("View", bundle);
    }

    public void trackShowOffer( long offerID )
    {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Offers");
        bundle.putLong(FirebaseAnalytics.Param.VALUE, offerID);
        mFirebaseAnalytics.logEvent("View", bundle);
    }

    public void trackShowNotification(Long notificationID)
    {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Notifications");
        // The boxed Long is unboxed for putLong, so a null notification id throws before anything
        // is logged.
        bundle.putLong(FirebaseAnalytics.Param.VALUE, notificationID);
        mFirebaseAnalytics.logEvent("View", bundle);
    }


    /**
     * Logs a "Create" event in the Deals category with the offer id as VALUE.
     */
    public void trackDeal( int offerID )
    {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Deals");
        bundle.putLong(FirebaseAnalytics.Param.VALUE, offerID);
        mFirebaseAnalytics.logEvent("Create", bundle);
    }


}
