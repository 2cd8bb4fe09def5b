/*
 * Shows the summary of a deal before it is confirmed, then sends the confirmation. newInstance
 * stores the offer id, customer code and resident flag in the arguments, and onCreate reads them
 * back and attaches the presenter. prepareView asks the presenter for the offer, and onOfferLoaded
 * fills the screen with it. Confirming shows the blocking overlay, asks the presenter to complete
 * the purchase and tracks the deal. The presenter then answers with onPurchaseCompleted, which
 * returns to scanning, or with onPurchaseFailed, which shows an error.
 */
package lv.lmt.viva.entapp.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Locale;

import javax.inject.Inject;

import lv.lmt.viva.common.models.Offer;
import lv.lmt.viva.entapp.ActivityComponent;
import lv.lmt.viva.entapp.R;
import lv.lmt.viva.entapp.data_managers.ConfigurationManager;
import lv.lmt.viva.entapp.presenters.CompletePurchasePresenter;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

public class CompletePurchaseFragment extends BaseFragment implements CompletePurchasePresenter.View {

    /**
     * In Joda, YYYY is the year of era and HH the 24-hour clock, so the text reads year/month/day
     * hours:minutes.
     */
    private static final DateTimeFormatter FORMAT = DateTimeFormat.forPattern("YYYY/MM/dd HH:mm");

    @Inject
    CompletePurchasePresenter presenter;

    @Inject
    ConfigurationManager configurationManager;

    @BindView(R.id.vwBlockScreen)
    View vwBlockScreen;

    @BindView(R.id.tvOffer)
    TextView tvOffer;

    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.tvEmployee)
    TextView tvEmployee;

    @BindView(R.id.tvCustomer)
    TextView tvCustomer;

    @BindView(R.id.tvDiscountType)
    TextView offerType;

    @BindView(R.id.tvDiscountValue)
    TextView offerValue;

    @BindView(R.id.DiscountRow)
    LinearLayout discountRow;

    private int offerId;
    private String customerCode;
    private boolean isResident;

    /**
     * The values go into the arguments, which the system keeps when it creates the fragment again,
     * so create this fragment through this factory.
     */
    public static CompletePurchaseFragment newInstance(int offerId, String customerCode, boolean isResident) {
        CompletePurchaseFragment fragment = new CompletePurchaseFragment();

        Bundle arguments = new Bundle();
        arguments.putInt("offerId", offerId);
        arguments.putString("customerCode", customerCode);
        arguments.putBoolean("isResident", isResident);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle getters return defaults for missing keys: 0 for the id, null for the code, false
        // for the flag.
        offerId = getArguments().getInt("offerId");
        customerCode = getArguments().getString("customerCode");
        isResident = getArguments().getBoolean("isResident");
        presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_complete_purchase, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen("Confirm Deal");
    }

    @OnClick(R.id.btnConfirm)
    public void onConfirm() {
        toggleBlockScreen(true);
        presenter.completePurchase(customerCode);

        // Tracked as soon as confirm is pressed, whether or not the purchase later succeeds.
        tracker.trackDeal(offerId);
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void prepareView() {
        super.prepareView();
        // Loading starts only after super.prepareView() has bound the views, since onOfferLoaded
        // writes to them.
        presenter.loadOffer(offerId);
    }

    @Override
    public void onOfferLoaded(Offer offer) {
        tvOffer.setText(offer.name);
        // The time shown is when the offer loaded, not when the deal is confirmed.
        tvTime.setText(FORMAT.print(DateTime.now()));
        // Expects the configuration manager to hold a user; a null user would throw here.
        tvEmployee.setText(configurationManager.getUser().fullName);
        tvCustomer.setText(customerCode);

        if (Offer.SUBJECT_GIFT.equals(offer.subject)) {
            // INVISIBLE keeps the row's space, so the layout does not shift for a gift, which has
            // no value to show.
            discountRow.setVisibility(View.INVISIBLE);
        }
        else if (Offer.SUBJECT_DISCOUNT.equals(offer.subject)){
            offerType.setText(R.string.offer_type_discount);
            // "%%" prints a literal percent sign. Example: 12.5 shows as "12.5%", or "12,5%" in a
            // locale with a decimal comma.
            offerValue.setText(String.format(Locale.getDefault(), "%.1f%%",
                    isResident ? offer.residentsPercentage : offer.guestsPercentage));
        }
        else if (Offer.SUBJECT_SUM.equals(offer.subject)){
            offerType.setText(R.string.offer_type_sum);
            // Example: a sum of 3 shows as "3.00" in a locale with a decimal point.
            offerValue.setText(String.format(Locale.getDefault(), "%.2f",
                    isResident ? offer.residentsSum : offer.guestsSum));
        }
        else{
            // Only the type label changes; the value view keeps whatever the layout set.
            offerType.setText(R.string.offer_type_unknown);
            Timber.e("Unknown offer type '%s' for offer with id %s!", offer.subject, offerId);
        }
    }

    @Override
    public void onOfferLoadFailed() {
        // The overlay is not involved here, because loading the offer never shows it.
        Toast.makeText(getContext(), R.string.data_load_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPurchaseCompleted() {
        toggleBlockScreen(false);
        // The overlay is hidden before navigating back to the scanning screen.
        getNavigator().rewindToScanning();
    }

    @Override
    public void onPurchaseFailed() {
        toggleBlockScreen(false);
        Toast.makeText(getContext(), R.string.complete_purchase_failed, Toast.LENGTH_LONG).show();
    }

    private void toggleBlockScreen(boolean visible) {
        vwBlockScreen.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
