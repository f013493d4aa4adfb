// Stand-in for the Matomo Android SDK's CustomDimension (not served). Records nothing.
package org.matomo.sdk.extra;

import org.matomo.sdk.TrackMe;

public class CustomDimension {

    public static void setDimension(TrackMe trackMe, int dimensionId, String value) {
    }
}
