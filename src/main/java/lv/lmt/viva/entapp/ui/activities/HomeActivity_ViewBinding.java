/*
 * Butter Knife binding for HomeActivity; on top of the parent binding's views it looks up the
 * required dock, block screen and fragment container, and clears them on unbind.
 */
package lv.lmt.viva.entapp.ui.activities;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import lv.lmt.viva.entapp.R;
import lv.lmt.viva.entapp.ui.widgets.Dock;

public class HomeActivity_ViewBinding<T extends HomeActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public HomeActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Only the dock lookup also checks the type, as Dock; the other two are kept as plain Views.
    target.dock = Utils.findRequiredViewAsType(source, R.id.dock, "field 'dock'", Dock.class);
    target.vwBlockScreen = Utils.findRequiredView(source, R.id.vwBlockScreen, "field 'vwBlockScreen'");
    target.fragmentContainer = Utils.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), so this local reference can still reach the target when the
    // fields below are cleared.
    T target = this.target;

    super.unbind();

    target.dock = null;
    target.vwBlockScreen = null;
    target.fragmentContainer = null;
  }
}
