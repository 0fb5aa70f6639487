/*
 * Data-binding variable ids, ALL as 0 and viewModel as 1, matching InnerBrLookup.
 */
package com.jalrilio.duanju;

public class BR {
    public static final int ALL = 0;
    public static final int viewModel = 1;
}
