// Stands in for ButterKnife's DebouncingOnClickListener: the served runtime keeps `enabled`
// package-private, but app.binding.debounce.EnableDebouncingRunnable writes it from another package.
package butterknife.internal;

import android.view.View;

import app.binding.debounce.EnableDebouncingRunnable;

/**
 * Click listener that lets one click through per main-loop turn, across all listeners.
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {
    /**
     * Shared by every listener, so a second tap on any bound view is dropped until the re-enable
     * runnable posted by the first one has run.
     */
    public static boolean enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.post(EnableDebouncingRunnable.INSTANCE);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
