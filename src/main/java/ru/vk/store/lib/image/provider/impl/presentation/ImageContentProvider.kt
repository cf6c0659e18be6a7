/*
 * Shares images with other apps through a read-only content provider. openFile and query both
 * parse the Uri with the lazily built resolver's config. openFile then opens the image through the
 * resolver's provider, while query answers with one row of file metadata. getType reports PNG for
 * every Uri. Once a read passes the mode check, a parse or open failure gives a null result
 * instead of an exception, and every write method throws.
 */
package ru.vk.store.lib.image.provider.impl.presentation

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import logging.AppLogger
import resolver.ResolverFactory
import java.io.FileNotFoundException

/**
 * Поставщик изображений только для чтения.
 */
public class ImageContentProvider : ContentProvider() {

    /**
     * Built on first use by openFile, query or getType rather than in onCreate, so creating the
     * provider does no resolver work.
     */
    private val resolverLazy = lazy(ResolverFactory(this))

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        // Any mode other than exactly "r", such as "rw" or "w", is rejected before the resolver is
        // touched.
        if (mode != "r") throw FileNotFoundException("Read-only provider")

        val resolver = resolverLazy.value

        // Получаем параметры изображения из Uri.
        // Если Uri разобрать не удалось - возвращаем null.
        val imageSource = runCatching { resolver.config.parseImageUri(uri) }.getOrNull() ?: return null

        // Возвращаем дескриптор для передачи изображения,
        // ошибку открытия логируем.
        return runCatching { resolver.provider.openImage(imageSource) }
            .onFailure {
                AppLogger.logger("ImageProvider")
                AppLogger.error(it, "Cannot open image")
            }
            .getOrNull()
    }

    /**
     * Reports success without setup, since the resolver is created on first access.
     */
    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
    ): Cursor? {
        val resolver = resolverLazy.value

        return runCatching {
            // Если Uri разобрать не удалось -
            // проброс исключения --> возврат null курсора.
            resolver.config.parseImageUri(uri)

            // With no projection, both supported columns are returned.
            val columns = projection ?: arrayOf(
                OpenableColumns.DISPLAY_NAME,
                OpenableColumns.SIZE,
            )

            columns.forEach {
                // An unsupported column makes require throw, and runCatching turns that into a
                // null cursor; for example, projection [_id] gives null.
                require(it == OpenableColumns.DISPLAY_NAME || it == OpenableColumns.SIZE)
            }

            // One row only: the display name is always poster.png, and the size is always null.
            MatrixCursor(columns, 1).apply {
                addRow(
                    columns.map {
                        when (it) {
                            OpenableColumns.DISPLAY_NAME -> "poster.png"
                            else -> null
                        }
                    },
                )
            }
        }.getOrNull()
    }

    override fun getType(uri: Uri): String {
        // Only forces the resolver to initialize; the Uri is not parsed, and any Uri yields
        // image/png.
        resolverLazy.value
        return "image/png"
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // insert, delete and update all throw, so callers can never write through this provider.
        throw UnsupportedOperationException("Read-only provider")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException("Read-only provider")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException("Read-only provider")
    }

    private companion object {
        val defaultCode: Int = 0
    }
}
