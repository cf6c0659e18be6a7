/*
 * Turns edits of a TextView into an Observable of TextChangeEvent. On each subscription a
 * TextWatcher is attached that emits one event per onTextChanged, and ValueObservable then emits
 * the current text as a start-0, count-0 event. Disposing removes the watcher, with onDispose run
 * on the main thread by MainThreadDisposable. After each change the watcher also strips every
 * MetricAffectingSpan from the edited text, so spans that alter font metrics do not survive an
 * edit.
 */
package rx.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.MetricAffectingSpan;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewTextObservable extends ValueObservable<TextChangeEvent> {
    public final TextView view;

    public TextViewTextObservable(TextView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    @Override // rx.binding.ValueObservable
    public final TextChangeEvent getValue() {
        TextView textView = this.view;
        CharSequence text = textView.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // Snapshot of the current value; start and count are zero because no edit produced it.
        return new TextChangeEventData(textView, text, 0, 0, 0);
    }

    @Override // rx.binding.ValueObservable
    public final void subscribeListener(Observer<? super TextChangeEvent> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        TextView textView = this.view;
        TextWatcherListener listener = new TextWatcherListener(textView, observer);
        // onSubscribe must come before the watcher is added, so the observer holds its Disposable
        // before any onNext can reach it.
        observer.onSubscribe(listener);
        textView.addTextChangedListener(listener);
    }

    /**
     * Bridges TextWatcher callbacks to one observer and doubles as that observer's Disposable.
     */
    public static final class TextWatcherListener extends MainThreadDisposable implements TextWatcher {
        public final TextView view;
        public final Observer<? super TextChangeEvent> observer;

        public TextWatcherListener(TextView view, Observer<? super TextChangeEvent> observer) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.view = view;
            this.observer = observer;
        }

        @Override // android.text.TextWatcher
        public final void afterTextChanged(Editable editable) {
            Intrinsics.checkNotNullParameter(editable, "editable");
            // Scans the whole text, from 0 to length, and removes each metric-affecting span
            // found; other span types stay.
            Object[] spans = editable.getSpans(0, editable.length(), MetricAffectingSpan.class);
            Intrinsics.checkNotNullExpressionValue(spans, "getSpans(...)");
            for (Object obj : spans) {
                editable.removeSpan((MetricAffectingSpan) obj);
            }
        }

        @Override // io.reactivex.android.MainThreadDisposable
        public final void onDispose() {
            // Detaching stops later callbacks, and the view no longer holds a reference to the
            // observer.
            this.view.removeTextChangedListener(this);
        }

        @Override // android.text.TextWatcher
        public final void beforeTextChanged(CharSequence s, int start, int i, int i2) {
            Intrinsics.checkNotNullParameter(s, "s");
        }

        @Override // android.text.TextWatcher
        public final void onTextChanged(CharSequence s, int start, int i, int i2) {
            Intrinsics.checkNotNullParameter(s, "s");
            // Covers changes that arrive after dispose but before onDispose has run on the main
            // thread.
            if (!isDisposed()) {
                TextView textView = this.view;
                Intrinsics.checkNotNullParameter(textView, "view");
                this.observer.onNext(new TextChangeEventData(textView, s, start, i, i2));
            }
        }
    }
}
