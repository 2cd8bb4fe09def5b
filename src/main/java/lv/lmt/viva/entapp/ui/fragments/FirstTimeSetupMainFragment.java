/*
 * A dialog that cannot be cancelled and makes the user accept the terms and conditions. Checking
 * the box enables the continue button. Tapping continue shows the block screen and asks
 * GeneralDataManager to record acceptance, with the result handled on the main thread. The dialog
 * dismisses itself only on success; an error just hides the block screen and leaves it open. The
 * text carries a link to TermsAndConditionsActivity. Injection and view binding both happen in
 * onViewCreated, and the pending request is disposed in onDestroy.
 */
package lv.lmt.viva.entapp.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import lv.lmt.viva.common.utils.HtmlTextViewTool;
import lv.lmt.viva.entapp.EntrepreneurApplication;
import lv.lmt.viva.entapp.R;
import lv.lmt.viva.entapp.data_managers.GeneralDataManager;
import lv.lmt.viva.entapp.ui.activities.TermsAndConditionsActivity;

import timber.log.Timber;

public class FirstTimeSetupMainFragment extends DialogFragment {

    @BindView(R.id.btnContinue) Button btnContinue;
    @BindView(R.id.cbAcceptTermsAndConditions) CheckBox cbAcceptTermsAndConditions;
    @BindView(R.id.tvAcceptTermsAndConditions) TextView tvAcceptTermsAndConditions;
    @BindView(R.id.vwBlockScreen) View vwBlockScreen;
    @Inject GeneralDataManager dataManager;
    /**
     * The acceptance request; it outlives a rotation, as this fragment does, and ends with it.
     */
    private Disposable acceptance;

    @OnClick(R.id.cbAcceptTermsAndConditions)
    void onCheck() {
        // The button follows the box both ways, so unchecking the box disables it again.
        btnContinue.setEnabled(cbAcceptTermsAndConditions.isChecked());
    }

    @OnClick(R.id.btnContinue)
    void onContinueClick() {
        toggleBlockScreen(true);
        dataManager.acceptTermsAndConditions().observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so onDestroy can dispose the request if the fragment goes away before an
                // answer arrives.
                acceptance = d;
            }

            @Override
            public void onComplete() {
                toggleBlockScreen(false);
                // The answer may come while the app is in the background, after its state is saved.
                FirstTimeSetupMainFragment.this.dismissAllowingStateLoss();
            }

            @Override
            public void onError(Throwable e) {
                // The failure is only logged. The user stays on the dialog with the box still
                // checked and can tap continue again.
                Timber.e(e);
                toggleBlockScreen(false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_first_time_setup_main, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // dataManager stays null until this runs, since injection happens here and not at attach
        // time. The cast requires the application to be an EntrepreneurApplication.
        EntrepreneurApplication application = (EntrepreneurApplication) getActivity().getApplication();
        application.getActivityComponent().inject(this);
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Neither a tap outside the dialog nor the back key cancels it.
        setCancelable(false);
        // The root view must be focusable and hold focus, or the key listener below never receives
        // the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Consume the back key so the dialog cannot be skipped
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        // Renders the HTML string into the text view. The listener given here starts
        // TermsAndConditionsActivity when HtmlTextViewTool reports a click on the text.
        HtmlTextViewTool.setTextViewHTML(tvAcceptTermsAndConditions,
                getString(R.string.text_accept_terms_and_conditions),
                new HtmlTextViewTool.OnClickListener() {
                    @Override
                    public void onClick() {
                        Intent i = new Intent(getActivity(), TermsAndConditionsActivity.class);
                        startActivity(i);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (acceptance != null) {
            acceptance.dispose();
        }
    }

    private void toggleBlockScreen(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no room in the layout.
        this.vwBlockScreen.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


}
