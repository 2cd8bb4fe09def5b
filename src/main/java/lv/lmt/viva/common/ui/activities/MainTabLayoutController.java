/*
 * Implemented by a host that can show or hide its main tab layout.
 */
package lv.lmt.viva.common.ui.activities;

public interface MainTabLayoutController {
    void toggleMainTabLayoutVisibility(boolean show);
}
