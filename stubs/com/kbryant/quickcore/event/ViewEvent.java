// Stand-in for the quickcore MVP library's ViewEvent (library not served): a result handed to a view.
package com.kbryant.quickcore.event;

public interface ViewEvent<V, T> {
    void call(V view, T data);
}
