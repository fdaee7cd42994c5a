// Stands in for Fabric (shrunk name; a = Fabric.with); no crash-report service is reachable, so kits are only accepted.
package unnamed;

import android.content.Context;

public class Fabric {

    public static void a(Context context, Object... kits) {
    }
}
