/*
 * One wrapper layer: when the group must run, it calls the modifier lambda of the captured
 * OmicronSettings with the inner item and zero flags; otherwise it skips to the group end.
 */
package app.ui.itemlist;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import lambdas.ContentLambda;

import app.primitives.UnitValue;

public final class NestedListContent implements Function3 {
    /**
     * This field holds the setting whose modifier is applied, while item is the content being
     * wrapped.
     */
    public final OmicronSettings content;
    public final BaseSheetFragment item;

    public NestedListContent(OmicronSettings setting, BaseSheetFragment item) {
        this.content = setting;
        this.item = item;
    }

    @Override // functions.Function3
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            ContentLambda modifier = this.content.modifier;
            Integer num = 0;
            modifier.render(this.item, composer, num);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
