/*
 * Provides a composable that drives one remembered AnimationPlaybackState and a composable that
 * turns a back stack into decorated navigation entries. In a, the requested speed is divided by
 * the system animator duration scale, and a LaunchedEffect may first reset progress before calling
 * G with the current i() and h() values. In e, a saved-state decorator, a view-model-store
 * decorator and any caller extras wrap the entries, and each entry carries its stored EntryScope
 * and a content key.
 */
package app.feature.factory

import android.app.Activity
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.navigation.EntryContent
import app.navigation.EntryScope
import app.navigation.LocalNavigationController
import app.navigation.entries.rememberDecoratedEntries
import app.launcher.m_2
import ru.vk.store.lib.navigation.BackStackEntry

@Composable
fun a(
    composition: f9.d_2?,
    iterations: Int = 1
): AnimationPlaybackState {
    val isPlaying = true
    val restartOnPlay = true
    val reverseOnRepeat = false
    val speed = 1.0f
    val clipSpec: o_2? = null
    require(speed.isFinite()) { "Speed must be a finite number. It is $speed." }
    val animationState = remember { g_2() }
    val didPlay = remember { mutableStateOf(isPlaying) }
    // getFloat returns the 1.0 default when the setting is absent. With a scale of 2.0,
    // speedFactor becomes 1.0 / 2.0 = 0.5, so playback slows along with the system setting.
    val durationScale = Settings.Global.getFloat(
        LocalContext.current.contentResolver,
        "animator_duration_scale",
        1.0f
    )
    val speedFactor = speed / durationScale

    LaunchedEffect(composition, isPlaying, clipSpec, speedFactor, iterations) {
        // didPlay starts equal to isPlaying. A reset therefore happens only after an earlier run
        // recorded false, and never on the first launch.
        if (isPlaying && !didPlay.value && restartOnPlay) {
            // Jump back to the start of the clip before playing again.
            val currentComposition = animationState.q()
            val currentClipSpec = animationState.r()
            val currentSpeed = animationState.e()
            // With no composition, a negative speed starts at 1.0 and any other speed at 0.0.
            // Otherwise, forward playback uses the clip's b() and reverse playback its a(). For
            // example, speed -1.0 with a composition but no clip gives 1.0.
            val resetProgress = when {
                currentSpeed < 0.0f && currentComposition == null -> 1.0f
                currentComposition == null -> 0.0f
                !(currentSpeed < 0.0f) -> currentClipSpec?.b() ?: 0.0f
                else -> currentClipSpec?.a() ?: 1.0f
            }
            animationState.l(
                animationState.q(),
                resetProgress,
                resetProgress != animationState.h()
            )
        }
        // This is recorded before the early return so that the next effect run can tell whether
        // playback was stopped in between.
        didPlay.value = isPlaying
        if (!isPlaying) return@LaunchedEffect
        val progress = animationState.h()
        animationState.G(
            composition,
            animationState.i(),
            iterations,
            reverseOnRepeat,
            speedFactor,
            clipSpec,
            progress,
            n_2.Immediately
        )
    }


    return animationState
}

fun b() = mutableStateOf(Unit, m1.h2_2.a)

@Suppress("UNCHECKED_CAST")
fun <T> c(configuration: k3.q_2, key: k3.j0_2<T>): T? =
    configuration.a.d(key) as T?

fun c2.h_2.d(transform: w2.b_2): c2.h_2 =
    this.p(w2.q_2(transform))

@Composable
fun e(
    backStack: List<BackStackEntry>,
    function: (k6.p_2) -> k6.m_2<*>,
    extra: List<Any?> = emptyList()
): List<k6.m_2<*>> {
    val decorators = buildList<Any?> {
        val saveableStateHolder = z1.m_2.a()
        add(
            remember(saveableStateHolder) {
                k6.t_2(
                    k6.q_2(saveableStateHolder),
                    w1.h_2(-1320822745, true, k6.r_2(saveableStateHolder))
                )
            }
        )
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val activity = m_2.a.current as Activity?
        val onClear = remember(activity) { h6.e_2(0, activity) }
        val currentOnClear = rememberUpdatedState(onClear)
        add(
            remember(viewModelStoreOwner, currentOnClear) {
                val viewModelStore = viewModelStoreOwner.viewModelStore
                h6.d_2(
                    a2.q_2(2, onClear, viewModelStore),
                    w1.h_2(-1481256515, true, h6.b_2(viewModelStore))
                )
            }
        )
        addAll(extra)
    }
    val navigationController = LocalNavigationController.current
    // An entry missing from the snapshot, or any entry while the snapshot is null, gets a null
    // scope. entryScopes is indexed by the entry's position in the snapshot, so the two must stay
    // aligned.
    val entries = backStack.map { entry ->
        // Look up the scope stored for this entry in the current back stack, if any.
        val snapshot = navigationController.backStackSnapshot
        var scope: EntryScope? = null
        if (snapshot != null) {
            val index = snapshot.entries.indexOf(entry).takeIf { it != -1 }
            if (index != null) {
                scope = navigationController.entryScopes[index]
            }
        }
        val navEntry = function(entry.navKey)
        // When navEntry.c maps the default content key to true, the back stack entry id becomes
        // the key, so entries sharing a nav key still get separate content. Otherwise navEntry.b
        // is used.
        val contentKey =
            if (navEntry.c["ru.vk.store.lib.navigation.default_content_key"] == true) entry.id else navEntry.b
        k6.m_2(
            entry.navKey,
            contentKey,
            navEntry.c,
            w1.h_2(567030934, true, EntryContent(scope, navEntry))
        )
    }
    return rememberDecoratedEntries(entries, decorators)
}
