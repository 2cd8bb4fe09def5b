/*
 * Wires the first-time terms dialog: two required views get click listeners that call the
 * fragment's onContinueClick and onCheck, and two more are only looked up. Unbind clears all four
 * fields and both listeners. Every lookup here is a required one, so any of the four ids missing
 * from the layout makes the constructor throw.
 */
package lv.lmt.viva.entapp.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lv.lmt.viva.entapp.R;

/**
 * Binds the terms wizard's views, the check box's click to onCheck and Continue's to
 * onContinueClick.
 */
public class FirstTimeSetupMainFragment_ViewBinding<T extends FirstTimeSetupMainFragment> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so that unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View btnContinueView;
  private View cbAcceptTermsAndConditionsView;

  @UiThread
  public FirstTimeSetupMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onContinueClick'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", Button.class);
    btnContinueView = view;
    // DebouncingOnClickListener lets one click through and drops the rest until the main thread
    // has moved on, so a fast double tap calls onContinueClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cbAcceptTermsAndConditions, "field 'cbAcceptTermsAndConditions' and method 'onCheck'");
    target.cbAcceptTermsAndConditions = Utils.castView(view, R.id.cbAcceptTermsAndConditions, "field 'cbAcceptTermsAndConditions'", CheckBox.class);
    cbAcceptTermsAndConditionsView = view;
    // This is a click listener, not a checked-change one, so onCheck runs for taps only and not
    // when code calls setChecked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheck();
      }
    });
    target.tvAcceptTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.tvAcceptTermsAndConditions, "field 'tvAcceptTermsAndConditions'", TextView.class);
    target.vwBlockScreen = Utils.findRequiredView(source, R.id.vwBlockScreen, "field 'vwBlockScreen'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnContinue = null;
    target.cbAcceptTermsAndConditions = null;
    target.tvAcceptTermsAndConditions = null;
    target.vwBlockScreen = null;

    // Dropping the listeners ends their hold on target, so a view that outlives the fragment does
    // not keep it alive.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    cbAcceptTermsAndConditionsView.setOnClickListener(null);
    cbAcceptTermsAndConditionsView = null;

    this.target = null;
  }
}
