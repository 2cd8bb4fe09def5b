/*
 * Implemented by a host that manages its toolbar's up button and title.
 */
package lv.lmt.viva.common.ui.activities;

public interface ToolbarController {
    void toggleToolbarUpButton(boolean show);

    void setToolbarTitle(String title);

    void resetToolbarTitle();
}
