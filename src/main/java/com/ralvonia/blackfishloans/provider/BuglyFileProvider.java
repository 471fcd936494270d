package com.ralvonia.blackfishloans.provider;

import android.support.v4.content.FileProvider;

/**
 * FileProvider的子类定义
 */
public class BuglyFileProvider extends FileProvider {
}
