/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, forwarding each accepted value to the function.
 * Kind 0 first casts the function to ErrorHandlerFunction, so any other function paired with kind
 * 0 fails with ClassCastException.
 */
package app.coroutine;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConsumerWrapper implements Consumer {
    public final int kind;
    public final Function1 function;

    public ConsumerWrapper(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((ErrorHandlerFunction) this.function).invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
