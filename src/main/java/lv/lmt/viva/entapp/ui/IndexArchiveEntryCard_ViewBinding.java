/*
 * Butter Knife binding for IndexArchiveEntryCard. The constructor looks up four required TextViews
 * in the source view and writes them into the target's fields; unbind() clears them and drops the
 * target, so it works once per binding.
 */
package lv.lmt.viva.entapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.viva.entapp.R;

public class IndexArchiveEntryCard_ViewBinding<T extends IndexArchiveEntryCard> implements Unbinder {
  protected T target;

  @UiThread
  public IndexArchiveEntryCard_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvIndexArchiveTitle, "field 'tvTitle'", TextView.class);
    target.tvDailyValue = Utils.findRequiredViewAsType(source, R.id.tvIndexArchiveDailyValue, "field 'tvDailyValue'", TextView.class);
    target.tvWeeklyValue = Utils.findRequiredViewAsType(source, R.id.tvIndexArchiveWeeklyValue, "field 'tvWeeklyValue'", TextView.class);
    target.tvMonthlyValue = Utils.findRequiredViewAsType(source, R.id.tvIndexArchiveMonthlyValue, "field 'tvMonthlyValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvDailyValue = null;
    target.tvWeeklyValue = null;
    target.tvMonthlyValue = null;

    this.target = null;
  }
}
