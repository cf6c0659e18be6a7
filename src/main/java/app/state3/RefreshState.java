/*
 * Models refresh states as immutable values, each carrying a refreshCountdown. Checking also holds
 * an input string and Ready a playing flag, while Loading, LoadingError and Inactive hold nothing
 * else. withRefreshCountdown returns a copy of the same kind with only the countdown replaced, so
 * callers can change the countdown without changing the state. equals and hashCode compare by kind
 * and fields, so two states with the same kind and fields count as equal.
 */
package app.state3;

import j2.q_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class RefreshState {

    /**
     * The countdown argument is not stored here; each subclass keeps its own copy and answers
     * getRefreshCountdown from it.
     */
    public RefreshState(int refreshCountdown) {}

    public abstract int getRefreshCountdown();

    /**
     * Implementations return a new object and leave this one unchanged, so a reference held
     * elsewhere keeps its old countdown.
     */
    public abstract RefreshState withRefreshCountdown(int refreshCountdown);

    public static final class Checking extends RefreshState {

        public final String input;
        public final int refreshCountdown;

        public Checking(String input, int refreshCountdown) {
            super(refreshCountdown);
            // input must be non-null; a null argument throws before either field is set.
            Intrinsics.checkNotNullParameter(input, "input");
            this.input = input;
            this.refreshCountdown = refreshCountdown;
        }

        @Override
        public final int getRefreshCountdown() {
            return refreshCountdown;
        }

        @Override
        public final RefreshState withRefreshCountdown(int refreshCountdown) {
            // The input is carried over unchanged, so Checking("ab", 5) given 4 becomes
            // Checking("ab", 4).
            String current = input;
            Intrinsics.checkNotNullParameter(current, "input");
            return new Checking(current, refreshCountdown);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Checking)) return false;
            Checking checking = (Checking) other;
            // Inputs are compared by content and countdowns by value, so two separately built
            // Checking("ab", 3) objects are equal.
            if (!Intrinsics.areEqual(input, checking.input)) return false;
            return refreshCountdown == checking.refreshCountdown;
        }

        @Override
        public final int hashCode() {
            // For Checking("ab", 3): "ab".hashCode() is 3105, times 31 gives 96255, and adding
            // Integer.hashCode(3), which is 3, gives 96258.
            return Integer.hashCode(refreshCountdown) + (input.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return q_2.a(new StringBuilder("Checking(input="
                    + input + ", refreshCountdown="), refreshCountdown, ')');
        }
    }

    public static final class Loading extends RefreshState {

        public final int refreshCountdown;

        public Loading(int refreshCountdown) {
            super(refreshCountdown);
            this.refreshCountdown = refreshCountdown;
        }

        @Override
        public final int getRefreshCountdown() {
            return refreshCountdown;
        }

        @Override
        public final RefreshState withRefreshCountdown(int refreshCountdown) {
            return new Loading(refreshCountdown);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Loading)) return false;
            // Only the countdown is compared, so Loading(2) equals Loading(2) but not
            // LoadingError(2), which fails the instanceof check.
            return refreshCountdown == ((Loading) other).refreshCountdown;
        }

        @Override
        public final int hashCode() {
            // The hash is just the countdown, as in LoadingError and Inactive, so Loading(3) and
            // Inactive(3) share hash 3 while equals still tells them apart.
            return Integer.hashCode(refreshCountdown);
        }

        @Override
        public final String toString() {
            return q_2.a(new StringBuilder("Loading(refreshCountdown="), refreshCountdown, ')');
        }
    }

    public static final class Ready extends RefreshState {

        public final boolean isPlaying;
        public final int refreshCountdown;

        /**
         * The countdown comes first in the argument list, although toString shows isPlaying first.
         */
        public Ready(int refreshCountdown, boolean isPlaying) {
            super(refreshCountdown);
            this.isPlaying = isPlaying;
            this.refreshCountdown = refreshCountdown;
        }

        @Override
        public final int getRefreshCountdown() {
            return refreshCountdown;
        }

        @Override
        public final RefreshState withRefreshCountdown(int refreshCountdown) {
            // isPlaying is kept, so Ready(5, true) given 4 becomes Ready(4, true).
            return new Ready(refreshCountdown, isPlaying);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Ready)) return false;
            Ready ready = (Ready) other;
            if (isPlaying != ready.isPlaying) return false;
            return refreshCountdown == ready.refreshCountdown;
        }

        @Override
        public final int hashCode() {
            // For Ready(2, true): Boolean.hashCode(true) is 1231, times 31 gives 38161, and adding
            // 2 gives 38163.
            return Integer.hashCode(refreshCountdown) + (Boolean.hashCode(isPlaying) * 31);
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("Ready(isPlaying=");
            builder.append(isPlaying);
            builder.append(", refreshCountdown=");
            return q_2.a(builder, refreshCountdown, ')');
        }
    }

    public static final class LoadingError extends RefreshState {

        public final int refreshCountdown;

        public LoadingError(int refreshCountdown) {
            super(refreshCountdown);
            this.refreshCountdown = refreshCountdown;
        }

        @Override
        public final int getRefreshCountdown() {
            return refreshCountdown;
        }

        @Override
        public final RefreshState withRefreshCountdown(int refreshCountdown) {
            return new LoadingError(refreshCountdown);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LoadingError)) return false;
            return refreshCountdown == ((LoadingError) other).refreshCountdown;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(refreshCountdown);
        }

        @Override
        public final String toString() {
            return q_2.a(new StringBuilder("LoadingError(refreshCountdown="), refreshCountdown, ')');
        }
    }

    /**
     * RefreshStateHolder starts in this state.
     */
    public static final class Inactive extends RefreshState {

        public final int refreshCountdown;

        public Inactive(int refreshCountdown) {
            super(refreshCountdown);
            this.refreshCountdown = refreshCountdown;
        }

        @Override
        public final int getRefreshCountdown() {
            return refreshCountdown;
        }

        @Override
        public final RefreshState withRefreshCountdown(int refreshCountdown) {
            return new Inactive(refreshCountdown);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Inactive)) return false;
            return refreshCountdown == ((Inactive) other).refreshCountdown;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(refreshCountdown);
        }

        @Override
        public final String toString() {
            return q_2.a(new StringBuilder("Inactive(refreshCountdown="), refreshCountdown, ')');
        }
    }
}
