/*
 * An event with no fields or behaviour, so only its type carries information.
 */
package com.pelleren.mbk.models.events

class LoginMain {
}
