// Stand-in for the Fabric SDK: with() only logs the kits it is given.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits)
            Log.d("Fabric", "with " + kit.getClass().getSimpleName());
    }
}
