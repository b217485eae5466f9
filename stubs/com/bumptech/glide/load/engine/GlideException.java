/** Stand-in for Glide 4's GlideException (not served here): why a load failed. */
package com.bumptech.glide.load.engine;

import java.util.Collections;
import java.util.List;

public final class GlideException extends Exception {
    private final List<Throwable> causes;

    public GlideException(String detailMessage) {
        this(detailMessage, Collections.<Throwable>emptyList());
    }

    public GlideException(String detailMessage, Throwable cause) {
        this(detailMessage, Collections.singletonList(cause));
    }

    public GlideException(String detailMessage, List<Throwable> causes) {
        // getMessage here gives detailMessage alone; Glide's own getMessage also lists the root
        // causes.
        super(detailMessage);
        this.causes = causes;
        if (!causes.isEmpty()) {
            initCause(causes.get(0));
        }
    }

    public List<Throwable> getCauses() {
        return causes;
    }
}
