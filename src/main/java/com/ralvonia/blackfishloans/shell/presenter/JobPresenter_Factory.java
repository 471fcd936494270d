/*
 * Supplies JobPresenter instances. Each get() constructs a new presenter with a ModelHelper taken
 * from the provider and runs it through the members injector before returning it, so no instance
 * is cached here. create is a static shortcut to the constructor with the same two arguments.
 */
package com.ralvonia.blackfishloans.shell.presenter;

import com.kbryant.quickcore.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class JobPresenter_Factory implements Factory<JobPresenter> {
  private final MembersInjector<JobPresenter> jobPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public JobPresenter_Factory(
      MembersInjector<JobPresenter> jobPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    this.jobPresenterMembersInjector = jobPresenterMembersInjector;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public JobPresenter get() {
    // Construction comes first, so the constructor-injected ModelHelper is in place before member
    // injection runs.
    return MembersInjectors.injectMembers(
        jobPresenterMembersInjector, new JobPresenter(modelHelperProvider.get()));
  }

  public static Factory<JobPresenter> create(
      MembersInjector<JobPresenter> jobPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new JobPresenter_Factory(jobPresenterMembersInjector, modelHelperProvider);
  }
}
