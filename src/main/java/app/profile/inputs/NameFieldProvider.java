/*
 * Returns a new LAST_NAME ProfileFieldInput for kind 0, or a new ProcessingState for any other
 * kind.
 */
package app.profile.inputs;

import app.profile.fields.FieldDefaults;
import app.profile.fields.ProfileField;
import app.profile.fields.ProfileFieldInput;
import app.primitives.Lazy;
import install.patch.ProcessingState;
import wu.Function0;

public final class NameFieldProvider implements Function0 {
    public final int kind;

    public NameFieldProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Lazy dotPositions = ProfileInputs.dotPositions;
                ProfileField.Type type = ProfileField.Type.LAST_NAME;
                FieldDefaults defaults = FieldDefaults.INSTANCE;
                // Every call returns a new instance, so callers that need to share one field must
                // keep it themselves.
                return new ProfileFieldInput(type);
            default:
                // Any kind other than 0 reaches this branch.
                return new ProcessingState();
        }
    }
}
