/*
 * Looks up the ten views the operating-data screen uses by resource id and stores them in the
 * activity's fields; unbind later nulls them again. No listeners are attached, so releasing the
 * binding only means dropping the references.
 */
package com.zentalix.tgm.agent.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentalix.tgm.agent.widget.TitlebarView;

/**
 * Keeps only the target, because with no listeners there are no views to detach on unbind.
 */
public class OperatingdataActivity_ViewBinding implements Unbinder {
  public OperatingdataActivity target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong class throws immediately with
   * the quoted field text.
   */
  public OperatingdataActivity_ViewBinding(OperatingdataActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tabLayout_1 = Utils.findRequiredViewAsType(source, R.id.tablayout_1, "field 'tabLayout_1'", SegmentTabLayout.class);
    target.chart_1 = Utils.findRequiredViewAsType(source, R.id.chart_1, "field 'chart_1'", AAChartView.class);
    target.chart_2 = Utils.findRequiredViewAsType(source, R.id.chart_2, "field 'chart_2'", AAChartView.class);
    target.image_jiantou_1 = Utils.findRequiredViewAsType(source, R.id.image_jiantou_1, "field 'image_jiantou_1'", ImageView.class);
    target.image_jiantou_2 = Utils.findRequiredViewAsType(source, R.id.image_jiantou_2, "field 'image_jiantou_2'", ImageView.class);
    target.tv_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tv_num_1'", TextView.class);
    target.tv_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tv_num_2'", TextView.class);
    target.unityTv = Utils.findRequiredViewAsType(source, R.id.unity_tv, "field 'unityTv'", TextView.class);
    target.unityTv2 = Utils.findRequiredViewAsType(source, R.id.unity_tv_2, "field 'unityTv2'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field first, so a second unbind call throws
    // instead of running twice; the activity's view fields are null afterwards.
    OperatingdataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.tabLayout_1 = null;
    target.chart_1 = null;
    target.chart_2 = null;
    target.image_jiantou_1 = null;
    target.image_jiantou_2 = null;
    target.tv_num_1 = null;
    target.tv_num_2 = null;
    target.unityTv = null;
    target.unityTv2 = null;
  }
}
