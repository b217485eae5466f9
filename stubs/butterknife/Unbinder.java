/** Stand-in for ButterKnife (not served here): undoes a binding. */
package butterknife;

public interface Unbinder {
    /** Clears the bound fields. */
    void unbind();

    /** An unbinder that does nothing, for a target with nothing bound. */
    Unbinder EMPTY = () -> { };
}
