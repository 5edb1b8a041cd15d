/*
 * Base of the presenters: it holds the view and every request subscription added through
 * addSubscribe.
 */
package base.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A presenter reports to its view; its requests end when the view detaches.
 */
public class MvpPresenter<V> {
    public V mView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MvpPresenter() {
    }

    public MvpPresenter(V view) {
        mView = view;
    }

    public void attachView(V view) {
        mView = view;
    }

    public void addSubscribe(Disposable disposable) {
        disposables.add(disposable);
    }

    public void detachView() {
        // clear disposes the pending requests but, unlike dispose, leaves the composite usable, so
        // attachView and new requests still work after a detach.
        disposables.clear();
        mView = null;
    }
}
