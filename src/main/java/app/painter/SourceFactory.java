/*
 * Depending on the int field named source, it returns a new DrawableCallback for the
 * DrawablePainter held in kind, or, as a boxed Boolean, whether a BaseVkSearchView's A field is
 * focused.
 */
package app.painter;

import com.vk.core.view.components.search.BaseVkSearchView;

public final class SourceFactory implements wu.Producer {

    public final int source;
    public final Object kind;

    public SourceFactory(int source, Object kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (this.source) {
            case 0:
                return new DrawableCallback((DrawablePainter) kind);
            // Every value other than 0 takes this branch, including the 1 that DependencyFactory
            // passes.
            default:
                return ((BaseVkSearchView) kind).A.isFocused();
        }
    }
}
