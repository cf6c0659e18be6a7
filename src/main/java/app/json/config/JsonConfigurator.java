/*
 * Acts as one Function1 whose behavior is picked by kind. Kind 0 sets three flags on its builder
 * argument and attaches a module holding serializers for Timestamp and Url. Kind 1 turns a
 * key-value pair into text, and any other kind returns f0_2.a. The TokenProvider constructor
 * ignores its argument and selects kind 0.
 */
package app.json.config;

import app.common.KeyValuePair;
import app.json.adapters.TimestampSerializer;
import app.time.Timestamp;

import app.primitives.f0_2;

import kotlin.jvm.functions.Function1;

import ru.vk.store.lib.primitive.common.Url;

import ry.e_2;

import ty.d_2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import z.l;

public final class JsonConfigurator implements Function1 {
    public final int kind;

    public JsonConfigurator(TokenProvider tokenProvider) {
        this.kind = 0;
    }

    public JsonConfigurator(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                e_2 builder = (e_2) obj;
                // Fails fast on a null builder before any flag is written.
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                builder.c = true;
                builder.a = true;
                builder.d = true;
                d_2 moduleBuilder = new d_2();
                TimestampSerializer timestampSerializer = new TimestampSerializer();
                moduleBuilder.a(Reflection.getOrCreateKotlinClass(Timestamp.class), timestampSerializer);
                moduleBuilder.a(Reflection.getOrCreateKotlinClass(Url.class), new UrlSerializer());
                builder.e = new ty.b_2(moduleBuilder.a, moduleBuilder.b, moduleBuilder.c, moduleBuilder.d, moduleBuilder.e);
                return f0_2.a;
            case 1:
                KeyValuePair pair = (KeyValuePair) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                // Example: key "page" and value 2 give "page=2"; nothing is escaped, and a null
                // value prints as "null".
                return pair.key + "=" + pair.value;
            default:
                l value = (l) obj;
                return f0_2.a;
        }
    }
}
