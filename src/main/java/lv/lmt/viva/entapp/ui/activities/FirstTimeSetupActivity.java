/*
 * Activity whose prepareView, right after binding the layout, starts HomeActivity and finishes
 * itself. It is also the presenter's view: onResume registers it, and a completed logout hides the
 * blocking overlay and opens LoginActivity, finishing this one.
 */
package lv.lmt.viva.entapp.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import javax.inject.Inject;

import lv.lmt.viva.entapp.ActivityComponent;
import lv.lmt.viva.entapp.R;
import lv.lmt.viva.entapp.presenters.FirstTimeSetupPresenter;

public class FirstTimeSetupActivity extends BaseActivity implements FirstTimeSetupPresenter.View {

    @BindView(R.id.vwBlockScreen) View vwBlockScreen;

    @Inject FirstTimeSetupPresenter presenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_first_time_setup;
    }

    @Override
    protected void inject(ActivityComponent injector) {
        injector.inject(this);
    }

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        super.prepareView(savedInstanceState);

        //automatically direct to home
        Intent i = new Intent(this, HomeActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registering on every resume re-attaches this activity as the presenter's view when it
        // returns to the foreground.
        presenter.setView(this);
    }


    @Override
    public void onLogoutCompleted() {
        toggleBlockScreen(false);
        Intent i = new Intent(FirstTimeSetupActivity.this, LoginActivity.class);
        startActivity(i);
        finish();
    }

    private void toggleBlockScreen(boolean visible){
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        vwBlockScreen.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
