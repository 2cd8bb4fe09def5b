/*
 * Connects a CompletePurchaseFragment to its inflated layout. The constructor looks up eight views
 * by id, stores them in the fragment's fields, and routes clicks on the confirm button to the
 * fragment's onConfirm. unbind undoes this after the base binding's unbind has run: it clears
 * those fields and detaches the click listener, so the fragment no longer holds views of a
 * destroyed layout. Binding runs on the UI thread and must come before any use of the fields,
 * which are null after unbind.
 */
package lv.lmt.viva.entapp.ui.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lv.lmt.viva.entapp.R;

public class CompletePurchaseFragment_ViewBinding<T extends CompletePurchaseFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the listener; the fragment itself has no field for the confirm
   * button.
   */
  private View btnConfirmView;

  @UiThread
  public CompletePurchaseFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tvOffer, "field 'tvOffer'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvEmployee = Utils.findRequiredViewAsType(source, R.id.tvEmployee, "field 'tvEmployee'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tvCustomer, "field 'tvCustomer'", TextView.class);
    // The discount type and value views go into fields named offerType and offerValue. The quoted
    // strings name the field or method only in the error thrown when an id is missing from the
    // layout.
    target.offerType = Utils.findRequiredViewAsType(source, R.id.tvDiscountType, "field 'offerType'", TextView.class);
    target.offerValue = Utils.findRequiredViewAsType(source, R.id.tvDiscountValue, "field 'offerValue'", TextView.class);
    target.discountRow = Utils.findRequiredViewAsType(source, R.id.DiscountRow, "field 'discountRow'", LinearLayout.class);
    target.vwBlockScreen = Utils.findRequiredView(source, R.id.vwBlockScreen, "field 'vwBlockScreen'");
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onConfirm'");
    btnConfirmView = view;
    // ButterKnife's DebouncingOnClickListener drops further taps until the main thread re-enables
    // clicks, so a fast double tap reaches onConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tvOffer = null;
    target.tvTime = null;
    target.tvEmployee = null;
    target.tvCustomer = null;
    target.offerType = null;
    target.offerValue = null;
    target.discountRow = null;
    target.vwBlockScreen = null;

    // Clearing the listener ends the anonymous listener's reference to the target, so the button
    // can no longer call onConfirm on an unbound fragment.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

  }
}
