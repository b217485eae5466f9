/*
 * Holds the latest AAOptions, tells an optional listener when new ones arrive, and turns touches
 * across its width into move-over messages. aa_drawChartWithChartOptions must run first; until it
 * does, touches fall through to the default View handling. Touch reports split the width evenly
 * among the x-axis categories and take the name and value from the first series.
 */
package com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel.AAOptions;

/**
 * The chart view. It keeps the last options drawn and tells its callBack when they are loaded; a
 * touch reports the category under the finger as a move-over event (the chart renderer itself is not
 * part of this build, so nothing is painted).
 */
public class AAChartView extends View {

    /**
     * Optional; every call on it is guarded by a null check.
     */
    public AAChartViewCallBack callBack;
    private AAOptions options;

    public AAChartView(Context context) {
        super(context);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AAChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores the options, requests a redraw, then notifies the listener synchronously on the
     * calling thread.
     */
    public void aa_drawChartWithChartOptions(AAOptions chartOptions) {
        this.options = chartOptions;
        invalidate();
        if (callBack != null) {
            callBack.chartViewDidFinishLoad(this);
        }
    }

    /** The options last drawn, or null. */
    public AAOptions getChartOptions() {
        return options;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch reporting needs an explicit TRUE switch, a non-empty category list and a laid-out
        // view; the width check also keeps the division below from using zero.
        if (options == null || options.touchEventEnabled == null || !options.touchEventEnabled
                || options.xAxis == null || options.xAxis.categories == null || options.xAxis.categories.length == 0
                || getWidth() <= 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            String[] categories = options.xAxis.categories;
            // Splits the width into equal slots, one per category: width 1000, 4 categories and x
            // 620 give 620 / 1000 * 4 = 2.48, so index 2.
            int index = (int) (event.getX() / getWidth() * categories.length);
            // Clamps touches at or past the edges; for example, x 1000 gives 4, which is kept to
            // 3.
            index = Math.max(0, Math.min(index, categories.length - 1));
            if (callBack != null) {
                AAMoveOverEventMessageModel message = new AAMoveOverEventMessageModel();
                message.index = index;
                message.category = categories[index];
                message.x = index;
                if (options.series != null && options.series.length > 0
                        && options.series[0] instanceof AASeriesElement) {
                    AASeriesElement first = (AASeriesElement) options.series[0];
                    message.name = first.name;
                    if (first.data != null && index < first.data.length) {
                        message.y = first.data[index];
                    }
                }
                callBack.chartViewMoveOverEventMessage(this, message);
            }
            // Returning true for ACTION_DOWN makes later moves of the same gesture come back here.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface AAChartViewCallBack {
        void chartViewDidFinishLoad(AAChartView aaChartView);

        void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel);
    }
}
