// Stand-in for the quickcore MVP library's ActivityScope (library not served): a Dagger scope annotation.
package com.kbryant.quickcore.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
