// Stand-in for the quickcore MVP library's QuickPresenter (library not served): holds the view and the ModelHelper.
package com.kbryant.quickcore.mvp.presenter;

import com.kbryant.quickcore.mvp.model.ModelHelper;

public class QuickPresenter {
    private final ModelHelper modelHelper;
    private Object view;

    public QuickPresenter(ModelHelper modelHelper) {
        this.modelHelper = modelHelper;
    }

    public void attachView(Object view) {
        this.view = view;
    }

    /** Forgets the view and cancels the requests still in flight. */
    public void detachView() {
        view = null;
        modelHelper.clear();
    }

    /** The attached view if it is a {@code type}, else null. */
    public <T> T view(Class<T> type) {
        return type.isInstance(view) ? type.cast(view) : null;
    }

    public ModelHelper modelHelper() {
        return modelHelper;
    }

    public <S> S service(Class<S> serviceClass) {
        return modelHelper.service(serviceClass);
    }
}
