package hu;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown where a when over a sealed type meets a subtype it has no branch for (Kotlin's
 * NoWhenBranchMatchedException under the name the compiled callers use).
 */
public final class m_2 extends NoWhenBranchMatchedException {
}
