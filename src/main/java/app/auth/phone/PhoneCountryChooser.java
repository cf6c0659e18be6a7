package app.auth.phone;

import authstats.StatsEvent;
import authstats.StatsTracker;

import com.vk.auth.ui.VkAuthPhoneView;

import kotlin.Unit;

/**
 * Country chooser action for VkAuthPhoneView. When the view's e() is enabled, it tracks a
 * PHONE_COUNTRY event and runs the callback.
 */
public final class PhoneCountryChooser implements wu.Producer {

    public final VkAuthPhoneView phoneView;
    public final wu.Producer callback;

    public PhoneCountryChooser(VkAuthPhoneView phoneView, wu.Producer callback) {
        this.phoneView = phoneView;
        this.callback = callback;
    }

    @Override
    public final Object a() {
        StatsTracker tracker;
        StatsEvent.Element event;
        // Re-checked at run time. When the field is disabled nothing is tracked and the callback
        // is skipped, but Unit is still returned.
        if (phoneView.e().isEnabled()) {
            tracker = StatsTracker.instance;
            event = StatsEvent.Element.PHONE_COUNTRY;
            StatsTracker.instance.track(event, null);
            callback.a();
        }
        return Unit.INSTANCE;
    }
}
