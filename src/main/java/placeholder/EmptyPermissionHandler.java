/*
 * Implementation of AnimatedVisibilityContent that declares no members of its own.
 */
package placeholder;

import functions.AnimatedVisibilityContent;

public final class EmptyPermissionHandler implements AnimatedVisibilityContent {
}
