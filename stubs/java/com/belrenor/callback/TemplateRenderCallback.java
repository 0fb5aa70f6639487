// Stand-in for com.belrenor.callback.TemplateRenderCallback (the AnyThink-style template renderer under the renamed root com.belrenor), not served by any registry.
package com.belrenor.callback;

import com.belrenor.listener.RenderListener;

/** The render listener an ad hands to the native renderer. */
public interface TemplateRenderCallback extends RenderListener {
}
