/*
 * Runnable that, when run, sets the static DebouncingOnClickListener.enabled flag to true; callers
 * can reuse the shared INSTANCE.
 */
package app.binding.debounce;

import butterknife.internal.DebouncingOnClickListener;

public final class EnableDebouncingRunnable implements Runnable {
    public static final EnableDebouncingRunnable INSTANCE = new EnableDebouncingRunnable();

    @Override
    public final void run() {
        DebouncingOnClickListener.enabled = true;
    }
}
