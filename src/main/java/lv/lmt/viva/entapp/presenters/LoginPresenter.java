/*
 * Handles sign-in through two paths that both end in onValidLogin, whose manualLogin flag tells
 * the view which path produced the user. doLogin sends credentials through the user data manager
 * and sorts the outcome into a valid login, invalid credentials, or a general failure. doAutoLogin
 * reuses the user stored in the configuration manager after a fixed two-second delay. Network
 * results are observed on the Android main thread, while the delayed callback runs on the Looper
 * of the thread that called doAutoLogin.
 */
package lv.lmt.viva.entapp.presenters;

import android.os.Handler;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import lv.lmt.viva.common.models.User;
import lv.lmt.viva.common.presenters.BasePresenter;
import lv.lmt.viva.entapp.data_managers.ConfigurationManager;
import lv.lmt.viva.entapp.data_managers.UserDataManager;

import timber.log.Timber;

public class LoginPresenter extends BasePresenter<LoginPresenter.View> {
    /**
     * The HTTP status treated as a wrong username or password. Any other failure counts as a
     * general login error.
     */
    private final static int INVALID_LOGIN_CREDENTIALS_ERROR_CODE = 422;

    private ConfigurationManager configurationManager;
    private UserDataManager userDataManager;

    @Inject
    LoginPresenter(ConfigurationManager configurationManager, UserDataManager userDataManager) {
        this.configurationManager = configurationManager;
        this.userDataManager = userDataManager;
    }

    public void doLogin(String username, String password) {
        userDataManager.loginAsUser(username, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<User>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(User user) {
                        // A null user is handled as a general failure, not as invalid credentials.
                        if (user != null) {
                            view.onValidLogin(user, true);
                        } else {
                            view.onLoginFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a Retrofit HttpException with status 422 counts as bad credentials.
                        // Other HTTP codes, network errors and any other throwable are logged and
                        // reported through onLoginFailed.
                        if (e instanceof HttpException && ((HttpException) e).code() == INVALID_LOGIN_CREDENTIALS_ERROR_CODE) {
                            view.onInvalidLogin();
                        } else {
                            Timber.e(e, "Error occurred while trying to log in!");
                            view.onLoginFailed();
                        }
                    }
                });
    }

    public User getCurrentUser() {
        return configurationManager.getUser();
    }

    /**
     * The user is read once, before the delay, so a change to the stored user during the two
     * seconds is not seen. Whatever getUser returned, including null, is passed to the view.
     */
    public void doAutoLogin() {
        final User user = configurationManager.getUser();

        // A Handler created with no arguments binds to the calling thread's Looper, so doAutoLogin
        // must be called from a Looper thread. The delay of 2 * 1000 ms gives the two-second wait.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // the stored user is always accepted
                final boolean valid = true;

                if (valid) {
                    view.onValidLogin(user, false);
                } else {
                    configurationManager.setUser(null);
                    view.onAutoLoginFailed();
                }
            }
        }, 2 * 1000);
    }

    public interface View extends BasePresenter.View {
        void onValidLogin(User user, boolean manualLogin);
        void onInvalidLogin();
        void onLoginFailed();
        void onAutoLoginFailed();
    }
}
