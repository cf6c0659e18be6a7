// Stand-in for an initializer of the VK superapp SDK's mini app view (the maker's SDK, not to be had): the
// view's events value, whose code the tree lacks. The TV program opens no mini app views; it supplies null.
package app.dialog.country;

public final class CaseSupplier implements wu.Producer<Object> {
    public final int kind;
    public final Object target;

    public CaseSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a() {
        return null;
    }
}
