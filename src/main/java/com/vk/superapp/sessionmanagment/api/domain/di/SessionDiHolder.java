/*
 * Empty final class with no members, state or behavior.
 */
package com.vk.superapp.sessionmanagment.api.domain.di;

public final class SessionDiHolder {
}
