package app.android.support;

/**
 * Left by the shrinker before the API 26 notification-channel calls (a class-verification
 * outline); there is nothing to prepare.
 */
public final class ChannelSupport {
    private ChannelSupport() {}

    public static void prepare() {}
}
