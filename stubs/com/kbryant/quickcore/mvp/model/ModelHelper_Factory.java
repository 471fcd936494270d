// Stand-in for the Dagger 2.11 factory generated inside the quickcore MVP library (library not served).
package com.kbryant.quickcore.mvp.model;

import com.kbryant.quickcore.repository.impl.RepositoryStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModelHelper_Factory implements Factory<ModelHelper> {
  private final Provider<RepositoryStore> repositoryStoreProvider;

  public ModelHelper_Factory(Provider<RepositoryStore> repositoryStoreProvider) {
    this.repositoryStoreProvider = repositoryStoreProvider;
  }

  @Override
  public ModelHelper get() {
    return new ModelHelper(repositoryStoreProvider.get());
  }

  public static Factory<ModelHelper> create(Provider<RepositoryStore> repositoryStoreProvider) {
    return new ModelHelper_Factory(repositoryStoreProvider);
  }
}
