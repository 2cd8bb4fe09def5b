/*
 * Validates a customer code typed or scanned on the code entry screen, optionally preceded by an
 * offer id. validateCode parses the input synchronously and rejects malformed text at once;
 * otherwise it asks the user data manager for the customer with that code. Every outcome reaches
 * the View through the single onCodeValidated callback, on the Android main thread for lookup
 * results. The latest lookup's subscription is kept so that cancelValidation can stop it.
 */
package lv.lmt.viva.entapp.presenters;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import lv.lmt.viva.common.models.User;
import lv.lmt.viva.common.presenters.BasePresenter;
import lv.lmt.viva.entapp.data_managers.UserDataManager;

public class EnterCodePresenter extends BasePresenter<EnterCodePresenter.View> {
    private UserDataManager userDataManager;
    /**
     * Holds only the most recent lookup. A new validateCode overwrites it without disposing the
     * previous one.
     */
    private Disposable validation;

    @Inject
    EnterCodePresenter(UserDataManager userDataManager) {
        this.userDataManager = userDataManager;
    }

    public void validateCode(final String codeString) {
        // input format code or {offerId};{code}
        String[] parts = codeString.split(";");
        // String.split drops trailing empty strings, so ";" gives zero parts and "1;2;3" gives
        // three, and both are rejected. An empty input gives one empty part and goes on to the
        // lookup.
        if (parts.length == 0 || parts.length > 2) {
            view.onCodeValidated(codeString, false, null, null);
            return;
        }

        String code = null;
        Integer offerId = null;
        if (parts.length == 1) {
            code = parts[0];
        } else {
            String offerIdString = parts[0];
            try {
                // For "12;abc" this yields offer id 12 and code "abc". For "x;abc" parsing fails,
                // and the input is reported invalid without a lookup.
                offerId = Integer.parseInt(offerIdString);
            } catch (NumberFormatException e) {
                view.onCodeValidated(codeString, false, null, null);
                return;
            }
            code = parts[1];
        }

        // Copied into final variables so the anonymous observer can read them. Lookup results
        // report only the code part, while early rejections report the whole raw input.
        final Integer finalOfferId = offerId;
        final String enteredCode = code;

        userDataManager.getCustomerByCode(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<User>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        validation = d;
                    }

                    @Override
                    public void onSuccess(User customer) {
                        // Residency is known only on success. Failures pass null for both
                        // residency and offer id.
                        view.onCodeValidated(enteredCode, true, customer.isResident, finalOfferId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any lookup error is reported as an invalid code, and nothing is logged.
                        view.onCodeValidated(enteredCode, false, null, null);
                    }
                });
    }

    /**
     * Drops a customer lookup still running, so its result reaches no view.
     */
    public void cancelValidation() {
        if (validation != null) {
            validation.dispose();
        }
    }

    public interface View extends BasePresenter.View {
        void onCodeValidated(String code, boolean valid, Boolean isResident, Integer offerId);
    }
}
