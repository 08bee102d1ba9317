package app.menu.compat;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

/**
 * Static helpers that forward to SupportMenuItem, so callers holding the support item type reach
 * the content description and tooltip setters directly.
 */
public final class MenuItemCompatBridge {

    /**
     * @param item the item object (instance of {@link SupportMenuItem})
     * @param title the content description for the item.
     *
     * @see SupportMenuItem#setContentDescription(CharSequence)
     */
    public static MenuItem setMenuItemContentDescription(SupportMenuItem item, CharSequence title) {
        // Returns whatever the item returns, so calls can be chained on the result.
        return item.setContentDescription(title);
    }

    /**
     * @param item the item object (instance of {@link SupportMenuItem})
     * @param title the tooltip text for the item.
     *
     * @see SupportMenuItem#setTooltipText(CharSequence)
     */
    public static MenuItem setMenuItemTooltipText(SupportMenuItem item, CharSequence title) {
        return item.setTooltipText(title);
    }
}
