package holders;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

/**
 * A value and the saver that saves it, as DispatchTask's default kind reads them (Compose's
 * SaveableHolder, whose own fields are private to its library). With no registry to ask, every
 * value can be saved.
 */
public class LazyValue implements SaverScope {
    public Saver initializer;
    public Object value;

    @Override
    public boolean canBeSaved(Object value) {
        return true;
    }
}
