package com.ralvonia.blackfishloans.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.ralvonia.blackfishloans.R;

/**
 * A progress spinner shown while a request runs; Back does not close it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_dialog_loading);
        setCancelable(false);
    }
}
