package com.ralvonia.blackfishloans.ui.activity;

import com.ralvonia.blackfishloans.shell.activity.ShellAboutUsActivity;

/**
 * The about page, the same as the shell's.
 */
public class AboutUsActivity extends ShellAboutUsActivity {
}
