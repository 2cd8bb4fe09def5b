/*
 * Static helpers that turn Joda DateTime values into display strings. Some use fixed patterns.
 * Others build text from day numbers plus month and weekday names read from string-array
 * resources. Those arrays are indexed by Joda's one-based month (January is 1) and day of week
 * (Monday is 1), hence the minus one. Methods that show today or yesterday compare against the
 * clock at the moment of the call.
 */
package lv.lmt.viva.common.utils;

import android.content.Context;
import android.content.res.Resources;

import com.example.common.R;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class DateUtils {

    private DateUtils() {
    }

    public static String formatAsHhMm(DateTime dateTime) {
        DateTimeFormatter fmt = DateTimeFormat.forPattern("HH:mm");
        return fmt.print(dateTime);
    }

    public static String formatAsYyyyMmDD(DateTime dateTime) {
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
        return fmt.print(dateTime);
    }

    public static String formatAsMmDD(DateTime dateTime) {
        DateTimeFormatter fmt = DateTimeFormat.forPattern("MM-dd");
        return fmt.print(dateTime);
    }

    public static String formatAsDayName(DateTime dateTime) {
        DateTimeFormatter fmt = DateTimeFormat.forPattern("EEEE");
        return fmt.print(dateTime);
    }


    /**
     * Picks one of three forms. A time that falls today gives only HH:mm, and one on the previous
     * day gives the yesterday string. Anything else gives the day and short month, so 5 March
     * becomes "5. " plus months_short[2] plus ".". Days are matched by their start of day.
     */
    public static String formatAsShortDateAndSupportRelativeDayNames(Context context, DateTime time) {
        String s;
        DateTime today = new DateTime();
        Resources res = context.getResources();

        if (time.withTimeAtStartOfDay().equals(today.withTimeAtStartOfDay())) {
            s = formatAsHhMm(time);
        } else if (time.withTimeAtStartOfDay().equals(today.minusDays(1).withTimeAtStartOfDay())) {
            s = res.getString(R.string.when_yesterday);
        } else {
            int month = time.monthOfYear().get();
            int day = time.dayOfMonth().get();

            String monthStr = res.getStringArray(R.array.months_short)[month - 1];

            s = day + ". " + monthStr + ".";
        }

        return s;
    }

    /**
     * Builds the weekday, the day number and the month name lower-cased with the default locale; a
     * Wednesday 7 May gives days[2] + ", 7. " + months[4].
     */
    public static String formatAsFullDate(Context context, DateTime time) {
        Resources res = context.getResources();

        int month = time.monthOfYear().get();
        int dayOfWeek = time.dayOfWeek().get();
        int day = time.dayOfMonth().get();

        String monthStr = res.getStringArray(R.array.months)[month - 1].toLowerCase(Locale.getDefault());
        String dayOfWeekStr = res.getStringArray(R.array.days)[dayOfWeek - 1];

        return dayOfWeekStr + ", " + day + ". " + monthStr;
    }

    public static String formatAsFullDateTime(Context context, DateTime time) {
        return formatAsFullDate(context, time) + " " + formatAsHhMm(time);
    }


    /**
     * Returns two strings: the start's weekday, day and month, then "HH:mm - HH:mm" from start and
     * end. The end's date never appears, only its time.
     */
    public static String[] formattedEventDurationWithDate(final Context context, final DateTime start, final DateTime end) {
        Resources res = context.getResources();

        int day = start.dayOfWeek().get();
        int month = start.monthOfYear().get();

        String monthStr = res.getStringArray(R.array.months_when)[month - 1].toLowerCase(Locale.getDefault());
        String dayStr = res.getStringArray(R.array.days_when)[day - 1];

        DateTimeFormatter formatterTime = DateTimeFormat.forPattern("HH:mm");
        String startDate = dayStr + ", " + start.dayOfMonth().get() + ". " + monthStr;
        String startTime = formatterTime.print(start);
        String endTime = formatterTime.print(end);

        return new String[]{startDate, startTime + " - " + endTime};
    }

    /**
     * Returns four strings in order: from-date, start time, to-date, end time, using separate
     * month arrays for the from and to wording.
     */
    public static String[] formattedFromToDateTime(final Context context, final DateTime start, final DateTime end) {

        Resources res = context.getResources();
        String monthStrFrom = res.getStringArray(R.array.months_from)[start.monthOfYear().get() - 1];
        String monthStrTo = res.getStringArray(R.array.months_to)[end.monthOfYear().get() - 1];

        String fromDate = res.getString(R.string.from) + " " + start.dayOfMonth().get() + ". " + monthStrFrom;
        String toDate = res.getString(R.string.to) + " " + end.dayOfMonth().get() + ". " + monthStrTo;

        return new String[]{fromDate, formatAsHhMm(start), toDate, formatAsHhMm(end)};
    }


    /**
     * Same date text as formattedEventDurationWithDate, followed by a space and the start time.
     */
    public static String formattedCalendarEventTime(final Context context, final DateTime start) {
        Resources res = context.getResources();

        int day = start.dayOfWeek().get();
        int month = start.monthOfYear().get();

        String monthStr = res.getStringArray(R.array.months_when)[month - 1].toLowerCase(Locale.getDefault());
        String dayStr = res.getStringArray(R.array.days_when)[day - 1];

        DateTimeFormatter formatterTime = DateTimeFormat.forPattern("HH:mm");
        String date = dayStr + ", " + start.dayOfMonth().get() + ". " + monthStr;
        String startTime = formatterTime.print(start);

        return date + " " + startTime;
    }

    /**
     * Compares calendar dates only, so any time on today's date gives the today string. Other
     * dates, past or future, are printed as dd.MM.yyyy. with a trailing dot.
     */
    public static String formattedTimelineEventTime(final Context context, final DateTime start) {
        Resources res = context.getResources();

        LocalDate today = LocalDate.now();
        LocalDate yesterday = today.minus(Period.days(1));

        String formattedDate;

        if (start.toLocalDate().equals(today)) {
            formattedDate = res.getString(R.string.when_today);
        } else if (start.toLocalDate().equals(yesterday)) {
            formattedDate = res.getString(R.string.when_yesterday);
        } else {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("dd.MM.yyyy.");
            formattedDate = formatter.print(start);
        }
        return formattedDate;
    }
}
