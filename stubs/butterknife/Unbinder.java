// Stands in for ButterKnife's runtime Unbinder: the served artifacts hold only the annotations, and
// every _ViewBinding class and app.binding.NoOpUnbinder implement this.
package butterknife;

/**
 * Undoes what a binding set up.
 */
public interface Unbinder {
    void unbind();
}
