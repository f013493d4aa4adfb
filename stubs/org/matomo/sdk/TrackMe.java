// Stand-in for the Matomo Android SDK's TrackMe (not served): one tracking hit.
package org.matomo.sdk;

public class TrackMe {
}
