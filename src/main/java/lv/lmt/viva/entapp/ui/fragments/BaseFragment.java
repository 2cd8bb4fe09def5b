/*
 * Base for the app's fragments. In onCreate it injects dependencies through the application's
 * activity component and sets up analytics and the tracker; once the view exists, it binds the
 * annotated views. Subclasses implement inject and override prepareView, calling super first so
 * their views are bound before they use them. getNavigator casts the host activity to
 * HomeActivity, and hideSoftKeyboard casts it to BaseActivity, so fragments that use them must be
 * hosted there.
 */
package lv.lmt.viva.entapp.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import lv.lmt.viva.common.Tracker;
import lv.lmt.viva.entapp.ActivityComponent;
import lv.lmt.viva.entapp.EntrepreneurApplication;
import lv.lmt.viva.entapp.NavigatorImpl;
import lv.lmt.viva.entapp.R;
import lv.lmt.viva.entapp.ui.activities.BaseActivity;
import lv.lmt.viva.entapp.ui.activities.HomeActivity;
import lv.lmt.viva.entapp.ui.widgets.EntrepreneurCustomToolbar;

import timber.log.Timber;

public abstract class BaseFragment extends Fragment {

    /**
     * Nullable, so a layout without a toolbar leaves this null instead of failing the binding.
     */
    @Nullable
    @BindView(R.id.toolbar)
    EntrepreneurCustomToolbar toolbar;

    Tracker tracker;
    protected abstract void inject(ActivityComponent activityComponent);

    private FirebaseAnalytics mFirebaseAnalytics;

    public NavigatorImpl getNavigator() {
        return ((HomeActivity) getActivity()).getNavigator();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final EntrepreneurApplication application = (EntrepreneurApplication) getActivity().getApplication();
        final ActivityComponent activityComponent = application.getActivityComponent();

        // Injection happens inside super.onCreate, so a subclass's injected fields are set by the
        // time its own onCreate continues; AboutFragment's presenter.setView relies on this.
        inject(activityComponent);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        tracker = new Tracker(mFirebaseAnalytics);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        prepareView();
    }

    void prepareView() {
        View view = getView();
        // ButterKnife.bind chooses the binding for the runtime class, for example
        // AboutFragment_ViewBinding, which calls the base fragment's binding first.
        ButterKnife.bind(this, view);
    }

    @Nullable
    public EntrepreneurCustomToolbar getToolbar() {
        return toolbar;
    }

    public boolean isToolbarUpDisplayed() {
        // Defaults to false; subclasses can override it to report an up arrow.
        return false;
    }

    void hideSoftKeyboard() {
        BaseActivity activity = (BaseActivity)getActivity();
        activity.hideSoftKeyboard();
    }

    /**
     * Needs onCreate to have run, because mFirebaseAnalytics is set there.
     */
    void trackScreen(String screenName) {
        Timber.d("Logging %s screen", screenName);

        //FIREBASE
        Bundle params = new Bundle();
        params.putString("item_category", "screen");
        params.putString("item_name", screenName);

        // Example: trackScreen("More") logs a "view_item" event with item_category "screen" and
        // item_name "More".
        mFirebaseAnalytics.logEvent("view_item", params);
        }
}
