/*
 * Stand-in for the vivo ad SDK, which no package registry serves. The real SDK replaces stubs/ in an
 * app; this one only lets ADManager run.
 */
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void suceess();

    void failed(VivoAdError vivoAdError);
}
