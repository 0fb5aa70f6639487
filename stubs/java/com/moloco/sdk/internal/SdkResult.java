// Stand-in for com.moloco.sdk.internal.SdkResult (a Moloco ads SDK internal), not served by any registry.
package com.moloco.sdk.internal;

/** The result of an SDK step: a value of type T, or a failure of type E. */
public abstract class SdkResult<T, E> {
}
