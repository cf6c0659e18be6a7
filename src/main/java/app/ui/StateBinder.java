/*
 * Copies values into the InputConnectionState passed to invoke. The field value, position mapping,
 * text style and layout callback come from construction, while the position provider, keyboard and
 * view configuration are read from the owner's host at call time. It returns UnitValue.
 */
package app.ui;

import app.primitives.UnitValue;

import editing.FieldValue;
import editing.PositionMapping;

import input.SpecKeys;

import kotlin.jvm.functions.Function1;

public final class StateBinder implements Function1 {
    public final FieldValue state;
    public final ConfigDataId owner;
    public final PositionMapping density;
    public final SpecKeys textStyle;
    public final Function1 layoutCallback;

    public StateBinder(FieldValue state, ConfigDataId owner, PositionMapping density, SpecKeys textStyle, Function1 layoutCallback) {
        this.state = state;
        this.owner = owner;
        this.density = density;
        this.textStyle = textStyle;
        this.layoutCallback = layoutCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        InputConnectionState connectionState = (InputConnectionState) obj;
        // The host is read once per invoke; when it is null, the three host-derived fields are set
        // to null rather than left unchanged.
        InputAdapter.Host owner = this.owner.host;
        connectionState.state = this.state;
        connectionState.density = this.density;
        connectionState.textStyle = this.textStyle;
        connectionState.layoutCallback = this.layoutCallback;
        connectionState.position = owner != null ? owner.positionProvider() : null;
        connectionState.keyboard = owner != null ? owner.keyboard() : null;
        connectionState.viewConfiguration = owner != null ? owner.getViewConfiguration() : null;
        return UnitValue.instance;
    }
}
