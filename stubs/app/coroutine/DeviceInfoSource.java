// Stand-in for the VK superapp SDK's ids of its own built-in mini apps, the account and the blocked-app
// screens (the maker's SDK, not to be had). The TV program opens neither: the ids are placeholders that no
// mini app has (mini-app ids are positive).
package app.coroutine;

public enum DeviceInfoSource {
    ACCOUNT(-1L),
    BLOCKED(-2L);

    public final Id data;

    DeviceInfoSource(long value) {
        this.data = new Id(value);
    }

    public static final class Id {
        public final long value;

        Id(long value) {
            this.value = value;
        }
    }
}
