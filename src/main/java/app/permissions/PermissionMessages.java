/*
 * Holds a fixed table from Android permission names to string resource ids, with one message per
 * permission family.
 */
package app.permissions;

import app.primitives.Pair;
import app.serialization.MapUtils;

import ru.vk.store.tv.R;

/**
 * Contains only the static table; nothing here builds instances or changes the map.
 */
final public class PermissionMessages {
    /**
     * Declared as Object, so callers must cast it before any lookup. Each entry is a Pair of the
     * permission string and a boxed resource id. Several permissions share a resource: both
     * external storage permissions share one message, the three location-related permissions
     * (media, coarse, fine) share another, and the read/write pairs for contacts, calendar and
     * call log each share theirs. A permission missing from the table has no message here.
     */
    public static final Object permissionMessages = MapUtils.mapOf(
            new Pair("android.permission.CAMERA", Integer.valueOf(R.string.vk_permissions_go_to_settings_camera)),
            new Pair("android.permission.RECORD_AUDIO", Integer.valueOf(R.string.vk_permissions_go_to_settings_michrophone)),
            new Pair("android.permission.READ_EXTERNAL_STORAGE", Integer.valueOf(R.string.vk_permissions_go_to_settings_files_and_media)),
            new Pair("android.permission.WRITE_EXTERNAL_STORAGE", Integer.valueOf(R.string.vk_permissions_go_to_settings_files_and_media)),
            new Pair("android.permission.READ_MEDIA_VIDEO", Integer.valueOf(R.string.vk_permissions_go_to_settings_video)),
            new Pair("android.permission.READ_MEDIA_IMAGES", Integer.valueOf(R.string.vk_permissions_go_to_settings_photo)),
            new Pair("android.permission.ACCESS_MEDIA_LOCATION", Integer.valueOf(R.string.vk_permissions_go_to_settings_location)),
            new Pair("android.permission.ACCESS_COARSE_LOCATION", Integer.valueOf(R.string.vk_permissions_go_to_settings_location)),
            new Pair("android.permission.ACCESS_FINE_LOCATION", Integer.valueOf(R.string.vk_permissions_go_to_settings_location)),
            new Pair("android.permission.READ_CONTACTS", Integer.valueOf(R.string.vk_permissions_go_to_settings_contacts)),
            new Pair("android.permission.WRITE_CONTACTS", Integer.valueOf(R.string.vk_permissions_go_to_settings_contacts)),
            new Pair("android.permission.WRITE_CALENDAR", Integer.valueOf(R.string.vk_permissions_go_to_settings_calendar)),
            new Pair("android.permission.READ_CALENDAR", Integer.valueOf(R.string.vk_permissions_go_to_settings_calendar)),
            new Pair("android.permission.READ_CALL_LOG", Integer.valueOf(R.string.vk_permissions_go_to_settings_call_history)),
            new Pair("android.permission.WRITE_CALL_LOG", Integer.valueOf(R.string.vk_permissions_go_to_settings_call_history)),
            new Pair("android.permission.READ_PHONE_STATE", Integer.valueOf(R.string.vk_permissions_go_to_settings_telephone)),
            new Pair("android.permission.ACTIVITY_RECOGNITION", Integer.valueOf(R.string.vk_permissions_go_to_settings_activity_recognition)),
            new Pair("android.permission.POST_NOTIFICATIONS", Integer.valueOf(R.string.vk_permissions_go_to_settings_notifications)),
            new Pair("android.permission.BLUETOOTH_CONNECT", Integer.valueOf(R.string.vk_permissions_go_to_settings_bluetooth_connect))
    );
}
