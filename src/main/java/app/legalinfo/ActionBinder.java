/*
 * Adapts one of two composable calls to a callback that takes a Composer and an Integer, and the
 * kind fixed at construction picks which call runs. Each apply casts the three object fields to
 * the types that call needs, so they must be passed in the matching order: painter, title and
 * subtitle for kind 0, or section list, selected tab and selection callback for any other kind.
 */
package app.legalinfo;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;
import composable.ComposableProvider;
import functions.BiFunction;
import graphics.Painter;
import java.util.List;
import kotlin.jvm.functions.Function1;
import settings.tv.ui.SettingsContentTab;
import settings.tv.ui.SettingsScreenKt;

public final class ActionBinder implements BiFunction {
    public final int kind;

    public final Object content;

    public final Object first;

    public final Object second;

    public ActionBinder(Object titleHeader, Object first, Object interfaceMethod, int second, int variant) {
        this.kind = variant;
        this.content = titleHeader;
        this.first = first;
        this.second = interfaceMethod;
    }

    @Override
    public final Object apply(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                Painter painter = (Painter) this.content;
                String title = (String) this.first;
                String subtitle = (String) this.second;
                Composer composer = (Composer) a;
                ((Integer) b).getClass();
                LegalInfoContentKt.LegalInfoItem(painter, title, subtitle, composer, ComposableProvider.updateChangedFlags(9));
                return UnitValue.INSTANCE;
            }
            default: {
                List sections = (List) this.content;
                SettingsContentTab tab = (SettingsContentTab) this.first;
                Function1 onSelect = (Function1) this.second;
                Composer composer = (Composer) a;
                ((Integer) b).getClass();
                SettingsScreenKt.SectionList(sections, tab, onSelect, composer, ComposableProvider.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
        }
    }
}
