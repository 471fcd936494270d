// Stand-in for the quickcore MVP library's HasDaggerInject (library not served): a screen that takes its component.
package com.kbryant.quickcore.core;

public interface HasDaggerInject<T> {
    void inject(T component);
}
