/* Plain stand-in for zxinglib (com.skateboard.zxinglib), not served here: the request code of a scan. */
package com.skateboard.zxinglib.help;

public class Constant {
    public static final int SCAN_RESULT_CODE = 1002;
}
