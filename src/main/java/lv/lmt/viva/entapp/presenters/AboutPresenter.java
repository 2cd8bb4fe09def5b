/*
 * Backs the about screen: reads the current user from the configuration manager, fetches the
 * entrepreneur list through the entrepreneur data manager, and stores the chosen entrepreneur's
 * remote id back into configuration. loadEntrepreneurs is asynchronous, and its result or failure
 * reaches the View later on the Android main thread. getUser and onEntrepreneurSelected act on
 * configuration state at once.
 */
package lv.lmt.viva.entapp.presenters;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import lv.lmt.viva.common.models.Entrepreneur;
import lv.lmt.viva.common.models.User;
import lv.lmt.viva.common.presenters.BasePresenter;
import lv.lmt.viva.entapp.data_managers.ConfigurationManager;
import lv.lmt.viva.entapp.data_managers.EntrepreneurDataManager;

import timber.log.Timber;

public class AboutPresenter extends BasePresenter<AboutPresenter.View> {
    private ConfigurationManager configurationManager;
    private EntrepreneurDataManager entrepreneurDataManager;

    @Inject
    AboutPresenter(ConfigurationManager configurationManager, EntrepreneurDataManager entrepreneurDataManager) {
        this.configurationManager = configurationManager;
        this.entrepreneurDataManager = entrepreneurDataManager;
    }

    public User getUser() {
        return configurationManager.getUser();
    }

    /**
     * Results are switched to the main thread before the view is touched. The Disposable handed to
     * onSubscribe is not kept, so this presenter has no way to cancel the load.
     */
    public void loadEntrepreneurs() {
        entrepreneurDataManager.getEntrepreneurs()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Entrepreneur>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<Entrepreneur> entrepreneurs) {
                        view.onEntrepreneursLoaded(entrepreneurs);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request is logged with its stack trace and turned
                        // into the single failure callback, so the view gets no error detail.
                        Timber.e(e, "Error occurred while loading entrepreneurs from API!");
                        view.onEntrepreneurLoadFailed();
                    }
                });
    }

    /**
     * Only the remote id is stored, not the whole entrepreneur object. A null entrepreneur throws
     * a NullPointerException here.
     */
    public void onEntrepreneurSelected(Entrepreneur entrepreneur) {
        configurationManager.setEntrepreneurId(entrepreneur.remoteId);
    }

    public interface View extends BasePresenter.View {
        void onEntrepreneursLoaded(List<Entrepreneur> entrepreneurs);
        void onEntrepreneurLoadFailed();
    }
}
