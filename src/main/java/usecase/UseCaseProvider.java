package usecase;

import androidx.camera.core.impl.p_2;

/**
 * Base provider; every getter returns null unless a subclass overrides it.
 */
public abstract class UseCaseProvider {
    /**
     * Subclasses override only the use cases they supply. UseCaseSnapshot skips any null result.
     */
    public p_2 getPreviewUseCase() {
        return null;
    }
    public p_2 getImageCaptureUseCase() {
        return null;
    }
    public p_2 getImageAnalysisUseCase() {
        return null;
    }
    public p_2 getVideoCaptureUseCase() {
        return null;
    }

}
