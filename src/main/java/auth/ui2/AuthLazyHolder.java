/*
 * Holds an auth activity and a lazy value created with LazyThreadSafetyMode.NONE from an
 * ActionTask of kind 0. That task calls the activity guard on this holder's activity.
 */
package auth.ui2;

import com.vk.auth.DefaultAuthActivity;

import app.util.SerializationUtils;

import app.primitives.LazyThreadSafetyMode;

public final class AuthLazyHolder {
    public final DefaultAuthActivity activity;
    public final Object lazyValue;

    public AuthLazyHolder(DefaultAuthActivity defaultAuthActivity) {
        this.activity = defaultAuthActivity;
        ActionTask task = new ActionTask(0, this);
        this.lazyValue = SerializationUtils.createByMode(LazyThreadSafetyMode.NONE, task);
    }
}
