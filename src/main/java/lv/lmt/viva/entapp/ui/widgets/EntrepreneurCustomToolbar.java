/*
 * Lets screens reach the support Toolbar held inside a custom toolbar view.
 */
package lv.lmt.viva.entapp.ui.widgets;

public interface EntrepreneurCustomToolbar {
    android.support.v7.widget.Toolbar getInnerToolbar();
}
