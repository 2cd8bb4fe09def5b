/*
 * Butter Knife binding for FirstTimeSetupActivity; the parent binding handles the BaseActivity
 * views, and this class adds the required block-screen view and clears it again.
 */
package lv.lmt.viva.entapp.ui.activities;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import lv.lmt.viva.entapp.R;

public class FirstTimeSetupActivity_ViewBinding<T extends FirstTimeSetupActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public FirstTimeSetupActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.vwBlockScreen = Utils.findRequiredView(source, R.id.vwBlockScreen, "field 'vwBlockScreen'");
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), so this local reference can still clear the field
    // below.
    T target = this.target;

    super.unbind();

    target.vwBlockScreen = null;
  }
}
