/*
 * Base for items sorted newest first: compareTo takes each side's published time, else created
 * time, else a DateTime at Long.MIN_VALUE milliseconds, and compares the other's date to this
 * one's, so later dates sort ahead.
 */
package lv.lmt.viva.common.models;

import android.support.annotation.NonNull;

import org.apache.commons.lang3.ObjectUtils;
import org.joda.time.DateTime;

public abstract class WithCreatedPublishedAt implements Comparable {
    public abstract DateTime getPublishedAt();

    public abstract DateTime getCreatedAt();

    @Override
    public int compareTo(@NonNull Object o) {
        if (o instanceof WithCreatedPublishedAt) {
            DateTime otherDate = ObjectUtils.firstNonNull(((WithCreatedPublishedAt) o).getPublishedAt(),
                    ((WithCreatedPublishedAt) o).getCreatedAt(), new DateTime(Long.MIN_VALUE));
            DateTime ourDate = ObjectUtils.firstNonNull(this.getPublishedAt(), this.getCreatedAt(),
                    new DateTime(Long.MIN_VALUE));

            return otherDate.compareTo(ourDate);
        } else {
            // Objects of any other type compare as equal.
            return 0;
        }
    }
}
