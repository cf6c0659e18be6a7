package ju;

import java.util.ArrayList;

/** Kotlin's list builder (buildList's) under the name the compiled callers use. */
public final class b_2<E> extends ArrayList<E> {
}
