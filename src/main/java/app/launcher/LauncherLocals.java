package app.launcher;

import androidx.compose.runtime.ProvidableCompositionLocal;

import app.util.SerializationUtils;

/** The launcher's composition local; unprovided, it reads null (FeatureFlagProvider kind 0). */
public final class LauncherLocals {
    public static final ProvidableCompositionLocal compositionLocal = SerializationUtils.createLocal(new FeatureFlagProvider(0));
}
