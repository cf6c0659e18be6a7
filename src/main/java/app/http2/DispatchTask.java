/*
 * Runs one of four unrelated jobs chosen by kind, each against the target object. The jobs are:
 * sending a ping on an HTTP/2 connection, building an HttpResponseValidator, building a
 * FilesRemoteConfig, and saving a LazyValue's value with its Saver.
 */
package app.http2;

import androidx.compose.runtime.saveable.Saver;

import app.components.AppServices;
import holders.LazyValue;
import app.primitives.UnitValue;

import java.io.IOException;

import network.client.HttpResponseValidator;
import network.client.TracingHelper;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

import ru.vk.store.feature.files.domain.FilesRemoteConfig;

public final class DispatchTask implements functions.Supplier {
    public final int kind;
    public final Object target;

    public DispatchTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.target;
        // The kind values 0, 1 and 2 select the cases below, and any other value falls through to
        // the LazyValue branch.
        switch (i) {
            case 0:
                Http2Connection http2Connection = (Http2Connection) obj;
                try {
                    http2Connection.getWriter().ping(false, 2, 0);
                } catch (IOException e) {
                    ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                    // A failed ping closes the whole connection, passing PROTOCOL_ERROR as both
                    // error codes together with the cause.
                    http2Connection.close$okhttp(errorCode, errorCode, e);
                }
                return UnitValue.instance;
            case 1:
                TracingHelper tracingHelper = (TracingHelper) obj;
                // Each call resolves the lazy span builder and asks the tracer provider for a
                // value, then builds a new validator from the two.
                return new HttpResponseValidator(tracingHelper.spanBuilderLazy.getValue(), tracingHelper.tracer.get());
            case 2:
                AppServices appServices = (AppServices) obj;
                return new FilesRemoteConfig(appServices.cellular.get());
            default:
                Saver initializer = ((LazyValue) obj).initializer;
                Object obj2 = ((LazyValue) obj).value;
                // A null value fails fast with IllegalArgumentException rather than handing null
                // to the Saver.
                if (obj2 == null) {
                    throw new IllegalArgumentException("Value should be initialized");
                }
                return initializer.save((LazyValue) obj, obj2);
        }
    }
}
