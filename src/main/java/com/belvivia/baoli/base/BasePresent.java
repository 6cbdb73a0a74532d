package com.belvivia.baoli.base;

/**
 * Holds the view that results are reported to. getView() is null before attach and after detach,
 * so a result that arrives late is dropped.
 */
public class BasePresent<V extends IBaseView> {

    private V mView;

    public void attach(V view) {
        mView = view;
    }

    public void detach() {
        mView = null;
    }

    public V getView() {
        return mView;
    }
}
