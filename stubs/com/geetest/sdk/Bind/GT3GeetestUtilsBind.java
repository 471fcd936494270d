// Stand-in for the Geetest GT3 "bind" SDK's GT3GeetestUtilsBind (SDK not served, service not rebuilt): a local
// captcha dialog whose answer the stand-in server accepts (validate = MD5 hex of the challenge, seccode = validate + "|jordan").
package com.geetest.sdk.Bind;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GT3GeetestUtilsBind {
    private Dialog dialog;
    private JSONObject api1Json;
    private boolean dialogTouch = true;
    private boolean debug;
    private int timeout;
    private int webviewTimeout;

    /**
     * The context is ignored here, while the SDK keeps it.
     */
    public GT3GeetestUtilsBind(Context context) {
    }

    /**
     * debug and both timeouts are stored but never read here; the SDK uses them for logging and
     * for its request and web-view timeouts.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setWebviewTimeout(int webviewTimeout) {
        this.webviewTimeout = webviewTimeout;
    }

    public void showLoadingDialog(Context context, String lang) {
        Dialog loading = new Dialog(context);
        loading.setContentView(new ProgressBar(context));
        show(loading);
    }

    public void setDialogTouch(boolean touch) {
        dialogTouch = touch;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(touch);
        }
    }

    public void gtSetApi1Json(JSONObject api1Json) {
        this.api1Json = api1Json;
    }

    /** Shows the captcha for the challenge given to gtSetApi1Json; nothing is fetched. */
    public void getGeetest(Context context, String captchaUrl, String validateUrl, String lang, final GT3GeetestBindListener listener) {
        final Dialog captcha = new Dialog(context);
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.gt3CloseDialog(1);
                dismiss();
            }
        });
        Button confirm = new Button(context);
        confirm.setText("点击完成验证");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reports success with an answer computed from the challenge, and no
                // puzzle is shown; the SDK reports the result of the user's web captcha.
                listener.gt3GetDialogResult(true, answer());
            }
        });
        LinearLayout root = new LinearLayout(context);
        root.addView(close);
        root.addView(confirm);
        captcha.setContentView(root);
        show(captcha);
    }

    private String answer() {
        try {
            String challenge = api1Json == null ? "" : api1Json.optString("challenge");
            StringBuilder validate = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(challenge.getBytes("UTF-8"))) {
                validate.append(String.format("%02x", b & 0xff));
            }
            return new JSONObject()
                    .put("geetest_challenge", challenge)
                    .put("geetest_validate", validate.toString())
                    .put("geetest_seccode", validate + "|jordan")
                    .toString();
        } catch (NoSuchAlgorithmException | JSONException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public void gt3TestFinish() {
        dismiss();
    }

    public void gt3TestClose() {
        dismiss();
    }

    public void cancelAllTask() {
        dismiss();
    }

    private void show(Dialog next) {
        dismiss();
        dialog = next;
        dialog.setCanceledOnTouchOutside(dialogTouch);
        dialog.show();
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
