package app.recommendation.ui;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import ui.Modifier;

import recompose.ComposableProvider;

import java.util.List;
import java.util.Set;

import functions.BiFunction;

/**
 * Restart block for AppsGrid that holds every argument of the call, so the grid is recomposed with
 * identical inputs.
 */
public final class ScreenBodyLambda implements BiFunction {

    public final List apps;
    public final Set selectedPackages;
    public final BiFunction header;
    public final BiFunction footer;
    public final Modifier state;
    public final int flags;

    public ScreenBodyLambda(List list, Set set, BiFunction function, BiFunction function2, Modifier modifier, int i) {
        this.apps = list;
        this.selectedPackages = set;
        this.header = function;
        this.footer = function2;
        this.state = modifier;
        this.flags = i;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The saved flags are kept and bit 1 is OR-ed in, so 0x30 becomes 0x31.
        int updateChangedFlags = ComposableProvider.updateChangedFlags(this.flags | 1);
        BririLinScreenKt.AppsGrid(this.apps, this.selectedPackages, this.header, this.footer, this.state, composer, updateChangedFlags);
        return UnitValue.instance;
    }
}
