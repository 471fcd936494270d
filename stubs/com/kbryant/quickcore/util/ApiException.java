// Stand-in for the quickcore MVP library's ApiException (library not served): a failed request, message for the user.
package com.kbryant.quickcore.util;

public class ApiException extends Exception {
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
