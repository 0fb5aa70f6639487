/*
 * Declares channel transforms. decode maps a read channel, and encode maps either a read or a
 * write channel, each run with a coroutine context. DefaultImpls holds the static bridges used
 * when callers omit the context. Each bridge rejects a non-null trailing object, substitutes the
 * empty context when the mask asks for it, then calls the matching interface method.
 */
package io.ktor.util;

import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.ByteWriteChannel;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

public interface Encoder {
    // Default-argument bridges: bit 1 of the mask selects an empty coroutine context.
    final class DefaultImpls {
        /**
         * With mask 2 the passed context is ignored and EmptyCoroutineContext is used; with mask 0
         * the given context reaches decode unchanged.
         */
        public static ByteReadChannel decode$default(Encoder encoder, ByteReadChannel byteReadChannel, CoroutineContext coroutineContext, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decode");
            }
            if ((i & 2) != 0) {
                coroutineContext = EmptyCoroutineContext.INSTANCE;
            }
            return encoder.decode(byteReadChannel, coroutineContext);
        }

        /**
         * Same bridge for the write-channel encode, which returns whatever the implementation
         * gives.
         */
        public static ByteWriteChannel encode$default(Encoder encoder, ByteWriteChannel byteWriteChannel, CoroutineContext coroutineContext, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: encode");
            }
            if ((i & 2) != 0) {
                coroutineContext = EmptyCoroutineContext.INSTANCE;
            }
            return encoder.encode(byteWriteChannel, coroutineContext);
        }

        /**
         * Read-channel overload of the encode bridge; the static type of the second argument picks
         * the overload.
         */
        public static ByteReadChannel encode$default(Encoder encoder, ByteReadChannel byteReadChannel, CoroutineContext coroutineContext, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: encode");
            }
            if ((i & 2) != 0) {
                coroutineContext = EmptyCoroutineContext.INSTANCE;
            }
            return encoder.encode(byteReadChannel, coroutineContext);
        }
    }

    @NotNull
    ByteReadChannel decode(@NotNull ByteReadChannel byteReadChannel, @NotNull CoroutineContext coroutineContext);

    @NotNull
    ByteWriteChannel encode(@NotNull ByteWriteChannel byteWriteChannel, @NotNull CoroutineContext coroutineContext);

    @NotNull
    ByteReadChannel encode(@NotNull ByteReadChannel byteReadChannel, @NotNull CoroutineContext coroutineContext);
}
