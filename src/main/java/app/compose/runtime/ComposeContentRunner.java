package app.compose.runtime;

// Composable lambda taking the (composer, changed flags) pair and
// rendering the FeatureLozenge content.
public final class ComposeContentRunner implements wu.o_2 {
    /**
     * The changed-flags argument is unused. Every call renders with the same arguments and returns
     * hu.f0_2.a.
     */
    @Override
    public final Object t(Object composerObj, Object bitmaskObj) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObj;

        FeatureLozenge.mainThreadState(f10.a_2.e(1), composer);
        return hu.f0_2.a;
    }
}
