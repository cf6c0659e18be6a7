/*
 * Tells whether the launcher has a pinned shortcut for a given web app. It walks every pinned
 * shortcut and takes the app id and an optional suffix from fixed positions of its
 * underscore-split id. A shortcut matches when its id contains "web_app", its id part equals appId
 * and, unless suffix is null, its suffix part equals suffix. It returns on the first match, or
 * false when none matches or there is no ShortcutManager.
 */
package app.core;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.Iterator;

import app.serialization.CollectionUtilsKt;
import app.text.NumberParser;
import app.text.StringValidator;

public final class ShortcutHelper {
    // Shortcut ids are split on "_": part 2 holds the app id, part 3 an optional suffix.
    public static boolean hasPinnedWebAppShortcut(Context context, long appId, String suffix) {
        // The system service can be null, and then the method returns false without looking at any
        // shortcut.
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        if (shortcutManager != null) {
            Iterable pinnedShortcuts = shortcutManager.getPinnedShortcuts();
            Iterator iterator = pinnedShortcuts.iterator();
            while (iterator.hasNext()) {
                ShortcutInfo shortcutINfo = (ShortcutInfo) iterator.next();
                String id = shortcutINfo.getId();
                // For an id such as web_app_42_main the split gives web, app, 42, main, so index 2
                // holds "42" and index 3 holds "main". Too few parts gives null here.
                String appIdPart = (String) CollectionUtilsKt.getOrNull(2, StringValidator.split(id, new String[]{"_"}));
                Long longValueOfSt;
                if (appIdPart != null) {
                    // A part that is not a number leaves the value null, so that shortcut cannot
                    // match.
                    longValueOfSt = NumberParser.toLongOrNull(appIdPart);
                } else {
                    longValueOfSt = null;
                }
                String id2 = shortcutINfo.getId();
                String suffixPart = (String) CollectionUtilsKt.getOrNull(3, StringValidator.split(id2, new String[]{"_"}));
                // A missing suffix becomes "", so a caller passing "" matches only ids that have
                // no fourth part.
                String shortcutSuffix = suffixPart == null ? "" : suffixPart;
                String id3 = shortcutINfo.getId();
                // A null suffix accepts any suffix. With id web_app_42_main, appId 42 matches with
                // suffix null or "main" but not with "alt".
                if (StringValidator.contains(id3, "web_app", false) && longValueOfSt != null && longValueOfSt.longValue() == appId && (suffix == null || shortcutSuffix.equals(suffix))) {
                    return true;
                }
            }
        }
        return false;
    }
}
