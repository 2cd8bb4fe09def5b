/*
 * Lets the user type a customer code and hands it to EnterCodePresenter for checking, then acts on
 * the answer. Submitting shows the block screen, hides the keyboard and calls validateCode. The
 * presenter answers through onCodeValidated, which hides the block screen. A valid code leads to
 * deal confirmation or to offer picking; an invalid one shows a toast. The presenter gets this
 * view in onCreate, and validation is cancelled when the view is destroyed.
 */
package lv.lmt.viva.entapp.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import lv.lmt.viva.entapp.ActivityComponent;
import lv.lmt.viva.entapp.R;
import lv.lmt.viva.entapp.presenters.EnterCodePresenter;

public class EnterCodeFragment extends BaseFragment implements EnterCodePresenter.View {
    @Inject EnterCodePresenter presenter;
    @BindView(R.id.etCustomerCode) EditText etCustomerCode;
    @BindView(R.id.vwBlockScreen) View vwBlockScreen;

    /**
     * The block screen comes down before any branch, so it is hidden whether the code was valid or
     * not. isResident is passed through unchecked and may be null.
     */
    @Override
    public void onCodeValidated(String customerCode, boolean valid, Boolean isResident, Integer offerId) {
        toggleBlockScreen(false);
        if (valid) {
            // A known offer skips picking: a valid code with offerId 7 goes straight to confirming
            // deal 7, while a null offerId sends the user to choose an offer.
            if (offerId != null) {
                getNavigator().toDealConfirmation(customerCode, isResident, offerId);
            } else {
                getNavigator().toOfferPicking(customerCode, isResident);
            }
        } else {
            Toast.makeText(getContext(), R.string.invalid_customer_code, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before any view exists, so the presenter has its view before the
        // first submit can happen.
        this.presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_enter_code, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen("Manual Code Input");
    }

    @Override
    protected void inject(ActivityComponent injector) {
        injector.inject(this);
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmitClick() {
        // Shown here and hidden again only by onCodeValidated.
        toggleBlockScreen(true);
        hideSoftKeyboard();
        String enteredCode = etCustomerCode.getText().toString();
        presenter.validateCode(enteredCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCodeValidated touches vwBlockScreen, which belongs to the view being destroyed, so
        // pending validation is cancelled here.
        presenter.cancelValidation();
    }

    private void toggleBlockScreen(boolean visible) {
        this.vwBlockScreen.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
