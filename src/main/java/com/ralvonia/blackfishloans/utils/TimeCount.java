package com.ralvonia.blackfishloans.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The SMS button's countdown: while it runs the button is disabled and shows the seconds left
 * ("59s"); at the end it is enabled again with the text it had when this was made.
 */
public class TimeCount extends CountDownTimer {

  private final TextView button;
  private final CharSequence text;

  public TimeCount(Activity activity, TextView button, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.button = button;
    this.text = button.getText();
  }

  @Override
  public void onTick(long millisUntilFinished) {
    button.setEnabled(false);
    button.setText(millisUntilFinished / 1000 + "s");
  }

  @Override
  public void onFinish() {
    button.setText(text);
    button.setEnabled(true);
  }
}
