/*
 * Loads the offers of the currently active entrepreneur and hands them to the offer-choosing
 * screen. loadOffers chains two asynchronous lookups: the entrepreneur data manager supplies the
 * active entrepreneur id, and that id is passed to the offer data manager. The result reaches the
 * View on the Android main thread only after both steps finish.
 */
package lv.lmt.viva.entapp.presenters;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

import lv.lmt.viva.common.models.Offer;
import lv.lmt.viva.common.presenters.BasePresenter;
import lv.lmt.viva.entapp.data_managers.EntrepreneurDataManager;
import lv.lmt.viva.entapp.data_managers.OfferDataManager;

import timber.log.Timber;

public class ChooseOfferPresenter extends BasePresenter<ChooseOfferPresenter.View> {
    private OfferDataManager dataManager;
    private EntrepreneurDataManager entrepreneurDataManager;

    @Inject
    ChooseOfferPresenter(OfferDataManager dataManager, EntrepreneurDataManager entrepreneurDataManager) {
        this.dataManager = dataManager;
        this.entrepreneurDataManager = entrepreneurDataManager;
    }

    /**
     * If the active-id lookup fails, flatMap never runs and the same onError reports the failure,
     * so one callback covers errors from either step.
     */
    public void loadOffers() {
        entrepreneurDataManager
                .getActiveEntrepreneurId()
                .flatMap(new Function<Long, SingleSource<List<Offer>>>() {
                    @Override
                    public SingleSource<List<Offer>> apply(Long activeEntrepreneurId) throws Exception {
                        // Runs once per load with the id emitted by the first Single. The Single
                        // it returns becomes the result of the whole chain.
                        return dataManager.getOffers(activeEntrepreneurId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Offer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<Offer> offers) {
                        view.onOffersLoaded(offers);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The log keeps the throwable, while the view learns only that loading
                        // failed.
                        Timber.e(e, "Error occurred while retrieving offers from API!");
                        view.onOfferLoadFailed();
                    }
                });
    }

    public interface View extends BasePresenter.View {
        void onOffersLoaded(List<Offer> offers);
        void onOfferLoadFailed();
    }
}
