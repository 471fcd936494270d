// Stand-in for the quickcore MVP library's AppComponent (library not served): app-wide bindings.
package com.kbryant.quickcore.di.component;

import com.kbryant.quickcore.repository.impl.RepositoryStore;

public interface AppComponent {
    RepositoryStore repositoryStore();
}
