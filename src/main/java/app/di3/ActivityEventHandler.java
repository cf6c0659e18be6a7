/*
 * Handles one-off activity events inside a coroutine scope: sharing text, copying to the
 * clipboard, starting an activity and showing an app-installed snackbar with an icon. The event is
 * matched by type in a fixed order, and any other type is ignored. The activity serves as the
 * Context for every Android call, and the supplied callback runs when an activity cannot be
 * started.
 */
package app.di3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import java.util.Objects;

import app.events.ShareEvent;
import app.events.StartActivityEvent;

import app.uievent.CopyToClipboard;
import app.core.events.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ru.vk.store.tv.app.presentation.MainActivity;

import timber.log.Timber;

import ui.snackbar.CmpSnackbarHostState;

public final class ActivityEventHandler implements Function2 {
    public final MainActivity $this_AppNotificationContent;
    public final CmpSnackbarHostState $state;
    public final Function0 $onClick;

    public ActivityEventHandler(MainActivity $this_AppNotificationContent, CmpSnackbarHostState $state, Function0 $onClick) {
        this.$this_AppNotificationContent = $this_AppNotificationContent;
        this.$state = $state;
        this.$onClick = $onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) p0;
        Event event = (Event) p1;
        Intrinsics.checkNotNullParameter(scope, "$this$ObserveEvents");
        Intrinsics.checkNotNullParameter(event, "event");
        Context context = this.$this_AppNotificationContent;
        if (event instanceof ShareEvent) {
            ShareEvent shareEvent = (ShareEvent) event;
            Intrinsics.checkNotNullParameter(shareEvent.getText(), "text");
            // Builds a plain-text ACTION_SEND intent and wraps it in a system chooser with no
            // title, so the user picks the receiving app.
            Intent intent = new Intent("android.intent.action.SEND").setType("text/plain")
                    .putExtra("android.intent.extra.TEXT", shareEvent.getText());
            Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
            context.startActivity(Intent.createChooser(intent, null));
        } else if (event instanceof CopyToClipboard) {
            CopyToClipboard copyToClipboard = (CopyToClipboard) event;
            Intrinsics.checkNotNullParameter(copyToClipboard.getLabel(), "label");
            Intrinsics.checkNotNullParameter(copyToClipboard.getText(), "text");
            // If the clipboard service is missing or is not a ClipboardManager, the clip is still
            // built but nothing is copied and no error is raised.
            Object service = context.getSystemService("clipboard");
            ClipboardManager manager = service instanceof ClipboardManager ? (ClipboardManager) service : null;
            ClipData clip = ClipData.newPlainText(copyToClipboard.getLabel(), copyToClipboard.getText());
            if (manager != null) {
                manager.setPrimaryClip(clip);
            }
        } else if (event instanceof StartActivityEvent) {
            Object result;
            // Every Throwable from startActivity is caught, such as ActivityNotFoundException when
            // no app handles the intent; result then holds either Unit or the thrown error.
            try {
                context.startActivity(((StartActivityEvent) event).intent);
                result = Unit.INSTANCE;
            } catch (Throwable e) {
                result = e;
            }
            Throwable e = result instanceof Throwable ? (Throwable) result : null;
            if (e != null) {
                Timber.Forest forest = Timber.Forest;
                // Timber applies a tag to the next log call only, so tag must come directly before
                // d.
                forest.tag("StartActivity");
                forest.d("Failed to start activity with " + ((StartActivityEvent) event).intent + ". " + e);
                // After logging, the fallback callback runs in place of the failed launch; a
                // successful launch never calls it.
                this.$onClick.invoke();
            }
        } else if (event instanceof AppInstalledMessageEvent) {
            AppInstalledMessageEvent installedEvent = (AppInstalledMessageEvent) event;
            String string = context.getString(ru.vk.store.tv.R.string.message_app_installed);
            // Objects.toString turns a null icon URL or app name into an empty string before it
            // reaches the snackbar state.
            this.$state.showAsyncImage(Objects.toString(installedEvent.getIconUrl(), ""), Objects.toString(installedEvent.getAppName(), ""), string);
        }
        return Unit.INSTANCE;
    }
}
