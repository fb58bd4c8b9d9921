package mini.moon.analytics;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_notification_black = 0x7f0802d0;
    }
}
