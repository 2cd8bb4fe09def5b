/*
 * Runs the login flow and user lookups against the API provider. Login is a chain: get a token,
 * store it in ConfigurationManager, fetch the current user, then store that user. Each step runs
 * only after the previous one succeeds.
 */
package lv.lmt.viva.entapp.data_managers;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import lv.lmt.viva.common.models.User;

import org.apache.commons.lang3.StringUtils;

public class UserDataManager {

    private final ApiUserProvider userProvider;
    private final ConfigurationManager configurationManager;

    UserDataManager(ApiUserProvider provider, ConfigurationManager configurationManager) {
        this.userProvider = provider;
        this.configurationManager = configurationManager;
    }

    public Single<User> loginAsUser(String email, String password) {
        return userProvider.getAuthorizationToken(email, password)
                .doOnSuccess(new Consumer<String>() {
                    @Override
                    public void accept(String authToken) throws Exception {
                        // A null or empty token is not stored, so any earlier token stays in
                        // place.
                        if (StringUtils.isNotEmpty(authToken)) {
                            configurationManager.setAuthToken(authToken);
                        }
                    }
                })
                .flatMap(new Function<String, SingleSource<User>>() {
                    @Override
                    public SingleSource<User> apply(String authToken) throws Exception {
                        // A null or empty token ends the chain with an IllegalStateException, so
                        // no user is fetched or stored.
                        if (StringUtils.isNotEmpty(authToken))
                            return userProvider.getCurrentUser();
                        return Single.error(new IllegalStateException("The login gave no auth token"));
                    }
                })
                .doOnSuccess(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        // The fetched user's email and name are stored; if the user fetch fails,
                        // the stored user is left as it was while the new token stays saved.
                        configurationManager.setUser(user);
                    }
                });
    }

    public Single<User> getCustomerByCode(String customerCode) {
        // Codes are upper-cased before the lookup, e.g. "ab12" becomes "AB12"; a null code throws
        // NullPointerException here, before any Single exists.
        return userProvider.getCustomerByCode(customerCode.toUpperCase());
    }

    public Single<User> downloadCurrentUser() {
        return userProvider.getCurrentUser();
    }
    /**
     * An abstract layer between {@link UserDataManager} and specific realisation to get user data.
     */
    interface ApiUserProvider {
        Single<String> getAuthorizationToken(String email, String password);

        Single<User> getCustomerByCode(String customerCode);

        Single<User> getCurrentUser();
    }
}
