package ru.vk.store.feature.rustore.update.impl.data

import app.rustore.update.UpdateTypeMapper as UpdateTypeKt

/**
 * Keeps the mapper privately and declares no members of its own.
 */
public class UpdateTypeHolder(private val updateTypeMapper: UpdateTypeKt)
