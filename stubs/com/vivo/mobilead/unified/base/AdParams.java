/*
 * Stand-in for the vivo ad SDK, which no package registry serves. The real SDK replaces stubs/ in an
 * app; this one only lets ADManager run.
 */
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String positionId;
    private final int refreshIntervalSeconds;

    private AdParams(Builder builder) {
        positionId = builder.positionId;
        refreshIntervalSeconds = builder.refreshIntervalSeconds;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getRefreshIntervalSeconds() {
        return refreshIntervalSeconds;
    }

    public static class Builder {
        private final String positionId;
        private int refreshIntervalSeconds;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            refreshIntervalSeconds = seconds;
            return this;
        }

        /** There is no bidding here, so the floor price changes nothing. */
        public Builder setFloorPrice(int price) {
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
