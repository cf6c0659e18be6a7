/*
 * Gives an android.graphics.Path its own type for use in avatar border data.
 */
package app.avatar.border

import android.graphics.Path

class AvatarCropPath(val path: Path)
