/*
 * Lists the offers available to a customer and opens deal confirmation for the one tapped. The
 * caller passes the customer code and resident flag through the setters; they are read when offers
 * arrive and when an offer is tapped. prepareView sets up the list, shows the blocking overlay and
 * asks the presenter for offers. The presenter answers through onOffersLoaded or
 * onOfferLoadFailed, and both hide the overlay. The resident flag goes to the adapter, and on a
 * tap it goes with the code to the navigator.
 */
package lv.lmt.viva.entapp.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import lv.lmt.viva.common.models.Offer;
import lv.lmt.viva.common.ui.adapters.ClickableAdapter;
import lv.lmt.viva.entapp.ActivityComponent;
import lv.lmt.viva.entapp.R;
import lv.lmt.viva.entapp.presenters.ChooseOfferPresenter;
import lv.lmt.viva.entapp.ui.rv_adapters.OffersAdapter;

public class ChooseOfferFragment extends BaseFragment implements ChooseOfferPresenter.View {

    private OffersAdapter offersAdapter;

    @Inject
    ChooseOfferPresenter presenter;

    @BindView(R.id.rvOffers)
    RecyclerView rvOffers;

    @BindView(R.id.vwBlockScreen)
    View vwBlockScreen;

    /**
     * Boxed, so it stays null until setIsResident is called; it is handed on as is to the adapter
     * and the navigator.
     */
    private Boolean isResident;
    private String userCode;

    public void setIsResident(Boolean isResident) {
        this.isResident = isResident;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_offer, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen("List Offers");
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void prepareView() {
        super.prepareView();

        rvOffers.setLayoutManager(new LinearLayoutManager(getContext()));
        offersAdapter = new OffersAdapter();
        offersAdapter.setClickListener(new ClickableAdapter.OnRecyclerViewClickListener<Offer>() {
            @Override
            public void onRecyclerViewClick(Offer item, int position) {
                // The tapped offer's remoteId is cast to int for the navigator; the code and flag
                // come from the setters.
                getNavigator().toDealConfirmation(userCode, isResident, (int) item.remoteId);
            }
        });
        rvOffers.setAdapter(offersAdapter);

        // The overlay stays visible until one of the two presenter callbacks below hides it.
        toggleBlockScreen(true);
        presenter.loadOffers();
    }

    @Override
    public void onOffersLoaded(List<Offer> offers) {
        toggleBlockScreen(false);
        // The resident status is set before the items, so it is already in place when the rows
        // bind after the refresh.
        offersAdapter.setResidentStatus(isResident);
        offersAdapter.setItems(offers);
        // The list is redrawn only after this notification; setItems alone is followed by no
        // refresh here.
        offersAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOfferLoadFailed() {
        toggleBlockScreen(false);
        Toast.makeText(getContext(), R.string.data_load_failed, Toast.LENGTH_LONG).show();
    }

    private void toggleBlockScreen(boolean visible) {
        vwBlockScreen.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
