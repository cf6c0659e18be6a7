package app.executor;

import app.json.config.TokenProvider;
import app.json.config.UrlSerializer;
import app.json.JsonBuilder;
import app.json.types.InstalledAppDateSerializer;
import app.json.serializers.SerializersBuilder;
import app.json.serializers.SerializersModule;
import app.json.types.TimestampSerializer;
import app.apps.InstalledAppDate;
import app.time.Timestamp;
import app.dispatch.Dispatcher;
import app.primitives.UnitValue;
import app.threads.ThreadDispatcher;

import ru.vk.store.lib.primitive.common.Url;

import java.util.HashMap;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;

/**
 * Kind 0 creates a named single-thread executor and kind 1 configures a Json builder. Other kinds
 * return the dispatcher's parent, but only if that parent is also a ThreadDispatcher.
 */
public final class ExecutorLambda implements Function1 {
    public final int kind;

    public ExecutorLambda(int p1) {
        this.kind = p1;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                String name = (String) p1;
                Intrinsics.checkNotNullParameter(name, "threadName");
                // Each call returns a new executor backed by one thread named threadName.
                return Executors.newSingleThreadExecutor(new NamedThreadFactory(name));
            case 1:
                JsonBuilder Json = (JsonBuilder) p1;
                Intrinsics.checkNotNullParameter(Json, "$this$Json");
                // Lenient decoding. Unknown keys are skipped and non-strict syntax is accepted.
                // Null or unknown values for fields that have defaults fall back to those
                // defaults.
                Json.ignoreUnknownKeys = true;
                Json.isLenient = true;
                Json.coerceInputValues = true;
                SerializersBuilder serializers = new SerializersBuilder();
                InstalledAppDateSerializer installedAppDateSerializer = new InstalledAppDateSerializer();
                ReflectionFactory factory = Reflection.factory;
                // Registered as contextual, so these three types take their serializer from this
                // module.
                serializers.contextual(factory.getOrCreateKotlinClass(InstalledAppDate.class), installedAppDateSerializer);
                TimestampSerializer timestampSerializer = new TimestampSerializer();
                serializers.contextual(factory.getOrCreateKotlinClass(Timestamp.class), timestampSerializer);
                UrlSerializer urlSerializer = new UrlSerializer();
                serializers.contextual(factory.getOrCreateKotlinClass(Url.class), urlSerializer);
                HashMap namedSerializers = serializers.namedSerializers;
                HashMap defaultDeserializers = serializers.defaultDeserializers;
                HashMap contextualSerializers = serializers.contextualSerializers;
                HashMap polymorphicSerializers = serializers.polymorphicSerializers;
                HashMap defaultSerializers = serializers.defaultSerializers;
                SerializersModule serializerModule = new SerializersModule(contextualSerializers, polymorphicSerializers, defaultSerializers, namedSerializers, defaultDeserializers);
                Json.serializersModule = serializerModule;
                return UnitValue.instance;
            default:
                ThreadDispatcher it = (ThreadDispatcher) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                Dispatcher parent = it.parent;
                // Returns null when the parent is missing or is a different Dispatcher type.
                return parent instanceof ThreadDispatcher ? (ThreadDispatcher) parent : null;
        }
    }

    /**
     * Constructor for kind 1; the token provider is not stored.
     */
    public ExecutorLambda(TokenProvider tokenProvider) {
        this.kind = 1;
    }
}
