/*
 * Binds ChooseOfferFragment's blocking overlay and offer list after the base fragment's bindings.
 * No click handlers are attached, so unbind only has to clear the two fields.
 */
package lv.lmt.viva.entapp.ui.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import lv.lmt.viva.entapp.R;

public class ChooseOfferFragment_ViewBinding<T extends ChooseOfferFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public ChooseOfferFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.vwBlockScreen = Utils.findRequiredView(source, R.id.vwBlockScreen, "field 'vwBlockScreen'");
    target.rvOffers = Utils.findRequiredViewAsType(source, R.id.rvOffers, "field 'rvOffers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.vwBlockScreen = null;
    target.rvOffers = null;
  }
}
