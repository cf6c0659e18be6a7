/*
 * Bundles a raw sample file with its context, tag, tag limit and optional event duration.
 */
package ru.ok.tracer

import android.content.Context
import java.io.File

data class ProfilerResult(val appContext: Context, val rawSample: File, val tag: String, val tagLimit: Int, val eventDuration: Long?)
