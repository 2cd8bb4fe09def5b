/*
 * Requests the terms HTML from TermsAndConditionsDataManager each time the view is prepared and
 * shows it in a WebView. Results come back on the main thread, where both outcomes hide the
 * loading overlay. Success loads the HTML; failure logs the error and shows a toast, leaving the
 * WebView empty.
 */
package lv.lmt.viva.entapp.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import lv.lmt.viva.entapp.ActivityComponent;
import lv.lmt.viva.entapp.R;
import lv.lmt.viva.entapp.data_managers.TermsAndConditionsDataManager;

import timber.log.Timber;

/**
 * Shows the entrepreneur terms, as HTML from the server, in a WebView. The loading overlay stays
 * up until the answer comes.
 */
public class TermsAndConditionsFragment extends BaseFragment {

    @Inject TermsAndConditionsDataManager dataManager;

    @BindView(R.id.terms_and_conditions) WebView webView;
    @BindView(R.id.blockScreen) ViewGroup loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_terms_and_conditions, container, false);
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void prepareView() {
        super.prepareView();

        loading.setVisibility(View.VISIBLE);
        // observeOn moves both callbacks to the main thread, which the view calls inside them
        // require; the thread that the request itself runs on is not chosen here.
        dataManager.getTermsAndConditionsHtml()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(String html) {
                        loading.setVisibility(View.GONE);
                        // With a null base URL, relative links and images in the HTML have no
                        // server address to resolve against; the text is read as UTF-8.
                        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Error occurred while loading terms and conditions!");
                        loading.setVisibility(View.GONE);
                        Toast.makeText(getContext(), R.string.data_load_failed, Toast.LENGTH_LONG).show();
                    }
                });
    }
}
