// Stand-in for the quickcore MVP library's ModelHelper (library not served): services plus the requests in flight.
package com.kbryant.quickcore.mvp.model;

import com.kbryant.quickcore.repository.impl.RepositoryStore;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ModelHelper {
    private final RepositoryStore repositoryStore;
    private final CompositeDisposable requests = new CompositeDisposable();

    @Inject
    public ModelHelper(RepositoryStore repositoryStore) {
        this.repositoryStore = repositoryStore;
    }

    public <S> S service(Class<S> serviceClass) {
        return repositoryStore.service(serviceClass);
    }

    public void add(Disposable request) {
        requests.add(request);
    }

    /** Cancels every request still in flight; later requests can still be added. */
    public void clear() {
        requests.clear();
    }
}
