package ju;

import java.util.ArrayList;

/** Kotlin's list builder (buildList's) under the name the compiled callers use. */
public final class ListBuilder<E> extends ArrayList<E> {
}
