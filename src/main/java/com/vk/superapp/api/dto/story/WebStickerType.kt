package com.vk.superapp.api.dto.story

/** Type of a story sticker; the sticker action classes touch its companion so it is initialized. */
class WebStickerType private constructor() {
    companion object
}
