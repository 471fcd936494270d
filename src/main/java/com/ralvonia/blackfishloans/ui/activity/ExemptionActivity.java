package com.ralvonia.blackfishloans.ui.activity;

import com.ralvonia.blackfishloans.shell.activity.ShellSettingActivity;

/**
 * The disclaimer page, the same as the shell's.
 */
public class ExemptionActivity extends ShellSettingActivity {
}
