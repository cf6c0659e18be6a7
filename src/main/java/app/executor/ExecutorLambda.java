/*
 * A single Function1 type whose kind field, fixed at construction, picks the branch. The argument
 * must match that branch's cast, or a ClassCastException follows. ExecutorsHolder shares a kind 0
 * instance, through which the stats suppliers create each named executor.
 */
package app.executor;

import app.json.config.TokenProvider;
import app.json.config.UrlSerializer;
import kotlinx.serialization.json.JsonBuilder;
import app.json.types.InstalledAppDateSerializer;
import kotlinx.serialization.modules.SerializersModuleBuilder;
import app.json.types.TimestampSerializer;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.Instant;
import android.view.ViewParent;
import app.primitives.UnitValue;
import android.view.View;

import ru.vk.store.lib.primitive.common.Url;

import java.util.HashMap;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;

/**
 * Kind 0 creates a named single-thread executor and kind 1 configures a Json builder. Other kinds
 * return the view's parent, but only if that parent is also a View.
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
                // The null check fails before any executor exists, so no thread is ever given a
                // null name.
                Intrinsics.checkNotNullParameter(name, "threadName");
                return Executors.newSingleThreadExecutor(new NamedThreadFactory(name));
            case 1:
                JsonBuilder Json = (JsonBuilder) p1;
                Intrinsics.checkNotNullParameter(Json, "$this$Json");
                // These settings make decoding tolerant: unknown keys are skipped, relaxed syntax
                // is accepted, and invalid values such as null for a non-null property fall back
                // to the property's default.
                Json.setIgnoreUnknownKeys(true);
                Json.setLenient(true);
                Json.setCoerceInputValues(true);
                // Fields of type LocalDateTime, Instant or Url that are marked contextual use
                // these serializers. All three must be added before build creates the module.
                SerializersModuleBuilder serializers = new SerializersModuleBuilder();
                InstalledAppDateSerializer installedAppDateSerializer = new InstalledAppDateSerializer();
                serializers.contextual(Reflection.getOrCreateKotlinClass(LocalDateTime.class), installedAppDateSerializer);
                TimestampSerializer timestampSerializer = new TimestampSerializer();
                serializers.contextual(Reflection.getOrCreateKotlinClass(Instant.class), timestampSerializer);
                UrlSerializer urlSerializer = new UrlSerializer();
                serializers.contextual(Reflection.getOrCreateKotlinClass(Url.class), urlSerializer);
                Json.setSerializersModule(serializers.build());
                return UnitValue.instance;
            default:
                View it = (View) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                ViewParent parent = it.getParent();
                // Returns null when the parent is missing or is not a View.
                return parent instanceof View ? (View) parent : null;
        }
    }

    /**
     * Selects kind 1, the Json configuration branch, whatever provider is passed.
     */
    public ExecutorLambda(TokenProvider tokenProvider) {
        this.kind = 1;
    }
}
