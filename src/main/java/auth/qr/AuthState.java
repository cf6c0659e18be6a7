/*
 * Screen states for QR-code auth as subclasses of one abstract type; QrCodeAuthPresenter picks its
 * analytics screen by which subclass it holds.
 */
package auth.qr;

public abstract class AuthState {

    public static final class DeviceInfo extends AuthState {
    }

    public static final class Loading extends AuthState {
        public static final Loading INSTANCE = new Loading();

        /**
         * Any Loading equals any other, which matches the fixed hashCode.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Loading)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -2109349936;
        }

        @Override
        public final String toString() {
            return "Loading";
        }
    }
}
