/*
 * Logs out from the home screen by clearing both the stored user and the auth token, then tells
 * the view at once.
 */
package lv.lmt.viva.entapp.presenters;

import javax.inject.Inject;

import lv.lmt.viva.common.presenters.BasePresenter;
import lv.lmt.viva.entapp.data_managers.ConfigurationManager;

public class HomePresenter extends BasePresenter<HomePresenter.View> {
    private ConfigurationManager configurationManager;

    @Inject
    HomePresenter(ConfigurationManager configurationManager) {
        this.configurationManager = configurationManager;
    }

    public void logout() {
        configurationManager.setUser(null);
        configurationManager.setAuthToken(null);
        // Unlike the first-time setup logout, the view is notified synchronously, with no delay,
        // after both values are cleared.
        view.onLogoutCompleted();
    }

    public interface View extends BasePresenter.View {
        void onLogoutCompleted();
    }
}
