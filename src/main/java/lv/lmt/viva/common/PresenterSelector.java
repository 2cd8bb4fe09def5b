package lv.lmt.viva.common;

import lv.lmt.viva.common.utils.recyclerview.RecyclerViewPresenter;

/**
 * Knows which {@link lv.lmt.viva.common.utils.recyclerview.RecyclerViewPresenter} should be used for a specified data model object class.
 */
public interface PresenterSelector {
    /**
     * Looks for a {@link lv.lmt.viva.common.utils.recyclerview.RecyclerViewPresenter} for an object.
     *
     * @param object Data model object for which to search a suitable presenter.
     * @return The presenter found for the object.
     */
    RecyclerViewPresenter getPresenter(Object object);
}
