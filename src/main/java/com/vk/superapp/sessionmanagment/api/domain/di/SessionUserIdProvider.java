/*
 * UserIdProvider that returns UserId.DEFAULT on every call, with no session lookup.
 */
package com.vk.superapp.sessionmanagment.api.domain.di;

import com.vk.dto.common.id.UserId;

import account.UserIdProvider;

public final class SessionUserIdProvider implements UserIdProvider {
    @Override
    public final UserId getUserId() {
        return UserId.DEFAULT;
    }
}
