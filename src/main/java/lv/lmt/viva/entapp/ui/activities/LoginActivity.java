/*
 * Login screen and view of LoginPresenter. prepareView starts an automatic login when the
 * presenter already has a current user; otherwise the submit button sends the typed credentials.
 * Both paths show a blocking overlay that each presenter callback hides again before it shows an
 * error toast or opens the next activity. While resumed, a global focus listener swaps the input
 * containers' backgrounds to follow focus.
 */
package lv.lmt.viva.entapp.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import lv.lmt.viva.common.models.User;
import lv.lmt.viva.entapp.ActivityComponent;
import lv.lmt.viva.entapp.R;
import lv.lmt.viva.entapp.presenters.LoginPresenter;

public class LoginActivity extends BaseActivity implements LoginPresenter.View {

    @BindView(R.id.etUsername) EditText etUsername;
    @BindView(R.id.etPassword) EditText etPassword;
    @BindView(R.id.vwBlockScreen) View vwBlockScreen;
    @BindView(R.id.llUsernameContainer) LinearLayout llUsernameContainer;
    @BindView(R.id.llPasswordContainer) LinearLayout llPasswordContainer;
    /**
     * Created once and reused, so onPause removes the same instance that onResume added.
     */
    private ViewTreeObserver.OnGlobalFocusChangeListener globalFocusChangeListener;

    @Inject LoginPresenter presenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void inject(ActivityComponent injector) {
        injector.inject(this);
    }

    @OnClick(R.id.btnSubmit)
    public void onLoginSubmitClick(){
        hideSoftKeyboard();

        // Empty fields are sent as empty strings; no validation happens here.
        String username = etUsername.getText().toString();
        String password = etPassword.getText().toString();
        toggleBlockScreen(true);
        presenter.doLogin(username, password);
    }

    @Override
    public void onLoginFailed() {
        toggleBlockScreen(false);
        Toast.makeText(LoginActivity.this, R.string.login_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInvalidLogin() {
        toggleBlockScreen(false);
        Toast.makeText(LoginActivity.this, R.string.wrong_username_or_password, Toast.LENGTH_LONG).show();
    }

    /**
     * Called when auto login fails.
     */
    @Override
    public void onAutoLoginFailed() {
        toggleBlockScreen(false);
        Toast.makeText(LoginActivity.this, R.string.auto_login_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onValidLogin(User user, boolean showSetup) {
        toggleBlockScreen(false);
        // Both branches finish this activity, so back from the next screen does not return to
        // login.
        if(showSetup){
            Intent i = new Intent(this, FirstTimeSetupActivity.class);
            startActivity(i);
            finish();
        }else{
            Intent i = new Intent(this, HomeActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        presenter.setView(this);

        setupFocusListener();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with the add in setupFocusListener; without this, every resume would register the
        // same listener once more.
        etUsername.getViewTreeObserver().removeOnGlobalFocusChangeListener(globalFocusChangeListener);
    }

    private void toggleBlockScreen(boolean visible){
        vwBlockScreen.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void prepareView(Bundle savedInstanceState){
        super.prepareView(savedInstanceState);
        //if a current user is known, try to log in automatically
        if (presenter.getCurrentUser() != null) {
            // presenter is already injected here, because BaseActivity.onCreate injects before
            // calling prepareView; the overlay stays up until a success or onAutoLoginFailed
            // callback.
            toggleBlockScreen(true);
            presenter.doAutoLogin();
        }
    }

    private void setupFocusListener(){
        if(globalFocusChangeListener == null){
            globalFocusChangeListener = new ViewTreeObserver.OnGlobalFocusChangeListener() {
                @Override
                public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                    // newFocus can be null when focus is lost; equals then returns false, so both
                    // containers get the unfocused background.
                    if (etUsername.equals(newFocus)) {
                        llUsernameContainer.setBackgroundResource(R.drawable.style1_edit_text_focused);
                    } else {
                        llUsernameContainer.setBackgroundResource(R.drawable.style1_edit_text_unfocused);
                    }

                    if (etPassword.equals(newFocus)) {
                        llPasswordContainer.setBackgroundResource(R.drawable.style1_edit_text_focused);
                    } else {
                        llPasswordContainer.setBackgroundResource(R.drawable.style1_edit_text_unfocused);
                    }
                }
            };
        }

        etUsername.getViewTreeObserver().addOnGlobalFocusChangeListener(globalFocusChangeListener);
    }
}
