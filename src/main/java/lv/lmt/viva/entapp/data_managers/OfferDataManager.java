/*
 * Thin layer over the offer API: it forwards the single-offer, statistics and purchase calls, and
 * narrows the full offer list to one entrepreneur on the client side.
 */
package lv.lmt.viva.entapp.data_managers;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import lv.lmt.viva.common.models.Offer;
import lv.lmt.viva.common.models.OfferStats;

public class OfferDataManager {

    private ApiOfferProvider offerProvider;

    OfferDataManager(ApiOfferProvider offerProvider) {
        this.offerProvider = offerProvider;
    }

    /**
     * Returns the offers that belong to the given entrepreneur
     */
    public Single<List<Offer>> getOffers(final Long entrepreneurId) {
        // Fetches every offer and keeps the matching ones in API order, skipping offers with no
        // entrepreneur. Long.equals compares by value, so boxed ids match, and a null
        // entrepreneurId matches nothing; a null remoteId throws and errors the Single.
        return offerProvider.getOffers().map(new Function<List<Offer>, List<Offer>>() {
            @Override
            public List<Offer> apply(List<Offer> remote) throws Exception {
                List<Offer> filtered = new ArrayList<>();
                for(Offer offer: remote) {
                    if(offer.entrepreneur != null && offer.entrepreneur.remoteId.equals(entrepreneurId)) {
                        filtered.add(offer);
                    }
                }
                return filtered;
            }
        });
    }

    /**
     * Returns an offer
     */
    public Single<Offer> getOffer(long remoteId) {
        return offerProvider.getOffer(remoteId);
    }

    public Single<OfferStats> getOfferStats(long remoteId) {
        return offerProvider.getOfferStats(remoteId);
    }

    /**
     * Offer id and customer code go to the provider unchanged; unlike
     * UserDataManager.getCustomerByCode, the code is not upper-cased here.
     */
    public Single<Boolean> completePurchase(long offerId, String customerCode) {
        return offerProvider.completePurchase(offerId, customerCode);
    }
    /**
     * An abstract layer between {@link OfferDataManager} and specific realisation to get offer data.
     */
    interface ApiOfferProvider {
        Single<List<Offer>> getOffers();
        Single<Offer> getOffer(long remoteId);
        Single<OfferStats> getOfferStats(long remoteId);
        Single<Boolean> completePurchase(long offerId, String customerCode);
    }
}
