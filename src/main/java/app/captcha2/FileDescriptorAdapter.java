/*
 * Adapts one stored Kotlin function to two app interfaces: accept forwards to it, and apply
 * returns its result as a FileDescriptor.
 */
package app.captcha2;

import java.io.FileDescriptor;

import app.functional.JsonConsumer;
import app.functional.Mapper;

import app.webbridge2.ShareResultDispatcher;

import kotlin.jvm.functions.Function1;

public final class FileDescriptorAdapter implements JsonConsumer, Mapper {
    public final Function1 delegate;

    /**
     * Any Function1 is accepted here, but accept needs a ShareResultDispatcher and apply a
     * WavFileDescriptorProvider; any other delegate makes that cast throw ClassCastException.
     */
    public FileDescriptorAdapter(Function1 function1) {
        this.delegate = function1;
    }

    @Override
    public final void accept(Object obj) {
        ((ShareResultDispatcher) this.delegate).invoke(obj);
    }

    @Override
    public final Object apply(Object obj) {
        return (FileDescriptor) ((WavFileDescriptorProvider) this.delegate).invoke(obj);
    }
}
