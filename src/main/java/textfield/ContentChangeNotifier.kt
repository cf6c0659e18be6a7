/*
 * Contract for an object that reports whether it has content and accepts a change callback.
 */
package textfield

public interface ContentChangeNotifier {

    public fun setOnContentChangedListener(listener: () -> Unit)

    public fun hasContent(): Boolean
}
