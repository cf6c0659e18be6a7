package app.di.storeapp;

import app.tracing.ErrorReporter;
import datastore.CorruptionException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.data.BririLinStatusDto;

/**
 * On store corruption, reports the exception and returns a default BririLinStatusDto,
 * so reads go on with fresh state instead of failing.
 */
public final class StatusCorruptionHandler implements Function1 {

  public final StoreAppModule owner;

  public StatusCorruptionHandler(StoreAppModule owner) {
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object value) {
    CorruptionException corruptionException = (CorruptionException) value;
    Intrinsics.checkNotNullParameter(corruptionException, "corruptionException");
    // getClass() only forces a null check on the tracer.
    owner.tracer.get().getClass();
    ErrorReporter.report(corruptionException);
    return new BririLinStatusDto(0, 0L, false, 7, null);
  }
}
