/*
 * Wraps a review comment's numeric id so it can be parcelled between screens and serialized.
 */
package ru.vk.store.feature.storeapp.review.api.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@JvmInline
@Serializable
value class AppReviewCommentId(val value: Long) : Parcelable
