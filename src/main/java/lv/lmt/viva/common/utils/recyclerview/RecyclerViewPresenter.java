/*
 * Contract for one row type: creates its view holder and binds an item and its position into it.
 */
package lv.lmt.viva.common.utils.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class RecyclerViewPresenter<T, VH extends RecyclerView.ViewHolder> {

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, T item, int position);

}
