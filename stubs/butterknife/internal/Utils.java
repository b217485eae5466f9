/**
 * Stand-in for ButterKnife's internal Utils (not served here): the lookups the generated
 * *_ViewBinding classes call. A missing view or one of the wrong type fails with an
 * IllegalStateException that names the view, its id and who asked for it.
 */
package butterknife.internal;

import android.content.res.Resources;
import android.view.View;

public final class Utils {
    private Utils() {
    }

    /** Finds the view with {@code id} under {@code source}; throws if there is none. */
    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view != null) {
            return view;
        }
        String name = getResourceEntryName(source, id);
        throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                + " was not found. If this view is optional add '@Nullable' (fields) or '@Optional'"
                + " (methods) annotation.");
    }

    /** Finds the view with {@code id} and casts it to {@code cls}; throws if missing or of another type. */
    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        View view = findRequiredView(source, id, who);
        return castView(view, id, who, cls);
    }

    /** Finds the view with {@code id} and casts it to {@code cls}, or returns null if there is none. */
    public static <T> T findOptionalViewAsType(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        return view == null ? null : castView(view, id, who, cls);
    }

    /** Casts a found view to the field's type; throws naming the view if it is of another type. */
    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            String name = getResourceEntryName(view, id);
            throw new IllegalStateException("View '" + name + "' with ID " + id + " for " + who
                    + " was of the wrong type (" + view.getClass().getName() + ", expected "
                    + cls.getName() + "). See cause for more info.", e);
        }
    }

    private static String getResourceEntryName(View view, int id) {
        if (view.isInEditMode()) {
            return "<unavailable while editing>";
        }
        // ButterKnife lets Resources.NotFoundException escape from this lookup; this stub turns an
        // id with no resource name into "<unknown id>", so the IllegalStateException with its
        // message is still thrown.
        try {
            return view.getContext().getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return "<unknown id>";
        }
    }
}
