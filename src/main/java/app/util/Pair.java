/*
 * Holds two object references with value equality: two Pairs are equal when both elements match
 * under Objects.equals, with two nulls counting as equal.
 */
package app.util;

import java.util.Objects;

public class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        return Objects.equals(pair.first, first) && Objects.equals(pair.second, second);
    }

    @Override
    public final int hashCode() {
        Object obj = first;
        int i = 0;
        int hashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = second;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        // XOR of the element hashes, with null counting as 0; swapped pairs such as (a, b) and (b,
        // a) share a hash, and (x, x) always hashes to 0.
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
