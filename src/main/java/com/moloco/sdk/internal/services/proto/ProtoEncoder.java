/*
 * Declares encoding of a UserAdInteractionExt into a String under an int limit, plus a static
 * helper that substitutes a limit of 10 when the caller omits it.
 */
package com.moloco.sdk.internal.services.proto;

import com.moloco.sdk.UserIntent;

import org.jetbrains.annotations.NotNull;

public interface ProtoEncoder {

    @NotNull
    String encodeUserAdInteractionExt(@NotNull UserIntent.UserAdInteractionExt userAdInteractionExt, int limit);

    final class DefaultImpls {
        // Default-argument bridge: a set bit 2 in the mask means the limit was omitted and 10 is used.
        public static String encodeUserAdInteractionExt$default(ProtoEncoder encoder, UserIntent.UserAdInteractionExt userAdInteractionExt, int limit, int mask, Object handler) {
            // A non-null handler means a super call with defaults, which this helper refuses by
            // throwing UnsupportedOperationException.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: encodeUserAdInteractionExt");
            }
            // Only bit 2 of mask matters: mask 2 with limit 0 encodes with 10, mask 0 with limit 5
            // encodes with 5, and mask 3 also picks 10.
            return encoder.encodeUserAdInteractionExt(userAdInteractionExt, (mask & 2) != 0 ? 10 : limit);
        }
    }
}
