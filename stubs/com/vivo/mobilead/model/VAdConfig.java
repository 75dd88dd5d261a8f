/*
 * Stand-in for the vivo ad SDK, which no package registry serves. The real SDK replaces stubs/ in an
 * app; this one only lets ADManager run.
 */
package com.vivo.mobilead.model;

public class VAdConfig {
    private final String mediaId;

    private VAdConfig(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public static class Builder {
        private String mediaId = "";

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setCustomController(VCustomController controller) {
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig(mediaId);
        }
    }
}
