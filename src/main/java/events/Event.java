/*
 * Immutable event wrapping a non-null payload at DEFAULT priority, compared and hashed by payload
 * and priority.
 */
package events;

import com.google.android.gms.internal.play_billing.j8_2;

public final class Event<T> {
    public final T payload;
    public final Priority priority;

    public Event(j8_2 payload) {
        if (payload == null) {
            throw new NullPointerException("Null payload");
        } else {
            this.payload = (T) payload;
            // Priority is always DEFAULT for events built through this constructor.
            this.priority = Priority.DEFAULT;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Event)) {
            return false;
        }
        Event other = (Event) obj;
        other.getClass();
        return this.payload.equals(other.payload) && this.priority.equals(other.priority);
    }

    @Override
    public final int hashCode() {
        // Folds both fields with the multiply-by-1000003-and-XOR pattern, so events that are equal
        // under equals also hash the same.
        return (1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode();
    }

    @Override
    public final String toString() {
        // The code part of the text is a literal and always prints as null.
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
