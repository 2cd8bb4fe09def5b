/*
 * Shows an archive list of the active entrepreneur's offers, each with daily, weekly and monthly
 * counts. prepareView sets up the RecyclerView with a divider and a PresenterAdapter driven by
 * StatsPresenter, then starts loadOffers; pull to refresh runs the same method. loadOffers
 * resolves the entrepreneur id, fetches that entrepreneur's offers, fetches stats for each offer,
 * collects the pairs into one list and gives it to the adapter on the main thread. Success and
 * failure both reset the block screen and the refresh spinner. Running loads are held in a
 * CompositeDisposable that is cleared when the view is destroyed.
 */
package lv.lmt.viva.entapp.ui.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import lv.lmt.viva.common.models.Offer;
import lv.lmt.viva.common.models.OfferStats;
import lv.lmt.viva.common.utils.recyclerview.PresenterAdapter;
import lv.lmt.viva.common.utils.recyclerview.RecyclerViewPresenter;
import lv.lmt.viva.entapp.ActivityComponent;
import lv.lmt.viva.entapp.R;
import lv.lmt.viva.entapp.data_managers.EntrepreneurDataManager;
import lv.lmt.viva.entapp.data_managers.OfferDataManager;
import lv.lmt.viva.entapp.ui.IndexArchiveEntryCard;

public class IndexArchiveEntriesFragment extends BaseFragment {

    @BindView(R.id.rvArchiveEntries) RecyclerView rvArchiveEntries;
    @BindView(R.id.archive_refresh_layout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.vwBlockScreen) View vwBlockScreen;

    @Inject OfferDataManager offerDataManager;
    @Inject EntrepreneurDataManager entrepreneurDataManager;

    /**
     * Loads still running, dropped with the view; the next view starts its own.
     */
    private final CompositeDisposable loads = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_index_archive_entries, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen("Archive");
    }

    @Override
    protected void inject(ActivityComponent injector) {
        injector.inject(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear rather than dispose: a disposed CompositeDisposable disposes everything added to
        // it later at once, so loads for a recreated view would never run.
        loads.clear();
    }

    private void toggleBlockScreen(boolean visible) {
        this.vwBlockScreen.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    @Override
    protected void prepareView() {
        super.prepareView();
        LinearLayoutManager rvArchiveEntriesLayoutManager = new LinearLayoutManager(getContext());
        rvArchiveEntries.setLayoutManager(rvArchiveEntriesLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvArchiveEntries.getContext(), rvArchiveEntriesLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(rvArchiveEntries.getContext(), R.drawable.rv_divider));
        rvArchiveEntries.addItemDecoration(dividerItemDecoration);

        // One adapter serves the whole view. Each refresh passes this same instance to loadOffers,
        // which replaces its items.
        final PresenterAdapter adapter = new PresenterAdapter();
        adapter.setPresenter(new StatsPresenter());
        rvArchiveEntries.setAdapter(adapter);

        // The block screen goes up only for this first load. A swipe refresh shows the
        // SwipeRefreshLayout spinner instead.
        toggleBlockScreen(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOffers(adapter);
            }
        });
        loadOffers(adapter);
    }

    // Loads all offers of the active entrepreneur together with their stats
    protected void loadOffers(final PresenterAdapter adapter) {

        // The id and the offer list each arrive as a single value. toObservable turns the list
        // into a stream so each offer can fan out into its own stats request.
        entrepreneurDataManager.getActiveEntrepreneurId()
                .flatMap(new Function<Long, SingleSource<List<Offer>>>() {
                    @Override
                    public SingleSource<List<Offer>> apply(Long activeEntrepreneurId) throws Exception {
                        return offerDataManager.getOffers(activeEntrepreneurId);
                    }
                })
                .toObservable()
                .flatMap(new Function<List<Offer>, ObservableSource<Offer>>() {
                    @Override
                    public ObservableSource<Offer> apply(List<Offer> offers) throws Exception {
                        return Observable.fromIterable(offers);
                    }
                })
                .flatMap(new Function<Offer, ObservableSource<OfferWithStats>>() {
                    @Override
                    public ObservableSource<OfferWithStats> apply(final Offer offer) throws Exception {
                        // flatMap subscribes to every stats request together, so if requests
                        // finish out of order the list follows finishing order. One failed request
                        // fails the whole load.
                        return offerDataManager.getOfferStats(offer.remoteId).map(new Function<OfferStats, OfferWithStats>() {
                            @Override
                            public OfferWithStats apply(OfferStats offerStats) throws Exception {
                                return new OfferWithStats(offer, offerStats);
                            }
                        }).toObservable();
                    }
                })
                .reduce(new ArrayList<OfferWithStats>(), new BiFunction<ArrayList<OfferWithStats>, OfferWithStats, ArrayList<OfferWithStats>>() {
            @Override
            public ArrayList<OfferWithStats> apply(ArrayList<OfferWithStats> pairs, OfferWithStats offerWithStats) throws Exception {
                pairs.add(offerWithStats);
                return pairs;
            }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<ArrayList<OfferWithStats>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Added so onDestroyView can cancel it. A refresh started while a load is still
                // running adds a second load alongside the first.
                loads.add(d);
            }
            @Override
            public void onSuccess(ArrayList<OfferWithStats> value) {
                // The first load and every refresh both end here, so the block screen and the
                // spinner are both reset whichever one started the load.
                toggleBlockScreen(false);
                adapter.setItems(value);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the adapter keeps whatever it showed before, and the error itself is
                // not reported.
                toggleBlockScreen(false);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Creates and fills the list rows for PresenterAdapter. Each row is an IndexArchiveEntryCard
     * built in code, not inflated.
     */
    class StatsPresenter extends RecyclerViewPresenter<OfferWithStats, StatsPresenter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            // The card spans the list's width and takes the height of its content.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            IndexArchiveEntryCard card = new IndexArchiveEntryCard(parent.getContext());
            card.setLayoutParams(lp);
            return new ViewHolder(card);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, OfferWithStats item, int position) {
            IndexArchiveEntryCard indexArchiveEntryCard = holder.getView();
            indexArchiveEntryCard.setTitle(item.offer.name);
            // stats is never null here, because RxJava does not emit null values, so each pair
            // holds a real OfferStats. Each int count is shown as its decimal string, for example
            // 12 becomes "12".
            indexArchiveEntryCard.setDailyValue(Integer.toString(item.stats.daily));
            indexArchiveEntryCard.setWeeklyValue(Integer.toString(item.stats.weekly));
            indexArchiveEntryCard.setMonthlyValue(Integer.toString(item.stats.monthly));
        }

        /**
         * The constructor accepts only an IndexArchiveEntryCard, so the cast in getView always
         * holds.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            ViewHolder(IndexArchiveEntryCard itemView) {
                super(itemView);
            }

            public IndexArchiveEntryCard getView() {
                return (IndexArchiveEntryCard)itemView;
            }

        }
    }

    /**
     * Pairs an offer with its stats as the list's item type. As a non-static inner class, each
     * instance also keeps a reference to the fragment.
     */
    class OfferWithStats {
        public final Offer offer;
        public final OfferStats stats;

        public OfferWithStats(Offer offer, OfferStats stats) {
            this.offer = offer;
            this.stats = stats;
        }
    }
}
