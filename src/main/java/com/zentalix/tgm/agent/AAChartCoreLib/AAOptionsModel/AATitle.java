package com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel;

import com.zentalix.tgm.agent.AAChartCoreLib.AAChartEnum.AAChartAlignType;
import com.zentalix.tgm.agent.AAChartCoreLib.AAChartEnum.AAChartVerticalAlignType;

/**
 * Fluent builder for a chart title; each setter returns this so calls can be chained, and fields
 * left null stay unset.
 */
public class AATitle {
    public String text = null;
    public String align = null;            // The alignment of the title.
    public String verticalAlign = null;    //The vertical alignment of the title.
    public Float y = null;                 // The y position of the title, relative to the alignment within its verticalAlign setting.
    public Float x;                        // The x position of the title, relative to the alignment within align setting.
    public AAStyle style = null;
    public Boolean userHTML;

    public AATitle() {
    }

    /**
     * The alignment of the title.
     * @param align The alignment of the title
     */
    public AATitle align(AAChartAlignType align) {
        // Stores the enum's string form; a null align throws NullPointerException here rather than
        // clearing the field.
        this.align = align.toString();
        return this;
    }
    public AATitle style(AAStyle style) {this.style = style;
        return this;
    }

    /**
     * Unlike the other nullable fields, x has no explicit null initializer, but as a Float it
     * still defaults to null.
     */
    public AATitle x(Float x) {
        this.x = x;
        return this;
    }
    /**
    The vertical alignment of the title.
     */
    public AATitle verticalAlign(AAChartVerticalAlignType verticalAlign) {
        // Same as align: a null argument throws instead of clearing verticalAlign.
        this.verticalAlign = verticalAlign.toString();
        return this;
    }
    /**
     * The y position of the title, relative to the alignment within its verticalAlign  setting.
     */
    public AATitle y(Float y) {
        this.y = y;
        return  this;
    }

    public AATitle userHTML(Boolean userHTML) {
        this.userHTML = userHTML;
        return this;
    }

    /**
     The text content for the title.
     */
    public AATitle text(String text) {
        this.text = text;
        return  this;
    }
}
