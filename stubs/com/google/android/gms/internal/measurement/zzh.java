// Stand-in for Play services' obfuscated measurement check com.google.android.gms.internal.measurement.zzh,
// called by MessageHelpers (play-services-measurement is not served here).
package com.google.android.gms.internal.measurement;

import java.util.List;

/**
 * Argument checks for measurement events.
 */
public final class zzh {

    /**
     * Fails, naming the event, when index is not a position in list.
     */
    public static void zzh(String name, int index, List<?> list) {
        if (index < 0 || index >= list.size()) {
            throw new IllegalArgumentException(name + ": index " + index + " out of range for "
                    + list.size() + " values");
        }
    }
}
