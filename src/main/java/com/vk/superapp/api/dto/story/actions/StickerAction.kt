package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer

/** Base of the actions a story sticker carries; each subclass writes its fields in serializeTo. */
abstract class StickerAction : Serializer.StreamParcelableAdapter()
