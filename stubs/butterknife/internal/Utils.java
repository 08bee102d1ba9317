// Stands in for ButterKnife's runtime view lookups: not served with the annotations, and every
// _ViewBinding class calls these.
package butterknife.internal;

import android.view.View;

/**
 * View lookups for the _ViewBinding classes. `who` names the field or method being bound, so a
 * layout that lacks a view, or holds the wrong type, says which binding broke.
 */
public final class Utils {
    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view '" + name(source, id) + "' with ID " + id
                    + " for " + who + " was not found in the layout");
        }
        return view;
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        if (!cls.isInstance(view)) {
            throw new IllegalStateException("View '" + name(view, id) + "' with ID " + id + " for " + who
                    + " is a " + view.getClass().getName() + ", not a " + cls.getName());
        }
        return cls.cast(view);
    }

    private static String name(View view, int id) {
        return view.getResources().getResourceEntryName(id);
    }
}
