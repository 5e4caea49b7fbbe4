/*
 * Four plain delay constants with no fields of their own; NONE is one option.
 */
package com.taldafen.gms.ads.openad.resume.delay

enum class DelayType {
    HOUR, DAYS, MINUTE_2, NONE
}
