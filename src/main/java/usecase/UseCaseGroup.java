/*
 * Keeps a set of UseCaseProvider objects and turns them into per-kind lists of CaptureConfig. A
 * group is filled through its constructor or the inherited add methods. createSnapshot copies the
 * current providers into a UseCaseSnapshot, whose getters ask each provider in turn and keep only
 * the non-null answers. clone builds a fresh group through create and adds every current item, so
 * the copy is a separate UseCaseGroup object.
 */
package usecase;

import androidx.camera.core.impl.MultiValueSet;
import androidx.camera.core.impl.CaptureConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class UseCaseGroup extends MultiValueSet<UseCaseProvider> {

    /**
     * Called with no arguments, the group starts empty, which is what create relies on.
     */
    public UseCaseGroup(UseCaseProvider... useCaseProviders) {
        addAll(Arrays.asList(useCaseProviders));
    }

    public static UseCaseGroup create(){
        return new UseCaseGroup();
    }

    @Override
    public MultiValueSet<UseCaseProvider> clone() {
        // Building the copy through create keeps the UseCaseGroup type and gives the copy its own
        // item set rather than the original's.
        MultiValueSet<UseCaseProvider> copy = create();
        copy.addAll(getAllItems());
        return copy;
    }

    /** Copies the current providers into a new snapshot. */
    public UseCaseSnapshot createSnapshot() {
        return new UseCaseSnapshot(getAllItems());
    }

    /** Copy of a group's providers that collects their non-null results per getter. */
    public static final class UseCaseSnapshot {


        /**
         * This is the snapshot's own list, filled once in the constructor, so later changes to the
         * group or to the list passed in do not alter it.
         */
        public final List<UseCaseProvider> useCases = new ArrayList<>();

        public UseCaseSnapshot(List<UseCaseProvider> useCaseProviders) {
            for (UseCaseProvider useCaseProvider : useCaseProviders) {
                useCases.add(useCaseProvider);
            }
        }

        /** Returns the non-null results of {@link UseCaseProvider#getPreviewUseCase()}. */
        public List<CaptureConfig> getPreviews() {
            // Providers are asked when this method runs, not when the snapshot was taken, so the
            // result reflects their current answers, in useCases order. Example: with three
            // providers where only the second overrides getPreviewUseCase, the result has one
            // element.
            List<CaptureConfig> snapshot = new ArrayList<>();
            for (UseCaseProvider useCaseProvider : useCases) {
                CaptureConfig previewUseCase = useCaseProvider.getPreviewUseCase();
                if (null != previewUseCase){
                    snapshot.add(previewUseCase);
                }
            }
            return snapshot;
        }

        /** Returns the non-null results of {@link UseCaseProvider#getImageCaptureUseCase()}. */
        public List<CaptureConfig> getImageCaptures() {
            // Applies the same call-time filtering as getPreviews, but to getImageCaptureUseCase.
            List<CaptureConfig> snapshot = new ArrayList<>();
            for (UseCaseProvider useCaseProvider : useCases) {
                CaptureConfig imageCaptureUseCase = useCaseProvider.getImageCaptureUseCase();
                if (null != imageCaptureUseCase){
                    snapshot.add(imageCaptureUseCase);
                }
            }
            return snapshot;
        }

        /** Returns the non-null results of {@link UseCaseProvider#getImageAnalysisUseCase()}. */
        public List<CaptureConfig> getImageAnalyses() {
            // Applies the same call-time filtering as getPreviews, but to getImageAnalysisUseCase.
            List<CaptureConfig> snapshot = new ArrayList<>();
            for (UseCaseProvider useCaseProvider : useCases) {
                CaptureConfig imageAnalysisUseCase = useCaseProvider.getImageAnalysisUseCase();
                if (null != imageAnalysisUseCase){
                    snapshot.add(imageAnalysisUseCase);
                }
            }
            return snapshot;
        }

        /** Returns the non-null results of {@link UseCaseProvider#getVideoCaptureUseCase()}. */
        public List<CaptureConfig> getVideoCaptures() {
            // Applies the same call-time filtering as getPreviews, but to getVideoCaptureUseCase.
            // A provider that overrides no getter adds nothing to any of the four lists.
            List<CaptureConfig> snapshot = new ArrayList<>();
            for (UseCaseProvider useCaseProvider : useCases) {
                CaptureConfig videoCaptureUseCase = useCaseProvider.getVideoCaptureUseCase();
                if (null != videoCaptureUseCase){
                    snapshot.add(videoCaptureUseCase);
                }
            }
            return snapshot;
        }
    }
}
