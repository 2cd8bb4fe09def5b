/*
 * Clears the stored user during first-time setup and tells the view one second later.
 */
package lv.lmt.viva.entapp.presenters;

import android.os.Handler;

import javax.inject.Inject;

import lv.lmt.viva.common.presenters.BasePresenter;
import lv.lmt.viva.entapp.data_managers.ConfigurationManager;

public class FirstTimeSetupPresenter extends BasePresenter<FirstTimeSetupPresenter.View> {
    private ConfigurationManager configurationManager;

    @Inject
    FirstTimeSetupPresenter(ConfigurationManager configurationManager) {
        this.configurationManager = configurationManager;
    }

    /**
     * The user is cleared at once, but the callback is posted with a 1000 ms delay on a Handler
     * bound to the calling thread's Looper. This method must therefore be called from a thread
     * that has a Looper, such as the main thread. Unlike HomePresenter.logout, it leaves the auth
     * token unchanged.
     */
    public void logout() {
        configurationManager.setUser(null);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.onLogoutCompleted();
            }
        }, 1 * 1000);
    }

    public interface View extends BasePresenter.View {
        void onLogoutCompleted();
    }
}
