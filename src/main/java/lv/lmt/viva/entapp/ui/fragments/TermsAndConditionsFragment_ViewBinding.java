/*
 * Binds the terms WebView and the loading overlay after the base binding, and unbind clears both
 * after the base unbind has run.
 */
package lv.lmt.viva.entapp.ui.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.internal.Utils;

import lv.lmt.viva.entapp.R;

public class TermsAndConditionsFragment_ViewBinding<T extends TermsAndConditionsFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public TermsAndConditionsFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.webView = Utils.findRequiredViewAsType(source, R.id.terms_and_conditions, "field 'webView'", WebView.class);
    // The field named loading is found by the blockScreen id and must be a ViewGroup, so a change
    // to either the field or the layout has to keep this pairing.
    target.loading = Utils.findRequiredViewAsType(source, R.id.blockScreen, "field 'loading'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.webView = null;
    target.loading = null;
  }
}
