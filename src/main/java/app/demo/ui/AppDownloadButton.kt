/*
 * Renders the action row of an app details screen from two inputs. A DetailsAction picks the main
 * button's label and whether it is enabled, and a DownloadStatus decides whether a delete button
 * and a progress text appear beside it. One remembered FocusRequester is attached to the main
 * button and is used again when the delete button leaves. The main click goes through
 * DetailsActionEffect, and the delete click goes straight to onDeleteButtonClick.
 */
package app.demo.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.details2.AppDetailsViewModel
import app.details2.DetailsAction
import app.details2.DetailsAction.CancelAction
import app.details2.DetailsAction.DownloadAction
import app.details2.DetailsAction.DownloadUpdateAction
import app.details2.DetailsAction.InstallAction
import app.details2.DetailsAction.InstallingAction
import app.details2.DetailsAction.OpenAction
import app.details2.DetailsAction.PurchaseAction
import app.details2.DetailsAction.ResumeDownloadAction
import app.details2.DetailsAction.UninstallingAction
import app.details2.DetailsAction.UpdateAction
import app.download3.DownloadStatus
import app.downloadstatus.DownloadProgressText
import app.semantics2.requestFocusSafely
import testing.withTestTag
import app.theme.LocalPalette
import app.ui.button2.ColoredButton
import ru.vk.store.tv.R

@Composable
fun AppDownloadButton(
    appButtonState: DetailsAction,
    appStatus: DownloadStatus,
    viewModel: AppDetailsViewModel,
) {
    // Children are laid out left to right in composition order: the main button, then the delete
    // button if shown, then the progress text if shown.
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // remember keeps one FocusRequester across recompositions; without it each pass would
        // attach a fresh one, and the dispose effect below would still hold a stale one.
        val focusRequester = remember { FocusRequester() }
        // Disabled while installing or uninstalling. A click requests focus, then hands the shown
        // action to the view model (DetailsActionEffect kind 0).
        ColoredButton(
            text = when (appButtonState) {
                // This when is used as a value with no else branch, so it compiles only while its
                // cases cover every DetailsAction; a new action needs a label here.
                CancelAction -> stringResource(R.string.cancel)
                DownloadAction -> stringResource(R.string.tv_app_details_app_download)
                ResumeDownloadAction -> stringResource(R.string.tv_app_details_app_continue_download)
                DownloadUpdateAction -> stringResource(R.string.tv_app_details_app_download_update)
                InstallAction -> stringResource(R.string.tv_app_details_app_install)
                InstallingAction -> stringResource(R.string.tv_app_details_app_installing)
                OpenAction -> stringResource(R.string.tv_app_details_app_open)
                is PurchaseAction -> stringResource(R.string.tv_app_details_app_purchase, appButtonState.price)
                UninstallingAction -> stringResource(R.string.tv_app_details_app_uninstalling)
                UpdateAction -> stringResource(R.string.tv_app_details_app_update)
            },
            onClick = { DetailsActionEffect(0, focusRequester, viewModel).a() },
            enabled = appButtonState != InstallingAction && appButtonState != UninstallingAction,
            modifier = Modifier
                .padding(end = 20.dp)
                .focusRequester(focusRequester)
                .withTestTag("TV_APP_DETAILS_DOWNLOAD_BUTTON")
        )
        // The delete button exists only for Idle and Unavailable; any other status, such as
        // Downloading, leaves it out.
        when (appStatus) {
            is DownloadStatus.Idle, is DownloadStatus.Unavailable -> {
                ColoredButton(
                    text = stringResource(R.string.tv_app_details_app_delete),
                    onClick = viewModel::onDeleteButtonClick,
                    containerColor = LocalPalette.current.stroke.primary
                )
                // Give focus back to the main button once the delete button is gone.
                DisposableEffect(Unit) {
                    // With key Unit the effect is not restarted while the status stays Idle or
                    // Unavailable, so onDispose fires only when this branch or the whole row
                    // leaves composition.
                    onDispose { focusRequester.requestFocusSafely() }
                }
            }
            else -> {}
        }
        // Progress is shown only while downloading.
        when (appStatus) {
            is DownloadStatus.Downloading -> DownloadProgressText(appStatus.progress, appStatus.totalBytes)
            else -> {}
        }
    }
}
