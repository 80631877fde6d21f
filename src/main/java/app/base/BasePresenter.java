package app.base;

/**
 * Holds the view of a presenter while its activity lives. getView returns null once detached, so
 * results that arrive later are dropped.
 */
public class BasePresenter<V> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }
}
