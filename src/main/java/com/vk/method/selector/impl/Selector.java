/*
 * Declares the method-free Selector interface with an abstract SelectorBase, five final subclasses
 * nested inside it, and two further final classes that implement Selector directly; none of them
 * adds members.
 */
package com.vk.method.selector.impl;

public interface Selector {

    abstract class SelectorBase implements Selector {

        public static final class SelectorVariantA extends SelectorBase {
        }

        public static final class SelectorVariantB extends SelectorBase {
        }

        public static final class SelectorVariantC extends SelectorBase {
        }

        public static final class SelectorVariantD extends SelectorBase {
        }

        public static final class SelectorVariantE extends SelectorBase {
        }
    }

    final class SelectorDefault implements Selector {
    }

    final class SelectorAlternative implements Selector {
    }

}
