/*
 * Supplies JobInfoActivity's jobPresenter field from a Provider. create builds the injector, and
 * injectMembers sets the field on a given activity. The static injectJobPresenter sets the same
 * field without the null check.
 */
package com.ralvonia.blackfishloans.shell.activity;

import com.ralvonia.blackfishloans.shell.presenter.JobPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobInfoActivity_MembersInjector implements MembersInjector<JobInfoActivity> {
  private final Provider<JobPresenter> jobPresenterProvider;

  public JobInfoActivity_MembersInjector(Provider<JobPresenter> jobPresenterProvider) {
    this.jobPresenterProvider = jobPresenterProvider;
  }

  public static MembersInjector<JobInfoActivity> create(Provider<JobPresenter> jobPresenterProvider) {
    return new JobInfoActivity_MembersInjector(jobPresenterProvider);
  }

  @Override
  public void injectMembers(JobInfoActivity instance) {
    // Rejects a null activity with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobPresenter = jobPresenterProvider.get();
  }

  public static void injectJobPresenter(
      JobInfoActivity instance, Provider<JobPresenter> jobPresenterProvider) {
    instance.jobPresenter = jobPresenterProvider.get();
  }
}
