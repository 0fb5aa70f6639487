/*
 * A single-method callback that hands its implementer any number of untyped arguments in one call.
 */
package ads.cache;

public interface AdCallback {

    void dispatch(Object... obj);
}
