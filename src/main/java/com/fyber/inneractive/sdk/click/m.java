/*
 * Handles an f0 completion for the r it was built with and its strings a and b, and does nothing
 * once r.f is set. An exception is passed to the static r.a. For a response, the list entries
 * other than str are appended to r.g as INTERNAL_REDIRECT j items, and then one of two r.a calls
 * ends the flow.
 */
package com.fyber.inneractive.sdk.click;

import android.text.TextUtils;

import com.fyber.inneractive.sdk.network.f0;


public final class m implements f0 {
    public final r c;
    public final String a;
    public final String b;

    public m(r parent, String str, String str2) {
        this.c = parent;
        this.a = str;
        this.b = str2;
    }

    @Override
    public final void a(Object obj, Exception ex, boolean flag) {
        c response = (c) obj;
        if (!this.c.f) {
            if (ex != null) {
                r.a(this.c, null, this.a, this.b, ex);
            } else if (response != null) {
                String str = this.a;
                // With more than one entry in response.a, str becomes its last entry; otherwise it
                // stays this.a.
                if (response.a.size() > 1) {
                    str = response.a.get(response.a.size() - 1);
                }
                b entry = this.c.a(str);
                // Because && binds tighter than ||, an empty response.b takes this branch whatever
                // entry is. For example, a null entry with response.b equal to "x" goes to the
                // else branch instead.
                if (entry != null && entry.a != q.FAILED || TextUtils.isEmpty(response.b)) {
                    for (String redirect : response.a) {
                        if (!TextUtils.equals(redirect, str)) {
                            this.c.g.add(new j(redirect, false, q.INTERNAL_REDIRECT, null));
                        }
                    }
                    // Guarantees r.g holds at least one entry, falling back to str itself when g
                    // was empty and no other redirect was added.
                    if (this.c.g.size() == 0) {
                        this.c.g.add(new j(str, false, q.INTERNAL_REDIRECT, null));
                    }
                    this.c.a(r.a(str, "followRedirects", "Invalid response"));
                } else {
                    for (String redirect : response.a) {
                        if (!TextUtils.equals(redirect, str)) {
                            this.c.g.add(new j(redirect, true, q.INTERNAL_REDIRECT, null));
                        }
                    }
                    r.a(this.c, response.b, str, this.b, null);
                }
            }
        }
    }
}
