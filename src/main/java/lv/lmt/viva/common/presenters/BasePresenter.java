/*
 * Presenter base holding a view whose type is bound to its View marker.
 */
package lv.lmt.viva.common.presenters;

public abstract class BasePresenter<T extends BasePresenter.View> {
    protected T view;

    public void setView(T view) {
        this.view = view;
    }

    public interface View {
    }
}
