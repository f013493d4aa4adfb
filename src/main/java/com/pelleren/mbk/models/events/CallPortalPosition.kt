/*
 * Holds one integer position as the only data of this event.
 */
package com.pelleren.mbk.models.events

class CallPortalPosition(val position: Int) {
}
