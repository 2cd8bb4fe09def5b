/*
 * Binds each Offer to a row showing its name and one of two texts, chosen by the resident status
 * that the screen sets. Item storage and row clicks come from ClickableAdapter.
 */
package lv.lmt.viva.entapp.ui.rv_adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lv.lmt.viva.common.models.Offer;
import lv.lmt.viva.common.ui.adapters.ClickableAdapter;
import lv.lmt.viva.entapp.R;

/**
 * One row per offer: its name, and the residents' or the guests' text by the customer's status.
 */
public class OffersAdapter extends ClickableAdapter<Offer, OffersAdapter.ViewHolder> {

    /**
     * Boxed so it can be null before anyone sets it; null counts the same as false. Setting it
     * does not rebind rows already shown.
     */
    private Boolean residentStatus;

    public void setResidentStatus(Boolean residentStatus) {
        this.residentStatus = residentStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bind(Offer item, ViewHolder holder) {
        holder.tvName.setText(item.name);
        // Boolean.TRUE.equals avoids unboxing a null status; only TRUE picks residentsText, while
        // false and null pick guestsText.
        holder.tvText.setText(Boolean.TRUE.equals(residentStatus) ? item.residentsText : item.guestsText);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvText;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvOfferName);
            tvText = itemView.findViewById(R.id.tvOfferText);
        }
    }
}
