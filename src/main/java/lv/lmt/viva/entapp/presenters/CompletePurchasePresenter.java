/*
 * Drives the purchase-completion screen in two steps that must run in order. First, loadOffer
 * fetches one offer by id and caches it in the offer field. Then completePurchase sends that
 * offer's remote id and the customer code to the offer data manager. Both calls are asynchronous
 * and report back through the View on the Android main thread, with separate success and failure
 * callbacks for loading and for purchasing.
 */
package lv.lmt.viva.entapp.presenters;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import lv.lmt.viva.common.models.Offer;
import lv.lmt.viva.common.presenters.BasePresenter;
import lv.lmt.viva.entapp.data_managers.OfferDataManager;

import timber.log.Timber;

public class CompletePurchasePresenter extends BasePresenter<CompletePurchasePresenter.View> {
    private OfferDataManager dataManager;
    /**
     * Set only when loadOffer succeeds. It stays null until then and is replaced by each later
     * successful load.
     */
    private Offer offer;

    @Inject
    public CompletePurchasePresenter(OfferDataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadOffer(final long offerId) {
        dataManager.getOffer(offerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Offer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Offer offer) {
                        // The offer is cached before the view is notified, so a purchase started
                        // from onOfferLoaded already sees it.
                        CompletePurchasePresenter.this.offer = offer;
                        view.onOfferLoaded(offer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The offer id is logged with the error to show which lookup failed.
                        Timber.e(e, "Error occurred while retrieving offer with id %s!", offerId);
                        view.onOfferLoadFailed();
                    }
                });
    }

    /**
     * Reads offer.remoteId immediately, so calling this before a loadOffer has succeeded throws a
     * NullPointerException.
     */
    public void completePurchase(String customerCode) {
        dataManager.completePurchase(offer.remoteId, customerCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Boolean purchaseCompleted) {
                        // A false result and a request error both end in onPurchaseFailed, so the
                        // view gets the same callback for both.
                        if (purchaseCompleted) {
                            view.onPurchaseCompleted();
                        } else {
                            view.onPurchaseFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Error occurred while trying to complete purchase!");
                        view.onPurchaseFailed();
                    }
                });
    }

    public interface View extends BasePresenter.View {
        void onOfferLoaded(Offer offer);
        void onOfferLoadFailed();
        void onPurchaseCompleted();
        void onPurchaseFailed();
    }
}
