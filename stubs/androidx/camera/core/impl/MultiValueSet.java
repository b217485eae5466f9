/** Stand-in for CameraX core (androidx.camera:camera-core, not served here): a set of values of one option that can be merged. */
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class MultiValueSet<C> {

    private final Set<C> items = new LinkedHashSet<>();

    /** Adds the values; a value already held is kept once. */
    public void addAll(List<C> values) {
        items.addAll(values);
    }

    /** A read-only copy of the values, in the order first added. */
    public List<C> getAllItems() {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }

    @Override
    public abstract MultiValueSet<C> clone();
}
