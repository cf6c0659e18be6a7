/*
 * Captures a full generic Type at runtime, taken either from the type argument of an anonymous
 * direct subclass or from a given Type, and keeps its raw class and hash. Equality and the text
 * form are delegated to com.google.gson.internal.a_2.
 */
package net.pridedor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
  public final Class<? super T> rawType;
  public final Type type;
  public final int hash;

  @SuppressWarnings("unchecked")
  public TypeToken() {
    // For new TypeToken<List<String>>() {} the generic superclass is TypeToken<List<String>>, so
    // List<String> is the type captured.
    final Type superclass = this.getClass().getGenericSuperclass();
    if (superclass instanceof ParameterizedType) {
      final ParameterizedType parameterized = (ParameterizedType) superclass;
      // A deeper subclass fails here because its direct superclass is not TypeToken.
      if (parameterized.getRawType() == TypeToken.class) {
        this.type = com.google.gson.internal.a_2.a(parameterized.getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) com.google.gson.internal.a_2.e(this.type);
        // type is final, so the cached hash stays valid.
        this.hash = this.type.hashCode();
      } else {
        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
      }
    } else if (superclass == TypeToken.class) {
      throw new IllegalStateException(
          "TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
    } else {
      throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }
  }

  public TypeToken(Type type) {
    this.type = com.google.gson.internal.a_2.a(Objects.requireNonNull(type));
    this.rawType = (Class<? super T>) com.google.gson.internal.a_2.e(this.type);
    this.hash = this.type.hashCode();
  }

  @Override
  public final boolean equals(Object o) {
    // Only the types are compared; rawType and hash play no part.
    return o instanceof TypeToken<?>
        && com.google.gson.internal.a_2.c(this.type, ((TypeToken<?>) o).type);
  }

  @Override
  public final int hashCode() {
    return this.hash;
  }

  @Override
  public final String toString() {
    return com.google.gson.internal.a_2.g(type);
  }
}
