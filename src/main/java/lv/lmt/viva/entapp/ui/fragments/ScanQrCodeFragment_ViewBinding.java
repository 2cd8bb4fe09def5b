/*
 * Binds the fragment's block screen and scanner view from its inflated layout after the base
 * binding has run, and clears both on unbind after the base unbind. The lookup fails if an id is
 * missing or if vwCamera is not a ZXingScannerView.
 */
package lv.lmt.viva.entapp.ui.fragments;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import lv.lmt.viva.entapp.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanQrCodeFragment_ViewBinding<T extends ScanQrCodeFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public ScanQrCodeFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.vwBlockScreen = Utils.findRequiredView(source, R.id.vwBlockScreen, "field 'vwBlockScreen'");
    target.vwCamera = Utils.findRequiredViewAsType(source, R.id.vwCamera, "field 'vwCamera'", ZXingScannerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.vwBlockScreen = null;
    target.vwCamera = null;
  }
}
