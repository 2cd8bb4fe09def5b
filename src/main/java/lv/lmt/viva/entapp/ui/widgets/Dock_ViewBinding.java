/*
 * Connects Dock's four button fields to their views and routes each view's clicks to the matching
 * Dock handler, passing the tapped view along. The views are also kept here so that unbind can
 * remove the listeners. unbind clears the Dock fields, detaches the listeners and drops the
 * target, and a second call throws.
 */
package lv.lmt.viva.entapp.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lv.lmt.viva.entapp.R;

public class Dock_ViewBinding<T extends Dock> implements Unbinder {
  protected T target;

  private View ivScanView;
  private View ivEnterCodeView;
  private View ivArchiveView;
  private View ivMoreView;

  @UiThread
  public Dock_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivScan = view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onDockScanClicked'");
    ivScanView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs a posted
    // re-enable, so a rapid second tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDockScanClicked(p0);
      }
    });
    target.ivEnterCode = view = Utils.findRequiredView(source, R.id.ivEnterCode, "field 'ivEnterCode' and method 'onDockEnterCodeClicked'");
    ivEnterCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDockEnterCodeClicked(p0);
      }
    });
    target.ivArchive = view = Utils.findRequiredView(source, R.id.ivArchive, "field 'ivArchive' and method 'onDockArchiveClicked'");
    ivArchiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDockArchiveClicked(p0);
      }
    });
    target.ivMore = view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onDockMoreClicked'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDockMoreClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of reaching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivScan = null;
    target.ivEnterCode = null;
    target.ivArchive = null;
    target.ivMore = null;

    // Listeners are removed through the stored views rather than the Dock fields, because those
    // fields were just set to null.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivEnterCodeView.setOnClickListener(null);
    ivEnterCodeView = null;
    ivArchiveView.setOnClickListener(null);
    ivArchiveView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;

    this.target = null;
  }
}
