package navigation;

import analytics.events.EventSender;

import app.rustore.update.UpdateTypeMapper;

/**
 * What the update screens' navigation reports through: the event sender, and the mapper that names
 * an update type in the events. FlagProvider kind 2 builds it for UpdateNavigationComponent.
 */
public final class NavigationBridge {
    public final EventSender eventSender;
    public final UpdateTypeMapper updateTypeMapper;

    public NavigationBridge(EventSender eventSender, UpdateTypeMapper updateTypeMapper) {
        this.eventSender = eventSender;
        this.updateTypeMapper = updateTypeMapper;
    }
}
