// Stand-in for an internal class of the ads SDK, written from its callers.
package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.List;

// The render stages one ad listens for.
public final class ip0 {
    final List<or2> stages;

    public ip0(or2... stages) {
        this.stages = Arrays.asList(stages);
    }
}
