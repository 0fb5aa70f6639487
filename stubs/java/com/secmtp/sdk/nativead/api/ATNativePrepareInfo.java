// Stand-in for com.secmtp.sdk.nativead.api.ATNativePrepareInfo (TopOn/AnyThink SDK under a renamed root), not served by any registry.
package com.secmtp.sdk.nativead.api;

/**
 * Which views of a self-rendered native ad are clickable; filled by the binder before prepare.
 */
public class ATNativePrepareInfo {
}
