/*
 * Main screen after login, showing fragments above a bottom dock. Each onStart registers with the
 * presenter, builds a new NavigatorImpl whose listener highlights dock button 1 to 4 or hides the
 * dock, handles the start intent and downloads the current user. When the user arrives,
 * onUserReady may show the first-time setup dialog and then loads the entrepreneur name into the
 * toolbar. onStop clears every subscription, so responses that arrive after the activity stops are
 * not delivered.
 */
package lv.lmt.viva.entapp.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import lv.lmt.viva.common.models.User;
import lv.lmt.viva.common.ui.activities.MainTabLayoutController;
import lv.lmt.viva.entapp.ActivityComponent;
import lv.lmt.viva.entapp.NavigatorImpl;
import lv.lmt.viva.entapp.R;
import lv.lmt.viva.entapp.data_managers.ConfigurationManager;
import lv.lmt.viva.entapp.data_managers.EntrepreneurDataManager;
import lv.lmt.viva.entapp.data_managers.UserDataManager;
import lv.lmt.viva.entapp.presenters.HomePresenter;
import lv.lmt.viva.entapp.ui.fragments.FirstTimeSetupMainFragment;
import lv.lmt.viva.entapp.ui.widgets.Dock;

import timber.log.Timber;

public class HomeActivity extends BaseActivity implements HomePresenter.View, MainTabLayoutController {

    /**
     * A new instance is made on every onStart; dock clicks and onResume use the current one, so
     * they depend on onStart having run first.
     */
    private NavigatorImpl navigator;

    /**
     * The requests started in onStart, dropped in onStop; the next onStart makes them again.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    @BindView(R.id.dock) Dock dock;
    @BindView(R.id.vwBlockScreen) View vwBlockScreen;
    @BindView(R.id.fragmentContainer) View fragmentContainer;

    @Inject ConfigurationManager configurationManager;
    @Inject EntrepreneurDataManager entrepreneurDataManager;
    @Inject UserDataManager userDataManager;
    @Inject HomePresenter presenter;

    public NavigatorImpl getNavigator() {
        return navigator;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home;
    }

    @Override
    protected void inject(ActivityComponent injector) {
        injector.inject(this);
    }

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        super.prepareView(savedInstanceState);

        // Clicks only forward to the navigator; the dock highlight is set in the
        // NavigatorImpl.Listener callbacks in onStart, not here.
        dock.setClickListener(new Dock.DockClickListener() {
            @Override
            public void onDockScanClicked() {
                navigator.toScanning();
            }

            @Override
            public void onDockEnterCodeClicked() {
                navigator.toCodeInput();
            }

            @Override
            public void onDockArchiveClicked() {
                navigator.toStatistics();
            }

            @Override
            public void onDockMoreClicked() {
                navigator.toMore();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.setView(this);

        // Each destination maps to a fixed dock index (scanning 1, code input 2, statistics 3,
        // more 4); an unknown destination hides the dock, and mustLogout only asks the presenter
        // to log out.
        navigator = new NavigatorImpl(this, new NavigatorImpl.Listener() {
            @Override
            public void didNavigateToScanning() {
                dock.setActiveButton(1);
                dock.setVisibility(View.VISIBLE);
            }

            @Override
            public void didNavigateToCodeInput() {
                dock.setActiveButton(2);
                dock.setVisibility(View.VISIBLE);
            }

            @Override
            public void didNavigateToStatistics() {
                dock.setActiveButton(3);
                dock.setVisibility(View.VISIBLE);
            }

            @Override
            public void didNavigateToMore() {
                dock.setActiveButton(4);
                dock.setVisibility(View.VISIBLE);
            }

            @Override
            public void didNavigateToUnknown() {
                dock.setVisibility(View.GONE);
            }

            @Override
            public void mustLogout() {
                presenter.logout();
            }
        });

        //handle the intent this activity was started with
        onNewIntent(getIntent());

        // The download restarts on every onStart and is observed on the main thread, because
        // onUserReady changes fragments and views. On error only a log entry and a toast follow;
        // the next onStart tries again.
        userDataManager.downloadCurrentUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<User>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the disposable lets requests.clear() in onStop cancel the
                        // download if the activity stops before it completes.
                        requests.add(d);
                    }

                    @Override
                    public void onSuccess(User user) {
                        onUserReady(user);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        Toast.makeText(HomeActivity.this, "Error while downloading data", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view is set again here, as in onStart; afterwards the navigator opens scanning only
        // when no fragment is showing.
        presenter.setView(this);

        // In case there are no fragments on screen.
        navigator.toScanIfNoFragmentsOnScreen();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // clear() disposes the current subscriptions but keeps the container usable, unlike
        // dispose(), so the next onStart can add new ones.
        requests.clear();
    }

    @Override
    public void onLogoutCompleted() {
        Intent i = new Intent(this, LoginActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void toggleMainTabLayoutVisibility(boolean visible) {
        dock.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void onUserReady(User user){

        // The setup dialog is shown only when entrepreneurTermsAndConditionAccepted is null; with
        // a null user that step is skipped, but the name lookup below still runs.
        if(user != null) {
            //launch first time setup wizard
            if(user.entrepreneurTermsAndConditionAccepted == null) {
                // DialogFragment.show() will take care of adding the fragment
                // in a transaction.  We also want to remove any currently showing
                // dialog, so make our own transaction and take care of that here.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // A fragment already under the "dialog" tag is dismissed if it is a DialogFragment
                // and removed in the same transaction, so a later onStart that downloads the user
                // again does not stack a second setup dialog.
                Fragment oldFragment = getSupportFragmentManager().findFragmentByTag("dialog");
                if (oldFragment != null) {
                    if(oldFragment instanceof DialogFragment) {
                        ((DialogFragment)oldFragment).dismiss();
                    }

                    ft.remove(oldFragment);
                }

                // show(ft, "dialog") commits ft together with the removal above, and uses the tag
                // that the lookup above searches for.
                FirstTimeSetupMainFragment fragment = new FirstTimeSetupMainFragment();
                //Avoid fragment re-instantiation on screen rotation
                fragment.setRetainInstance(true);

                // Show the dialog.
                fragment.show(ft, "dialog");
            }
        }

        // Joined to requests like the user download, so onStop cancels it too; on success the
        // toolbar gets the entrepreneur name and user.fullName, and on error only a log entry is
        // written.
        entrepreneurDataManager.getEntrepreneurName()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        requests.add(d);
                    }

                    @Override
                    public void onSuccess(String entrepreneurName) {
                        toolbar.setTitles(entrepreneurName, user.fullName);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }

}
