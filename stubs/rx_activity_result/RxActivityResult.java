// Stand-in for RxActivityResult (com.github.VictorAlbertos:RxActivityResult, not served). The app only
// registers its Application and never asks it for a result, so registering is all it does.
package rx_activity_result;

import android.app.Application;

public final class RxActivityResult {

    private RxActivityResult() {
    }

    public static void register(Application application) {
    }
}
