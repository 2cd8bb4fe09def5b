/*
 * Shows the "More" screen: the user's full name, a tappable support phone number, the app version,
 * and a spinner of entrepreneurs. The selected entrepreneur goes to the presenter and the toolbar,
 * and its position is kept in shared preferences. The presenter is attached in onCreate.
 * prepareView runs from the base class once the view exists: it binds views, asks the presenter to
 * load entrepreneurs, and builds the adapter that onEntrepreneursLoaded fills. The
 * executeOnItemSelected flag makes the first spinner callback restore the saved position instead
 * of acting as a user's choice. The two buttons lead to logout and to the terms screen through the
 * navigator.
 */
package lv.lmt.viva.entapp.ui.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import lv.lmt.viva.common.models.Entrepreneur;
import lv.lmt.viva.common.models.User;
import lv.lmt.viva.entapp.ActivityComponent;
import lv.lmt.viva.entapp.BuildConfig;
import lv.lmt.viva.entapp.R;
import lv.lmt.viva.entapp.presenters.AboutPresenter;
import lv.lmt.viva.entapp.ui.activities.BaseActivity;

import timber.log.Timber;

public class AboutFragment extends BaseFragment implements AboutPresenter.View {

    /**
     * Created empty in prepareView; onEntrepreneursLoaded appends the loaded entrepreneurs to it.
     */
    private ArrayAdapter<Entrepreneur> entrepreneurAdapter;
    /**
     * Set to false when the view is prepared. The next spinner callback then restores the saved
     * position instead of treating it as a user's choice.
     */
    private boolean executeOnItemSelected = true;

    @Inject
    AboutPresenter presenter;

    @BindView(R.id.spThisCompany)
    Spinner spCompany;

    @BindView(R.id.tvEmployee)
    TextView tvEmployee;

    @BindView(R.id.tvHelpline)
    TextView tvHelpline;

    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen("More");
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void prepareView() {
        super.prepareView();

        // The listener below captures the editor and reuses it for every selection it saves.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = prefs.edit();


        // Cleared before loading, so the first callback, fired once the loaded items reach the
        // spinner, is treated as a restore.
        executeOnItemSelected = false;
        presenter.loadEntrepreneurs();

        // The user is read once here; the listener reuses this value, and when it is null the
        // toolbar subtitle is empty.
        final User user = presenter.getUser();

        if (user != null) {
            tvEmployee.setText(user.fullName);
        }

        tvHelpline.setText(R.string.support_phone);
        // Example: version name 1.2 with version code 5 gives "v1.2 (5)".
        tvVersion.setText(String.format(Locale.getDefault(), "v%s (%d)", BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE));

        // Linkify turns the number text into a clickable span, and LinkMovementMethod is what
        // makes that span respond to taps.
        Linkify.addLinks(tvHelpline, Linkify.PHONE_NUMBERS);
        tvHelpline.setMovementMethod(LinkMovementMethod.getInstance());

        // With no text view id given, ArrayAdapter shows each entrepreneur's toString() and needs
        // the item layout to be a TextView.
        entrepreneurAdapter = new ArrayAdapter<>(getContext(), R.layout.entrepreneur_display_view);
        entrepreneurAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCompany.setAdapter(entrepreneurAdapter);
        spCompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {


                // This branch is a real choice: the presenter, the toolbar titles and the saved
                // position are all updated.
                if (executeOnItemSelected) {
                    presenter.onEntrepreneurSelected((Entrepreneur) parent.getItemAtPosition(position));

                    Entrepreneur entrepreneur = (Entrepreneur) parent.getItemAtPosition(position);
                    BaseActivity activity = (BaseActivity) getActivity();
                    activity.setToolbarTitles(entrepreneur.name, user != null ? user.fullName : "");

                    // remember the selected spinner position
                    editor.putInt("SPINNER_POSITION", position);
                    // commit() writes synchronously on this thread, so the position is stored
                    // before the callback returns.
                    editor.commit();

                }else {
                    // Restoring a different position fires this listener again, now with the flag
                    // true, so the restored company is applied and saved. The same position fires
                    // nothing, so it is applied here. The default of 0 selects the first entry.
                    spCompany.setSelection(prefs.getInt("SPINNER_POSITION",0));
                    executeOnItemSelected = true;
                    // Example: saved 2, first callback at 0. setSelection(2) later fires the
                    // listener with 2, the check 2 == 0 fails, and that later call takes the true
                    // branch. With saved 0 and position 0, the recursive call applies it at once.
                    if (prefs.getInt("SPINNER_POSITION", 0) == position) {
                        onItemSelected(parent, view, position, id);
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Only logged; the previous toolbar titles and the saved position stay as they
                // were.
                Timber.w("Nothing selected!");
            }
        });
    }

    @Override
    public void onEntrepreneursLoaded(List<Entrepreneur> entrepreneurs) {
        // Adding items lets the spinner report its initial selection, which reaches the restore
        // branch above.
        entrepreneurAdapter.addAll(entrepreneurs);
    }

    @Override
    public void onEntrepreneurLoadFailed() {
        // The spinner simply stays empty; nothing retries the load.
        Toast.makeText(getContext(), R.string.data_load_failed, Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.btnLogout)
    void logoutPressed() {
        getNavigator().logout();
    }

    @OnClick(R.id.lineOpenTermsAndConditions)
    void onTermsAndConditionsClick() {
        getNavigator().toTermsAndConditions();
    }

}
