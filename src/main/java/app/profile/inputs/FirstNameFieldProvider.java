/*
 * Returns a new ProfileFieldInput for the FIRST_NAME field type on each call.
 */
package app.profile.inputs;

import app.profile.fields.FieldDefaults;
import app.profile.fields.ProfileField;
import app.profile.fields.ProfileFieldInput;
import app.primitives.Lazy;
import wu.Function0;

public final class FirstNameFieldProvider implements Function0 {
    @Override
    public final Object invoke() {
        Lazy dotPositions = ProfileInputs.dotPositions;
        ProfileField.Type type = ProfileField.Type.FIRST_NAME;
        FieldDefaults defaults = FieldDefaults.INSTANCE;
        // A new instance is built on each call; nothing is cached here.
        return new ProfileFieldInput(type);
    }
}
