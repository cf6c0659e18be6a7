package ru.vk.store.feature.rustore.update.impl.data

import app.rustore.update.UpdateTypeMapper

/**
 * Holds the update type mapper and declares no members of its own.
 */
public class UpdateTypeHolder(val updateTypeMapper: UpdateTypeMapper)
