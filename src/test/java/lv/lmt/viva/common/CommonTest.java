/*
 * Exercises the shared code through the calls its callers make: date formatting, analytics
 * tracking, the connectivity receiver, industry names, two list adapters, the JSON converters, and
 * the ordering and ending of offers. Each test builds what it needs; only the application context
 * is shared.
 */
package lv.lmt.viva.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import cityportal.PortalTestRunner;
import lv.lmt.viva.common.models.Industry;
import lv.lmt.viva.common.models.Offer;
import lv.lmt.viva.common.models.VivaAsset;
import lv.lmt.viva.common.ui.adapters.ClickableAdapter;
import lv.lmt.viva.common.utils.ConnectionChangeReceiver;
import lv.lmt.viva.common.utils.DateUtils;
import lv.lmt.viva.common.utils.recyclerview.PresenterAdapter;
import lv.lmt.viva.common.utils.recyclerview.RecyclerViewPresenter;

/** The common code's jobs, called as their callers call them, and the rules under them. */
@RunWith(PortalTestRunner.class)
public class CommonTest {
    /**
     * Robolectric's application, which all string lookups and system services in these tests go
     * through.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void dateUtilsWriteDatesFromTheCommonStrings() {
        DateTime now = DateTime.now();
        // A time from today formats as hours and minutes alone, so the expected text comes from
        // formatAsHhMm itself.
        assertEquals(DateUtils.formatAsHhMm(now), DateUtils.formatAsShortDateAndSupportRelativeDayNames(context, now));
        // One day back gives the relative day name from the strings instead of a date.
        assertEquals("Vakar", DateUtils.formatAsShortDateAndSupportRelativeDayNames(context, now.minusDays(1)));
        assertEquals("5. dec.", DateUtils.formatAsShortDateAndSupportRelativeDayNames(context, new DateTime(2020, 12, 5, 9, 0)));
        assertEquals("Svētdiena, 20. decembris", DateUtils.formatAsFullDate(context, new DateTime(2026, 12, 20, 9, 0)));
        assertEquals("Pirmdien, 5. janvārī", DateUtils.formattedEventDurationWithDate(context,
                new DateTime(2026, 1, 5, 9, 0), new DateTime(2026, 1, 5, 11, 0))[0]);
        // The from-to text comes as four parts in order: start date, start time, end date, end
        // time, with 18:30 showing two-digit minutes.
        assertEquals(Arrays.asList("No 1. janvāra", "09:00", "Līdz 31. decembrim", "18:30"),
                Arrays.asList(DateUtils.formattedFromToDateTime(context,
                        new DateTime(2026, 1, 1, 9, 0), new DateTime(2026, 12, 31, 18, 30))));
    }

    @Test
    public void trackerLogsEventsWithCategoryAndValue() {
        // Cleared first, because the check reads the first entry logged under the
        // FirebaseAnalytics tag, so trackDeal must be the first thing that logs there.
        ShadowLog.clear();
        new Tracker(FirebaseAnalytics.getInstance(context)).trackDeal(7);
        String logged = ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg;
        assertTrue(logged, logged.startsWith("Create "));
        assertTrue(logged, logged.contains("item_category=Deals"));
        assertTrue(logged, logged.contains("value=7"));
    }

    @Test
    public void connectionChangeReceiverReportsWhetherTheNetworkIsUp() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        List<Boolean> reports = new ArrayList<>();
        ConnectionChangeReceiver receiver = new ConnectionChangeReceiver(reports::add);

        // Robolectric's shadow makes the connectivity service report a connected Wi-Fi network
        // before the first broadcast.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A null active network stands for no network at all, which is the second broadcast's
        // case.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        assertEquals(Arrays.asList(true, false), reports);
        // isConnected reads the state at call time, so it sees the null network left by the last
        // step.
        assertFalse(receiver.isConnected(context));
    }

    @Test
    public void eachIndustryKeyGivesItsOwnString() {
        Set<String> names = new HashSet<>();
        for (String key : Industry.allIndustryKeys) {
            // Names go into a set, so two keys sharing a string would collapse into one entry and
            // fail the size check below.
            names.add(context.getString(Industry.industryNameMap.get(key)));
        }
        assertEquals(Industry.allIndustryKeys.size(), names.size());
        assertTrue(names.contains("Ēdināšana"));
        // A key missing from the map gives null, not a resource id, so getString must not be
        // reached for unknown keys.
        assertNull(Industry.industryNameMap.get("unknown"));
    }

    @Test
    public void adaptersShowRowsByPresenterAndKeepTheLastItemLast() {
        PresenterAdapter adapter = new PresenterAdapter();
        adapter.setPresenter(new RecyclerViewPresenter<String, RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, String item, int position) {
                ((TextView) holder.itemView).setText(position + ":" + item);
            }
        });
        // Worked order: setItems gives a, b, footer; addItemsBeforeLastItem puts c before footer;
        // addItem appends extra; removeLastItem drops it again, leaving a, b, c, footer.
        adapter.setItems(Arrays.asList("a", "b", "footer"));
        adapter.addItemsBeforeLastItem(Collections.singletonList("c"));
        adapter.addItem("extra");
        adapter.removeLastItem();
        assertEquals("footer", adapter.getLastItem());
        assertEquals(Arrays.asList("0:a", "1:b", "2:c", "3:footer"), rows(adapter));

        final List<String> clicks = new ArrayList<>();
        ClickableAdapter<String, RecyclerView.ViewHolder> clickable = new ClickableAdapter<String, RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            protected void bind(String item, RecyclerView.ViewHolder holder) {
                ((TextView) holder.itemView).setText(item);
            }
        };
        clickable.setItems(Arrays.asList("x", "y"));
        RecyclerView list = list(clickable);
        // The listener is set after the rows were bound, so this passes only if a click looks the
        // listener up when it happens.
        clickable.setClickListener((item, position) -> clicks.add(position + ":" + item));
        list.getChildAt(1).performClick();
        assertEquals(Collections.singletonList("1:y"), clicks);
        // Position 2 is past the end of the two items; getItem answers null instead of throwing.
        assertNull(clickable.getItem(2));
    }

    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Measuring and laying out at a fixed 480 by 800 makes the RecyclerView create and bind
        // its rows; before layout it has no children at all.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private List<String> rows(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = list(adapter);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Test
    public void convertersReadDatesAndAssetPaths() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(DateTime.class, new DateTimeConverter())
                .registerTypeAdapter(VivaAsset.class, new VivaAssetConverter("http://127.0.0.1:8080/tenant"))
                .create();
        Offer offer = gson.fromJson("{\"end_at\":\"2026-03-02T10:15:00+02:00\",\"start_at\":\"\","
                + "\"image\":\"/uploads/a.png\"}", Offer.class);
        // 10:15 at +02:00 is 08:15 UTC, so the two instants match.
        assertEquals(new DateTime("2026-03-02T08:15:00Z").getMillis(), offer.endsAt.getMillis());
        // The zone keeps the parsed offset: 2 × 3600 × 1000 = 7,200,000 ms.
        assertEquals(2 * 3600 * 1000, offer.endsAt.getZone().getOffset(offer.endsAt));
        assertNull(offer.startAt);
        // A path starting with a slash replaces the base's own path, keeping only its scheme, host
        // and port.
        assertEquals("http://127.0.0.1:8080/uploads/a.png", offer.image.toString());

        assertEquals("https://cdn.example/b.png",
                gson.fromJson("{\"image\":\"https://cdn.example/b.png\"}", Offer.class).image.toString());
        // An empty string gives no asset, and a path with an unescaped space also gives null
        // rather than an error.
        assertNull(gson.fromJson("{\"image\":\"\"}", Offer.class).image);
        assertNull(gson.fromJson("{\"image\":\"/uploads/a b.png\"}", Offer.class).image);
    }

    @Test
    public void offersSortNewestFirstAndKnowWhenTheyEnd() {
        Offer published = new Offer();
        published.publishedAt = new DateTime(2026, 5, 1, 0, 0);
        Offer createdLater = new Offer();
        createdLater.createdAt = new DateTime(2026, 6, 1, 0, 0);
        Offer undated = new Offer();
        List<Offer> offers = new ArrayList<>(Arrays.asList(undated, published, createdLater));
        // Newest first across both date fields: createdLater, known only by createdAt in June,
        // comes before published, known only by publishedAt in May, and the offer with neither
        // date goes last.
        Collections.sort(offers);
        assertEquals(Arrays.asList(createdLater, published, undated), offers);

        Offer offer = new Offer();
        offer.endsAt = DateTime.now().plusDays(3);
        // Three days ahead counts as ending soon and still active; eight days ahead is not soon,
        // so the limit lies between them.
        assertTrue(offer.willEndSoon() && offer.isActive());
        offer.endsAt = DateTime.now().plusDays(8);
        assertFalse(offer.willEndSoon());
        offer.endsAt = DateTime.now().minusDays(1);
        // An end already past still counts as ending soon, though the offer is no longer active.
        assertTrue(offer.willEndSoon());
        assertFalse(offer.isActive());
    }
}
