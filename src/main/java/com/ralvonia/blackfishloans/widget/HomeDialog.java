/*
 * A no-title dialog whose layout holds an image and two buttons with the ids widget_home_ok and
 * widget_home_cancel. Callers supply the image URL and both click listeners.
 */
package com.ralvonia.blackfishloans.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralvonia.blackfishloans.R;

/**
 * The home pop-up: an image from a URL with an OK and a cancel button.
 */
public class HomeDialog extends Dialog {

    private ImageView image;

    public HomeDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_dialog_home);
        image = (ImageView) findViewById(R.id.widget_home_image);
    }

    public void setImages(String url) {
        // Glide loads the image asynchronously, so the dialog can show before the picture appears.
        Glide.with(getContext()).load(url).into(image);
    }

    public void setOkButton(View.OnClickListener listener) {
        // The button is looked up on each call, and a listener set here does not dismiss the
        // dialog by itself.
        findViewById(R.id.widget_home_ok).setOnClickListener(listener);
    }

    public void setCancelButton(View.OnClickListener listener) {
        findViewById(R.id.widget_home_cancel).setOnClickListener(listener);
    }
}
