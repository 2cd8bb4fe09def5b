/*
 * RecyclerView adapter that hands view creation and binding to presenters chosen per item by a
 * PresenterSelector. Each distinct presenter's view type is its index in an append-only cache.
 * getItemViewType therefore has to run for an item before onCreateViewHolder or onBindViewHolder
 * can find its presenter. setPresenter has to be called before layout.
 */
package lv.lmt.viva.common.utils.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import lv.lmt.viva.common.PresenterSelector;

public class PresenterAdapter extends RecyclerView.Adapter {

    private PresenterSelector presenterSelector;
    /**
     * The index in this list is the view type; entries are never removed, so types handed out
     * earlier stay valid.
     */
    private final List<RecyclerViewPresenter> presenterCache = new ArrayList<>();

    private ArrayList<Object> items = new ArrayList<>();

    /**
     * Copies the list, so later changes to the caller's list do not reach the adapter.
     */
    public void setItems(List<?> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void addItems(List<?> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItem(Object item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public Object getLastItem() {
        return items.get(items.size() - 1);
    }

    /**
     * After removal the size equals the removed item's former index, which is the position
     * notifyItemRemoved needs.
     */
    public void removeLastItem() {
        items.remove(items.size() - 1);
        notifyItemRemoved(items.size());
    }

    /**
     * Inserts ahead of the final entry: [a, b, last] plus [x, y] becomes [a, b, x, y, last].
     */
    public void addItemsBeforeLastItem(List<?> items) {
        this.items.addAll(this.items.size() - 1, items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        RecyclerViewPresenter presenter = presenterSelector.getPresenter(items.get(position));
        // Linear search using equals; a presenter not seen before is appended and gets the next
        // index.
        for (int i = 0; i < presenterCache.size(); i++) {
            if (presenterCache.get(i).equals(presenter)) {
                return i;
            }
        }
        presenterCache.add(presenter);
        return presenterCache.size() - 1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < 0 || viewType > presenterCache.size() - 1) {
            return null;
        }

        RecyclerViewPresenter presenter = presenterCache.get(viewType);
        if (presenter == null) {
            return null;
        }
        return presenter.onCreateViewHolder(parent);
    }

    @SuppressWarnings("all")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewPresenter presenter = presenterCache.get(holder.getItemViewType());
        //noinspection unchecked
        presenter.onBindViewHolder(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Sets multiple types presenter */
    public void setPresenter(PresenterSelector presenterSelector) {
        this.presenterSelector = presenterSelector;
    }

    /**
     * Sets a single type presenter
     * A shortcut for setPresenter(new PresenterSelector() ...)
     */
    public void setPresenter(final RecyclerViewPresenter presenter) {
        setPresenter(new PresenterSelector() {
            @Override
            public RecyclerViewPresenter getPresenter(Object item) {
                return presenter;
            }
        });
    }
}
