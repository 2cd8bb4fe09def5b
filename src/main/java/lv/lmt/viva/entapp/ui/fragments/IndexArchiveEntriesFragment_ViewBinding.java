/*
 * Attaches an IndexArchiveEntriesFragment to its inflated layout. It finds the list, the block
 * screen and the swipe refresh layout by id, throwing if one is missing, and stores them in the
 * fragment. There are no click bindings, so unbind only sets these three fields back to null after
 * the base binding's unbind has run.
 */
package lv.lmt.viva.entapp.ui.fragments;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import lv.lmt.viva.entapp.R;

public class IndexArchiveEntriesFragment_ViewBinding<T extends IndexArchiveEntriesFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public IndexArchiveEntriesFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.rvArchiveEntries = Utils.findRequiredViewAsType(source, R.id.rvArchiveEntries, "field 'rvArchiveEntries'", RecyclerView.class);
    target.vwBlockScreen = Utils.findRequiredView(source, R.id.vwBlockScreen, "field 'vwBlockScreen'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.archive_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.rvArchiveEntries = null;
    target.vwBlockScreen = null;
    target.refreshLayout = null;

  }
}
