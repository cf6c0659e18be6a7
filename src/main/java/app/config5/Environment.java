/*
 * Three fixed environment constants, each an anonymous implementation whose name() returns its
 * label; they are not enum values, and since equals is not overridden, two constants compare equal
 * only when they are the same object.
 */
package app.config5;

public interface Environment {
    public static final Environment DEV = new Environment() {
        @Override
        public final String name() {
            return "DEV";
        }
    };
    public static final Environment BETA = new Environment() {
        @Override
        public final String name() {
            return "BETA";
        }
    };
    public static final Environment RELEASE = new Environment() {
        @Override
        public final String name() {
            return "RELEASE";
        }
    };

    String name();
}
