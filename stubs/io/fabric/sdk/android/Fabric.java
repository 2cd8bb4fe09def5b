// Stand-in for Fabric, the crash reporting host, which no registry here serves: with() starts
// nothing and reports nowhere.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
    }
}
