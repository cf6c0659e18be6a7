/*
 * A shared INSTANCE relays posted items through a PublishSubject. Subscribers taken from
 * getSubject get only items posted after they subscribe, and post rejects null.
 */
package rx.binding;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

public final class EventBus<T> {
    public static final EventBus<Object> INSTANCE = new EventBus<>();
    public final PublishSubject<T> subject = PublishSubject.<T>create();

    public final PublishSubject<T> getSubject() {
        PublishSubject<T> subject = this.subject;
        Intrinsics.checkNotNullExpressionValue(subject, "subject");
        return subject;
    }

    public final void post(T o) {
        Intrinsics.checkNotNullParameter(o, "o");
        this.subject.onNext(o);
    }
}
