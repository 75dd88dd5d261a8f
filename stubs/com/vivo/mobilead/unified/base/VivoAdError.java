/*
 * Stand-in for the vivo ad SDK, which no package registry serves. The real SDK replaces stubs/ in an
 * app; this one only lets ADManager run.
 */
package com.vivo.mobilead.unified.base;

public class VivoAdError {
    /** The config or the ad params carry no id. */
    public static final int NO_ID = 402;

    private final int code;
    private final String msg;

    public VivoAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "VivoAdError{code=" + code + ", msg='" + msg + "'}";
    }
}
