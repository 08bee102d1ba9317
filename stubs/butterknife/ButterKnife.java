// Stands in for ButterKnife's runtime entry point: not served with the annotations, and the
// activities call bind(Activity) to run their generated _ViewBinding classes.
package butterknife;

import android.app.Activity;

import app.binding.NoOpUnbinder;

import java.lang.reflect.InvocationTargetException;

/**
 * Finds the activity's _ViewBinding class by name and runs its (Activity) constructor.
 */
public final class ButterKnife {
    private ButterKnife() {
    }

    /**
     * Walks up from the activity's own class, so a subclass without a binding uses its parent's.
     * An activity with no binding anywhere gets the shared no-op unbinder.
     */
    public static Unbinder bind(Activity target) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            Class<?> binding;
            try {
                binding = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                return (Unbinder) binding.getConstructor(cls).newInstance(target);
            } catch (InvocationTargetException e) {
                // A missing or mistyped view fails inside the binding; rethrow that failure as is.
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                throw new RuntimeException("Unable to bind " + cls.getName(), e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind " + cls.getName(), e);
            }
        }
        return NoOpUnbinder.INSTANCE;
    }
}
