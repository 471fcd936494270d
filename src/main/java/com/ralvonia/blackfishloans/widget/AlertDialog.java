/*
 * Wraps a no-title Dialog built from the widget_dialog_alert layout and offers chained setters for
 * its title, message and two buttons. builder() must run first, since it creates the dialog and
 * looks up the four views. Every setter and show or dismiss uses those fields, so calling them
 * before builder() ends in a NullPointerException.
 */
package com.ralvonia.blackfishloans.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ralvonia.blackfishloans.R;

/**
 * The app's confirm dialog: new AlertDialog(context).builder(), then title, message and two
 * buttons. The button listeners close the dialog themselves.
 */
public class AlertDialog {

    private Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMsg;
    private Button btnNeg;
    private Button btnPos;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a fresh Dialog and reads the views again, so text and listeners set before a
     * second call are lost.
     */
    public AlertDialog builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.widget_dialog_alert);
        tvTitle = (TextView) dialog.findViewById(R.id.widget_alert_title);
        tvMsg = (TextView) dialog.findViewById(R.id.widget_alert_msg);
        btnNeg = (Button) dialog.findViewById(R.id.widget_alert_negative);
        btnPos = (Button) dialog.findViewById(R.id.widget_alert_positive);
        return this;
    }

    public AlertDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        tvMsg.setText(msg);
        return this;
    }

    /**
     * The listener replaces any earlier one, and nothing here dismisses the dialog, so a listener
     * that should close it has to call dismiss.
     */
    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        btnNeg.setText(text);
        btnNeg.setOnClickListener(listener);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        btnPos.setText(text);
        btnPos.setOnClickListener(listener);
        return this;
    }

    /**
     * show and dismiss act on the dialog from the latest builder() call.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
