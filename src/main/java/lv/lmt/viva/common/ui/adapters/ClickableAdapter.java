/*
 * Base RecyclerView adapter that holds a list of items, makes each bound row clickable and passes
 * clicks to one optional listener with the item and its position. Subclasses only fill the view in
 * bind; onBindViewHolder looks up the item, attaches the click handler, then calls bind.
 */
package lv.lmt.viva.common.ui.adapters;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class ClickableAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> items = new ArrayList<>();

    protected abstract void bind(T item, VH holder);

    /**
     * Keeps the given list itself and does not notify the adapter, so the caller has to trigger a
     * refresh.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public T getItem(int position) {
        try {
            return items.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    private OnRecyclerViewClickListener<T> clickListener;

    public interface OnRecyclerViewClickListener<I> {
        void onRecyclerViewClick(I item, int position);
    }

    public void setClickListener(OnRecyclerViewClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(final VH holder, @SuppressLint("RecyclerView") final int position) {
        final T item = getItem(position);

        View view = holder.itemView;
        view.setClickable(true);
        // Item and position are captured at bind time, so a click reports the values from the
        // row's last bind.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onRecyclerViewClick(item, position);
                }
            }
        });

        bind(item, holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
