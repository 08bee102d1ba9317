// Stand-in for Play services' obfuscated measurement enum com.google.android.gms.internal.measurement.zzbl,
// called by MessageHelpers (play-services-measurement is not served here).
package com.google.android.gms.internal.measurement;

/**
 * Names of measurement events; MessageHelpers reads only name().
 */
public enum zzbl {
    LOG_EVENT,
    SET_USER_PROPERTY
}
