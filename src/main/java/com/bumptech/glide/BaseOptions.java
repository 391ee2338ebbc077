/*
 * Holds a transition factory key, set at construction from NoTransition, and bases equality and
 * hashing on that key alone. clone uses Object.clone, a shallow copy, so each copy shares the same
 * factory instance and compares equal to the original.
 */
package com.bumptech.glide;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.util.Util;

public abstract class BaseOptions implements Cloneable {

    public final TransitionFactory<?> key = NoTransition.getFactory();

    @Override
    @SuppressWarnings({"CloneDoesntCallSuperClone", "CloneDoesntDeclareCloneNotSupportedException"})
    public final BaseOptions clone() {
        try {
            BaseOptions result = (BaseOptions) super.clone();

            return result;
        } catch (CloneNotSupportedException e) {
            // Should never happen.
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BaseOptions) {
            BaseOptions other = (BaseOptions) o;
            return Util.bothNullOrEqual(key, other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null key hashes to 0, which matches equals treating two null keys as equal.
        return key != null ? key.hashCode() : 0;
    }

}
