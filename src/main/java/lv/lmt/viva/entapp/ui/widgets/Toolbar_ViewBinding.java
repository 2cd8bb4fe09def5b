/*
 * Looks up the inner toolbar and the company and employee text views and stores them on the
 * target's fields, failing if any id is missing or has the wrong type. unbind nulls the three
 * fields and the target, and a second unbind throws IllegalStateException.
 */
package lv.lmt.viva.entapp.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.viva.entapp.R;

public class Toolbar_ViewBinding<T extends Toolbar> implements Unbinder {
  protected T target;

  @UiThread
  public Toolbar_ViewBinding(T target, View source) {
    this.target = target;

    // The inner toolbar is the support class, named in full because the widget's own class is also
    // called Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.innerToolbar, "field 'toolbar'", android.support.v7.widget.Toolbar.class);
    target.tvCompanyTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarCompany, "field 'tvCompanyTitle'", TextView.class);
    target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tvToolbarEmployee, "field 'tvEmployeeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvCompanyTitle = null;
    target.tvEmployeeName = null;

    this.target = null;
  }
}
