/*
 * Attaches an EnterCodeFragment to its inflated layout. The constructor finds the code entry field
 * and the block screen by id, throwing if either is missing, and sends debounced clicks on the
 * submit button to onSubmitClick. unbind runs after the base binding's unbind: it clears both
 * fields, removes the button's listener and drops the button reference kept in btnSubmitView.
 */
package lv.lmt.viva.entapp.ui.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lv.lmt.viva.entapp.R;

public class EnterCodeFragment_ViewBinding<T extends EnterCodeFragment> extends BaseFragment_ViewBinding<T> {
  private View btnSubmitView;

  @UiThread
  public EnterCodeFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.etCustomerCode = Utils.findRequiredViewAsType(source, R.id.etCustomerCode, "field 'etCustomerCode'", EditText.class);
    target.vwBlockScreen = Utils.findRequiredView(source, R.id.vwBlockScreen, "field 'vwBlockScreen'");
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onSubmitClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.etCustomerCode = null;
    target.vwBlockScreen = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

  }
}
