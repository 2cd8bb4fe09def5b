/*
 * Looks up an optional EntrepreneurCustomToolbar under R.id.toolbar and stores it in
 * BaseFragment's toolbar field, which stays null when the layout has none. Unbind sets it back to
 * null, and @CallSuper ties extending bindings to this step.
 */
package lv.lmt.viva.entapp.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.viva.entapp.R;
import lv.lmt.viva.entapp.ui.widgets.EntrepreneurCustomToolbar;

/**
 * Binds BaseFragment's optional toolbar; a layout without R.id.toolbar leaves it null.
 */
public class BaseFragment_ViewBinding<T extends BaseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", EntrepreneurCustomToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    this.target = null;
  }
}
