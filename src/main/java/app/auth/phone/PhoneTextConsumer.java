package app.auth.phone;

/**
 * Consumer that wraps a PhoneTextChangeHandler.
 *
 * When accept is called, it forwards the value to the handler's invoke method.
 */
public final class PhoneTextConsumer implements rt.c_2 {

    public final PhoneTextChangeHandler handler;

    @Override
    public final void accept(Object value) {
        // The handler's return value is dropped, and its exceptions reach the caller.
        handler.invoke(value);
    }

    public PhoneTextConsumer(PhoneTextChangeHandler handler) {
        this.handler = handler;
    }
}
