/*
 * Checks UserDataManager, EntrepreneurDataManager and OfferDataManager apart from the web API.
 * Each test gives a manager an anonymous API provider that returns fixed Singles, plus a
 * ConfigurationManager over the Robolectric application. Results are read with RxJava's test
 * observer. The providers increment calls, which shows whether a manager went to the API or used
 * the stored value. A provider for a request the test must not make returns Single.error with an
 * AssertionError.
 */
package lv.lmt.viva.entapp.data_managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import cityportal.PortalTestRunner;
import lv.lmt.viva.common.models.Entrepreneur;
import lv.lmt.viva.common.models.Offer;
import lv.lmt.viva.common.models.OfferStats;
import lv.lmt.viva.common.models.User;

/** The data managers' rules, with the web API replaced by answers given here. */
@RunWith(PortalTestRunner.class)
public class DataManagersTest {
    /**
     * Holds the stored token, user and entrepreneur id that the managers read and write.
     */
    private final ConfigurationManager configuration = new ConfigurationManager(RuntimeEnvironment.getApplication());
    /**
     * Counts provider calls. JUnit creates a new instance for each test, so every test starts at
     * zero.
     */
    private int calls;

    @Test
    public void loginWithAnEmptyTokenKeepsTheStoredOneAndAsksForNoUser() {
        // A stored token that the empty login answer must not overwrite.
        configuration.setAuthToken("stored");
        UserDataManager users = new UserDataManager(new UserDataManager.ApiUserProvider() {
            @Override
            public Single<String> getAuthorizationToken(String email, String password) {
                return Single.just("");
            }

            @Override
            public Single<User> getCustomerByCode(String customerCode) {
                return Single.error(new AssertionError());
            }

            @Override
            public Single<User> getCurrentUser() {
                calls++;
                return Single.just(new User());
            }
        }, configuration);

        // An empty token makes loginAsUser emit no value. The checks after it show the stored
        // token is kept, getCurrentUser is never called and no user is stored.
        users.loginAsUser("anna@kafejnica.example", "x").test().assertNoValues();
        assertEquals("stored", configuration.getAuthToken());
        assertEquals(0, calls);
        assertNull(configuration.getUser());
    }

    @Test
    public void activeEntrepreneurIsTheStoredOneElseTheFirstWhichIsThenStored() {
        EntrepreneurDataManager manager = new EntrepreneurDataManager(entrepreneurs(10, 11), configuration);

        // With no stored id, the first entrepreneur's id 10 is returned and stored, at the cost of
        // one API call.
        manager.getActiveEntrepreneurId().test().assertValue(10L);
        assertEquals(10L, configuration.getEntrepreneurId());
        assertEquals(1, calls);

        configuration.setEntrepreneurId(11);
        // A stored id of 11 is returned as is, with no further API call, so calls stays at 1.
        manager.getActiveEntrepreneurId().test().assertValue(11L);
        assertEquals(1, calls);
    }

    @Test
    public void entrepreneurNameIsTheStoredOnesElseTheFirsts() {
        EntrepreneurDataManager manager = new EntrepreneurDataManager(entrepreneurs(10, 11), configuration);

        // The name follows the same choice: "Company 10" from the first entry when no id is
        // stored, then "Company 11" once id 11 is stored.
        manager.getEntrepreneurName().test().assertValue("Company 10");
        configuration.setEntrepreneurId(11);
        manager.getEntrepreneurName().test().assertValue("Company 11");
    }

    @Test
    public void offersAreFilteredByTheirEntrepreneur() {
        Offer ours = offer(1, 1000L);
        Offer theirs = offer(2, 1001L);
        // An offer with a null entrepreneur must be left out of both filtered lists without the
        // filtering failing.
        Offer nobodys = offer(3, null);
        OfferDataManager manager = new OfferDataManager(new OfferDataManager.ApiOfferProvider() {
            @Override
            public Single<List<Offer>> getOffers() {
                return Single.just(Arrays.asList(ours, theirs, nobodys));
            }

            @Override
            public Single<Offer> getOffer(long remoteId) {
                return Single.error(new AssertionError());
            }

            @Override
            public Single<OfferStats> getOfferStats(long remoteId) {
                return Single.error(new AssertionError());
            }

            @Override
            public Single<Boolean> completePurchase(long offerId, String customerCode) {
                return Single.error(new AssertionError());
            }
        });

        // Only offers whose entrepreneur id equals the argument remain.
        manager.getOffers(1000L).test().assertValue(Arrays.asList(ours));
        manager.getOffers(1001L).test().assertValue(Arrays.asList(theirs));
    }

    private EntrepreneurDataManager.ApiEntrepreneurProvider entrepreneurs(long... ids) {
        // Builds the list and increments calls on every provider call, so a repeat API call is
        // told apart from a stored value.
        return () -> {
            calls++;
            Entrepreneur[] list = new Entrepreneur[ids.length];
            for (int i = 0; i < ids.length; i++) {
                list[i] = new Entrepreneur();
                list[i].remoteId = ids[i];
                list[i].name = "Company " + ids[i];
            }
            return Single.just(Arrays.asList(list));
        };
    }

    private static Offer offer(long id, Long entrepreneurId) {
        Offer offer = new Offer();
        offer.remoteId = id;
        // null leaves offer.entrepreneur unset, giving an offer with no owner.
        if (entrepreneurId != null) {
            offer.entrepreneur = new Entrepreneur();
            offer.entrepreneur.remoteId = entrepreneurId;
        }
        return offer;
    }
}
