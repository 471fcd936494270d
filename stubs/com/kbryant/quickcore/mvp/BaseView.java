// Stand-in for the quickcore MVP library's BaseView (library not served): the view side of a presenter.
package com.kbryant.quickcore.mvp;

public interface BaseView {
    void showToastMsg(String msg);
}
