/*
 * Base class that holds a ResourceSource, exposed to subclasses as source.
 */
package ui.theme

import vk.ResourceSource

abstract class ResourceHolder(val source: ResourceSource) {


}
