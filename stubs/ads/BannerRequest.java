// Stand-in for the ad SDK's ad request (the ad SDK is not served): an empty request built by its
// Builder, handed to AppControllerClock.loadAd.
package ads;

public final class BannerRequest {
    private BannerRequest() {
    }

    public static final class Builder {
        public BannerRequest build() {
            return new BannerRequest();
        }
    }
}
