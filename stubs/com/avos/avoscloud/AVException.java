// Stand-in for LeanCloud's AVException.
package com.avos.avoscloud;

public class AVException extends Exception {

    /**
     * The code is dropped here; LeanCloud's AVException keeps it for getCode.
     */
    public AVException(int code, String message) {
        super(message);
    }
}
