/*
 * Binds the login screen's views into a LoginActivity and routes taps on the submit button to its
 * handler. The constructor first lets the base binding run, then looks up each required view in
 * the source and assigns it to the target's fields; a missing view fails the lookup. The submit
 * button gets no field on the activity and is kept here only so unbind can detach its listener.
 * unbind expects the constructor to have run, since it dereferences that stored view.
 */
package lv.lmt.viva.entapp.ui.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lv.lmt.viva.entapp.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.llUsernameContainer = Utils.findRequiredViewAsType(source, R.id.llUsernameContainer, "field 'llUsernameContainer'", LinearLayout.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.llPasswordContainer = Utils.findRequiredViewAsType(source, R.id.llPasswordContainer, "field 'llPasswordContainer'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.vwBlockScreen = Utils.findRequiredView(source, R.id.vwBlockScreen, "field 'vwBlockScreen'");
    // The description string names the handler method, so a missing button produces an error
    // message that points at onLoginSubmitClick.
    View view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onLoginSubmitClick'");
    btnSubmitView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread, so a quick double tap submits the login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), which may clear this.target.
    T target = this.target;

    super.unbind();

    target.llUsernameContainer = null;
    target.etUsername = null;
    target.llPasswordContainer = null;
    target.etPassword = null;
    target.vwBlockScreen = null;

    // Removing the listener drops the anonymous handler's reference to the target, so the button
    // no longer keeps the activity reachable.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

  }

  private View btnSubmitView;
}
