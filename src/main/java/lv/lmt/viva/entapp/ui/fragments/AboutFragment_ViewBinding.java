package lv.lmt.viva.entapp.ui.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lv.lmt.viva.entapp.R;

/**
 * Binds AboutFragment's spinner and three text views to its fields and routes taps on the terms
 * row and the logout button to its handlers. The constructor calls super first, which applies the
 * base fragment's bindings, and each lookup fails if its view is missing. The two clickable views
 * get no fields on the fragment. They are held here only so unbind can remove their listeners.
 */
public class AboutFragment_ViewBinding<T extends AboutFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public AboutFragment_ViewBinding(T target, View source) {
    super(target, source);

    // The layout id spThisCompany feeds the field spCompany. The description string names the
    // field for the error raised if the view is absent.
    target.spCompany = Utils.findRequiredViewAsType(source, R.id.spThisCompany, "field 'spCompany'", Spinner.class);
    target.tvEmployee = Utils.findRequiredViewAsType(source, R.id.tvEmployee, "field 'tvEmployee'", TextView.class);
    target.tvHelpline = Utils.findRequiredViewAsType(source, R.id.tvHelpline, "field 'tvHelpline'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.lineOpenTermsAndConditions, "method 'onTermsAndConditionsClick'");
    lineOpenTermsAndConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditionsClick();
      }
    });
    // The local view is reused for the second button, after the first was saved to its own field
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btnLogout, "method 'logoutPressed'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutPressed();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), which may clear this.target.
    T target = this.target;

    super.unbind();

    target.spCompany = null;
    target.tvEmployee = null;
    target.tvHelpline = null;
    target.tvVersion = null;

    // Removing both listeners releases the anonymous handlers' hold on the fragment.
    lineOpenTermsAndConditionsView.setOnClickListener(null);
    lineOpenTermsAndConditionsView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;

  }

  private View lineOpenTermsAndConditionsView;
  private View btnLogoutView;
}
