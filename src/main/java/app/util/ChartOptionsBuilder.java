/*
 * Builds AAChartCore AAOptions for area-spline charts whose tooltips come from JavaScript
 * formatter functions assembled here as strings. Each builder sets up markers, a gradient fill and
 * a chart model, converts the model with aa_toAAOptions, and then attaches a custom tooltip and
 * axis styling to the result. The formatter must carry its own data, so toJsArray serialises the
 * category and value arrays into JavaScript array literals that replace "(data…)" placeholders,
 * and the tooltip reads them by this.point.index. unitMultiplier supplies the scale factor that
 * the amount and count tooltips apply to each raw value.
 */
package app.util;

import com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel.AACrosshair;
import com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel.AADataLabels;
import com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel.AAHover;
import com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel.AALabels;
import com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel.AASelect;
import com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel.AAStates;
import com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.zentalix.tgm.agent.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.zentalix.tgm.agent.AAChartCoreLib.AATools.AAGradientColor;
import com.zentalix.tgm.agent.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.zentalix.tgm.agent.app.App;

import java.util.Map;

/**
 * 功能说明：AAChart 配置构造工具类
 *
 * <p>
 * 负责生成各种业务类型的图表配置，包括单系列、多系列、金额及笔数统计等
 * 配置包括数据源、样式、颜色、Tooltip、坐标轴等
 * </p>
 */
public class ChartOptionsBuilder {

    /**
     * 根据单位字符串获取对应的数值倍数
     * 用于在 Tooltip 中进行单位换算显示
     *
     * @param unit 单位字符串（如 "万"、"百万"、"亿" 等）
     * @return 对应的基数值（如 1000000L）
     */
    public static long unitMultiplier(String unit) {
        // The checks run from the largest unit down and return on the first match, so a unit wins
        // over any shorter one it contains: "百万元" matches "百万" and returns 1000000 before the
        // plain "万" test is reached. A null unit throws NullPointerException from contains.
        if (unit.contains("亿")) return 100000000L;
        if (unit.contains("千万")) return 10000000L;
        if (unit.contains("百万")) return 1000000L;
        if (unit.contains("十万")) return 100000L;
        // Reached only when no larger prefix matched, so "万元" gives 10000 here.
        if (unit.contains("万")) return 10000L;
        // Any unit without these characters, such as "元", "笔", "户" or "台", scales by 1 and leaves
        // tooltip values as they are.
        return 1L;
    }

    /**
     * 生成单系列图表的 AAOptions 配置
     * 用于显示单个指标的时间序列数据，Tooltip 中额外显示一组百分比数值
     * <p>
     * 前提条件：
     * - 当前应用主题配色已初始化
     * </p>
     *
     * @param categories 时间轴标签数组（X 轴数据）
     * @param seriesData 数据点数组（Y 轴数据）
     * @param xarray     第二组数值数组（在 Tooltip 中以百分比显示）
     * @param fh1        第一行数值前的标签文本
     * @param fh2        第二行数值前的标签文本
     * @param datetype   时间类型（1=日，2=日期区间，其他=月）
     * @return AAOptions 配置对象
     */
    public static AAOptions createSingleSeriesOptions(String[] categories, Object[] seriesData, Object[] xarray, String fh1, String fh2, int datetype) {

        // ===== 第1步：定义主题配色和颜色 =====
        Object[] colorsTheme = {App.appTextOne};

        // ===== 第2步：创建面积填充的渐变色 =====
        Map<String, Object> fillColor = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                App.appTextTwo,
                App.appTextThree);

        // ===== 第3步：配置标记点样式 =====
        // 表示数据点上的标记圆点样式
        AAMarker marker = new AAMarker()
                .radius(1.8f)                 // 圆点半径 1.8px
                .symbol("circle")             // 使用圆形符号
                .fillColor("#FF3434")         // 红色填充
                .lineWidth(0.5f)              // 描边宽度 0.5px
                .lineColor("#FFFFFF");        // 白色描边

        // ===== 第4步：配置系列样式 =====
        AASeriesElement series = new AASeriesElement()
                .marker(marker)
                .data(seriesData)             // 绑定折线数据
                .lineWidth(1.7f)              // 折线宽度 1.7px
                .color(App.appTextOne)        // 折线颜色使用主题色
                .fillColor(fillColor);        // 面积填充使用渐变色

        // ===== 第5步：创建基础图表模型 =====
        // 注：由 AAChartCorelib 提供的便利配置方法
        AAChartModel model = new AAChartModel()
                .chartType("areaspline")                    // 图表类型：区域样条线
                .title("")                                  // 不显示主标题
                .subtitle("")                               // 不显示副标题
                .yAxisTitle("")                             // 不显示 Y 轴标题
                .colorsTheme(colorsTheme)                   // 应用主题颜色
                .categories(categories)                     // 设置 X 轴标签
                .dataLabelsEnabled(false)                   // 不在数据点上显示数值标签
                .legendEnabled(false)                       // 不显示图例
                .yAxisAllowDecimals(false)                  // Y 轴不允许小数（仅整数）
                .touchEventEnabled(true)                    // 开启触屏事件
                .markerSymbolStyle("borderBlank")           // 标记点样式
                .markerRadius(0f)                           // 标记点半径设为 0
                .series(new AASeriesElement[]{series});     // 绑定系列数据

        // ===== 第6步：构建 JavaScript 源代码字符串 =====
        // 将 Java 数据转换为 JavaScript 数组字符串
        String stringxarray = toJsArray(categories);         // X 轴数据 JS 数组
        // Each array is embedded whole in the formatter text, so the tooltip can look values up by
        // point index with no data passed at render time.
        String stringyatray = toJsArray(seriesData);         // Y 轴数据 JS 数组
        // xarray must have at least as many entries as categories; a missing index yields
        // undefined in the script, and parseFloat then gives NaN on the percentage line.
        String stringyatray2 = toJsArray(xarray);            // 第二组数值 JS 数组

        // 根据 datetype 构建对应的时间序列解析逻辑
        String time;
        // The chosen snippet defines the x variable that the formatter uses; with datetype 1 a
        // label "A-B" becomes "A月B日", and any fields after the second dash are ignored.
        if (datetype == 1) {
            time = "let x = xarray[this.point.index].split('-')[0]+'月'+xarray[this.point.index].split('-')[1]+'日';";
        } else if (datetype == 2) {
            // Range labels are split on "~" first and each half on "-", so "A-B~C-D" becomes
            // "A月B日~C月D日"; each label must contain "~" with a dash on both sides for this
            // expression to evaluate.
            time = "let x = xarray[this.point.index].split('~')[0].split('-')[0]+'月'+xarray[this.point.index].split('~')[0].split('-')[1]+'日'+'~'+xarray[this.point.index].split('~')[1].split('-')[0]+'月'+xarray[this.point.index].split('~')[1].split('-')[1]+'日';";
        } else {
            // Any other datetype is treated as monthly: "A-B" becomes "A年B月".
            time = "let x = xarray[this.point.index].split('-')[0]+'年'+xarray[this.point.index].split('-')[1]+'月';";
        }

        // 构建完整的 Tooltip formatter JavaScript 函数
        String functionStr = "function () {\n" +
                "        let xarray = (data);" +
                "        let yarray = (data2);" +
                "        let yarray2 = (data3);" +
                "        let fh1 = \"" + fh1 + "\";" +          // 注入标签 fh1
                "        let fh2 = \"" + fh2 + "\";" +          // 注入标签 fh2
                "        let fh3 = \"%\";" +                     // 百分比符号
                time +                                           // 注入时间解析逻辑
                "        let time   ='<span style=color:#FFFFFF;font-size:9px>' +x+'&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;';" +
                "        let value  ='</br><span style=color:#FFFFFF;font-size:10px>'+fh1 + parseFloat(yarray[this.point.index]).toFixed(0) +  '</span>';" +
                "        let value2 ='</br><span style=color:#FFFFFF;font-size:10px>'+fh2 + parseFloat(yarray2[this.point.index]).toFixed(2) +fh3+'</span>';" +
                "        let wholeContentString = time+ value+ value2;" +
                "        return wholeContentString;" +
                "        }";

        // 替换占位符为实际数据
        functionStr = functionStr.replace("(data)", stringxarray);
        // The "(data)" replacement above leaves "(data2)" and "(data3)" untouched because their
        // digit comes before the closing parenthesis, so each placeholder is filled only by its
        // own call.
        functionStr = functionStr.replace("(data2)", stringyatray);
        functionStr = functionStr.replace("(data3)", stringyatray2);

        // ===== 第7步：配置 Tooltip =====
        AATooltip tooltip = new AATooltip()
                .shared(false)                              // 不共享显示
                .useHTML(true)                              // 启用 HTML 标签
                .formatter(functionStr)                     // 注入自定义 formatter 函数
                .backgroundColor("#00000090")               // 黑色半透明背景
                .borderColor("#000000")                     // 黑色边框
                .borderWidth(0.1f)                          // 边框宽度 0.1px
                .valueDecimals(2);                          // 固定小数点位数为 2

        // ===== 第8步：转换为 AAOptions 并配置坐标轴 =====
        AAOptions aaOptions = model.aa_toAAOptions();
        // The tooltip is set on the converted options object rather than on the model, which
        // carries no formatter, so this must follow aa_toAAOptions.
        aaOptions.tooltip(tooltip);

        // 配置十字线样式（鼠标移动展示点对齐线）
        AACrosshair crosshair = new AACrosshair()
                .dashStyle("Solid")
                .color("#00000000")                         // 透明色
                .width(0.70f);                              // 线宽 0.7px

        // 配置坐标轴标签样式
        AALabels labels = new AALabels()
                .useHTML(true)
                .style(new AAStyle()
                        .fontSize(8f)                       // 字体大小 8px
                        .fontWeight("regular")
                        .color("#000000"));                 // 黑色字体

        // 应用样式到 X 轴
        aaOptions.xAxis.crosshair(crosshair)
                .lineWidth(0f)
                .lineColor("#E8E8E8")
                .gridLineWidth(0f)
                .labels(labels);


        // Only the X axis is restyled; its crosshair has a transparent colour, so its 0.7px width
        // draws nothing visible, and the Y axis keeps what aa_toAAOptions produced.
        return aaOptions;
    }

    /**
     * 生成收款统计图表的 AAOptions 配置
     *
     * <p>用于显示收款金额或收款笔数</p>
     *
     * @param categories 时间轴标签数组（X 轴数据）
     * @param seriesData 数据点数组（Y 轴数据）
     * @param unit       数值单位（如 "元"、"万元"、"笔"）
     * @param datetype   时间类型（1=日，2=日期区间，其他=月）
     * @return AAOptions 配置对象，可直接传给 AAChartView
     */
    public static AAOptions createAmountOptions(String[] categories, Object[] seriesData,  String unit, int datetype) {

        // The prefix labels the tooltip value line; "元" is tested before "笔", and a unit
        // containing neither leaves the prefix empty so only the number is shown.
        String unitPrefix = "";
        if (unit.contains("元")) {
            unitPrefix = "收款金额(元)：";
        } else if (unit.contains("笔")) {
            unitPrefix = "收款笔数(笔)：";
        }

        // From here to the tooltip the setup matches the single-series chart except for the marker
        // and the hover, select and label styles on the series.
        Object[] colorsTheme = {App.appTextOne};

        Map<String, Object> fillColor = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                App.appTextTwo,
                App.appTextThree);

        // A hollow white point with a 1px theme-coloured ring, larger than the 1.8px red marker
        // used by the single-series chart.
        AAMarker marker = new AAMarker()
                .radius(2.5f)
                .symbol("circle")
                .fillColor("#ffffff")
                .lineWidth(1f)
                .lineColor(App.appTextOne);

        // Hover and select both tint the series a light grey; the data-label style is set on the
        // series although the model turns data labels off.
        AASeriesElement series = new AASeriesElement()
                .marker(marker)
                .data(seriesData)              // yarray 数据
                .states(new AAStates()
                        .hover(new AAHover().color("#f5f5f5"))
                        .select(new AASelect().color("#f5f5f5")))
                .dataLabels(new AADataLabels()
                        .style(new AAStyle().color("#4E5969").fontSize(9f)))
                .lineWidth(1.7f)
                .color(App.appTextOne)
                .fillColor(fillColor);

        AAChartModel model = new AAChartModel()
                .chartType("areaspline")
                .title("")
                .subtitle("")
                .yAxisTitle("")
                .colorsTheme(colorsTheme)
                .categories(categories)        //xarray 数据
                .dataLabelsEnabled(false)
                .legendEnabled(false)
                .yAxisAllowDecimals(false)
                .touchEventEnabled(true)
                .markerSymbolStyle("borderBlank")
                .markerRadius(0f)
                .series(new AASeriesElement[]{series});

        // ===== 构建 Tooltip formatter JS 函数字符串 =====
        String stringxarray = toJsArray(categories);
        // Only categories and values are serialised; this tooltip shows a single value line.
        String stringyatray = toJsArray(seriesData);

        String time;
        // The same three label formats as createSingleSeriesOptions, chosen by datetype.
        if (datetype == 1) {
            time = "let x = xarray[this.point.index].split('-')[0]+'月'+xarray[this.point.index].split('-')[1]+'日';";
        } else if (datetype == 2) {
            time = "let x = xarray[this.point.index].split('~')[0].split('-')[0]+'月'+xarray[this.point.index].split('~')[0].split('-')[1]+'日'+'~'+xarray[this.point.index].split('~')[1].split('-')[0]+'月'+xarray[this.point.index].split('~')[1].split('-')[1]+'日';";
        } else {
            time = "let x = xarray[this.point.index].split('-')[0]+'年'+xarray[this.point.index].split('-')[1]+'月';";
        }

        // The prefix is spliced between single quotes in the script, so it appears literally in
        // front of the scaled number.
        String functionStr = "function () {" +
                "        let xarray = (data);" +
                "        let yarray = (data2);" +
                "        let unit = \"" + unit + "\";" +
                time +
                "        let y = yarray[this.point.index];" +
                "        let time ='<span style=color:#FFFFFF;font-size:8px>' + x+'&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;';" +
                "        let amount ='</br><span style=' + 'color:#FFFFFF;font-size:8px>'+ '" +
                unitPrefix + "'+ ";

        // 按单位换算数值，金额保留两位小数
        if (unit.contains("元")) {
            // Worked example: unit "万元" gives multiplier 10000, so a raw value 1.5 is shown as
            // "收款金额(元)：15000.00", i.e. in base units rather than in the unit passed in.
            functionStr += "(parseFloat(y*" + unitMultiplier(unit) + ").toFixed(2)) + ";
        } else {
            // Other units round to whole numbers: with "笔" the multiplier is 1 and 12.6 shows as
            // "13"; with "万笔" the same value shows as "126000".
            functionStr += "(parseFloat(y*" + unitMultiplier(unit) + ").toFixed(0)) + ";
        }

        functionStr += "'</span>';" +
                "        let wholeContentString = time+ amount;" +
                "        return wholeContentString;" +
                "        }";
        // Runs only after the amount expression and closing text have been appended, so the
        // placeholders are replaced in the finished script.
        functionStr = functionStr.replace("(data)", stringxarray);
        functionStr = functionStr.replace("(data2)", stringyatray);

        // A semi-transparent black box with a 2px corner radius; the formatter writes white 8px
        // text to stand out against it.
        AATooltip tooltip = new AATooltip()
                .shared(false)
                .useHTML(true)
                .valueDecimals(2)
                .formatter(functionStr)
                .borderColor("#00000099")
                .borderWidth(0.1f)
                .borderRadius(2f)
                .backgroundColor("#00000099");

        // The options object must exist before the tooltip and axes are set, since both are
        // assigned on AAOptions, not on the model.
        AAOptions aaOptions = model.aa_toAAOptions();
        aaOptions.tooltip(tooltip);

        AALabels labels = new AALabels()
                .useHTML(true)
                .style(new AAStyle().fontSize(8f).fontWeight("regular").color("#000000"));

        // Zero width and a transparent colour hide the crosshair; the same instance is handed to
        // both the X and the Y axis.
        AACrosshair crosshair = new AACrosshair()
                .dashStyle("LongDashDot")
                .color("#00000000")
                .width(0f);

        // No X-axis line and no vertical grid lines; labels are black 8px text.
        aaOptions.xAxis.crosshair(crosshair)
                .lineWidth(0f)
                .lineColor("#E8E8E8")
                .gridLineWidth(0f)
                .labels(labels);

        // Unlike the single- and multi-series charts, the Y axis is styled too, with 0.8px
        // horizontal grid lines and the shared label style.
        aaOptions.yAxis.crosshair(crosshair)
                .lineWidth(0f)
                .lineColor("#E8E8E8")
                .gridLineWidth(0.8f)
                .labels(labels);

        return aaOptions;
    }

    /**
     * 生成累计统计图表的 AAOptions 配置
     *
     * <p>
     * 用于显示累计交易额、累计笔数、新增商户、新增绑定等数据
     * 实现与 {@link #createAmountOptions} 基本相同，但不支持日期区间
     * </p>
     *
     * @param categories 时间轴标签数组（X 轴数据）
     * @param seriesData 数据点数组（Y 轴数据）
     * @param unit       数值单位（如 "元"、"笔"、"户"、"台" 等）
     * @param datetype   时间类型（1=日，其他=月）
     * @return AAOptions 配置对象
     */
    public static AAOptions createCountOptions(String[] categories, Object[] seriesData, String unit, int datetype) {

        // The first matching character decides, in the order "元", "笔", "户", "台"; any other unit
        // leaves the prefix empty.
        String unitPrefix = "";
        if (unit.contains("元")) {
            unitPrefix = "累计交易额(元)：";
        } else if (unit.contains("笔")) {
            unitPrefix = "累计笔数(笔)：";
        } else if (unit.contains("户")) {
            unitPrefix = "新增商户(户)：";
        } else if (unit.contains("台")) {
            unitPrefix = "新增绑定(台)：";
        }
        // From here to the tooltip the chart setup is the same as in createAmountOptions.
        Object[] colorsTheme = {App.appTextOne};

        Map<String, Object> fillColor = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                App.appTextTwo,
                App.appTextThree);

        AAMarker marker = new AAMarker()
                .radius(2.5f)
                .symbol("circle")
                .fillColor("#ffffff")
                .lineWidth(1f)
                .lineColor(App.appTextOne);

        AASeriesElement series = new AASeriesElement()
                .marker(marker)
                .data(seriesData)
                .states(new AAStates()
                        .hover(new AAHover().color("#f5f5f5"))
                        .select(new AASelect().color("#f5f5f5")))
                .dataLabels(new AADataLabels()
                        .style(new AAStyle().color("#4E5969").fontSize(9f)))
                .lineWidth(1.7f)
                .color(App.appTextOne)
                .fillColor(fillColor);

        AAChartModel model = new AAChartModel()
                .chartType("areaspline")
                .title("")
                .subtitle("")
                .yAxisTitle("")
                .colorsTheme(colorsTheme)
                .categories(categories)
                .dataLabelsEnabled(false)
                .legendEnabled(false)
                .yAxisAllowDecimals(false)
                .touchEventEnabled(true)
                .markerSymbolStyle("borderBlank")
                .markerRadius(0f)
                .series(new AASeriesElement[]{series});

        // -------- Tooltip formatter JS --------
        String stringxarray = toJsArray(categories);
        String stringyatray = toJsArray(seriesData);

        String time;
        // This snippet is only an expression; "let x = " is prepended inside functionStr. There is
        // no range branch, so datetype 2 falls into the monthly format and "A-B~C-D" shows as
        // "A年B~C月".
        if (datetype == 1) {
            time = "xarray[this.point.index].split('-')[0]+'月'+xarray[this.point.index].split('-')[1]+'日';";
        } else {
            time = "xarray[this.point.index].split('-')[0]+'年'+xarray[this.point.index].split('-')[1]+'月';";
        }

        // Same script as createAmountOptions, apart from x being assigned from the bare expression
        // chosen above.
        String functionStr = "function () {" +
                "        let xarray = (data);" +
                "        let yarray = (data2);" +
                "        let unit = \"" + unit + "\";" +
                "        let x = " + time +
                "        let y = yarray[this.point.index];" +
                "        let time ='<span style=color:#FFFFFF;font-size:8px>' + x+'&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;';" +
                "        let amount ='</br><span style=' + 'color:#FFFFFF;font-size:8px>'+ '" +
                unitPrefix + "'+ ";
        // 按单位换算数值，金额保留两位小数
        if (unit.contains("元")) {
            // With "万元" a raw 2 shows as "累计交易额(元)：20000.00"; with "户" or "台" the multiplier is 1
            // and the value is rounded to an integer.
            functionStr += "(parseFloat(y*" + unitMultiplier(unit) + ").toFixed(2)) + ";
        } else {
            functionStr += "(parseFloat(y*" + unitMultiplier(unit) + ").toFixed(0)) + ";
        }
        functionStr += "'</span>';" +
                "        let wholeContentString = time+ amount;" +
                "        return wholeContentString;" +
                "        }";
        // As in the other builders, "(data)" cannot match inside "(data2)", so the order of these
        // two calls is harmless.
        functionStr = functionStr.replace("(data)", stringxarray);
        functionStr = functionStr.replace("(data2)", stringyatray);

        AATooltip tooltip = new AATooltip()
                .shared(false)
                .useHTML(true)
                .valueDecimals(2)
                .formatter(functionStr)
                .borderColor("#00000099")
                .borderWidth(0.1f)
                .borderRadius(2f)
                .backgroundColor("#00000099");

        // Tooltip, crosshair and axis styling below are the same as in createAmountOptions.
        AAOptions aaOptions = model.aa_toAAOptions();
        aaOptions.tooltip(tooltip);

        AALabels labels = new AALabels()
                .useHTML(true)
                .style(new AAStyle().fontSize(8f).fontWeight("regular").color("#000000"));

        AACrosshair crosshair = new AACrosshair()
                .dashStyle("LongDashDot")
                .color("#00000000")
                .width(0f);

        aaOptions.xAxis.crosshair(crosshair)
                .lineWidth(0f)
                .lineColor("#E8E8E8")
                .gridLineWidth(0f)
                .labels(labels);

        // The single crosshair instance is shared with the X axis, so changing it affects both
        // axes.
        aaOptions.yAxis.crosshair(crosshair)
                .lineWidth(0f)
                .lineColor("#E8E8E8")
                .gridLineWidth(0.8f)
                .labels(labels);

        return aaOptions;
    }

    /**
     * 生成多系列图表的 AAOptions 配置
     * 用于三条数据线同时显示的对比
     *
     * @param categories 时间轴标签数组（X 轴数据）
     * @param seriesData 第一个系列的数据点（红色）
     * @param data2      第二个系列的数据点（蓝色）
     * @param data3      第三个系列的数据点（橙色）
     * @param fh1        第一个系列数值前的标签文本
     * @param fh2        第二个系列数值前的标签文本
     * @param fh3        第三个系列数值前的标签文本
     * @param datetype   时间类型（1=日，2=日期区间，其他=月）
     * @return AAOptions 配置对象
     */
    public static AAOptions createMultiSeriesOptions(String[] categories, Object[] seriesData, Object[] data2, Object[] data3, String fh1, String fh2, String fh3, int datetype) {

        // ===== 第1步：定义主题配色和颜色 =====
        Object[] colorsTheme = {App.appTextOne};

        // ===== 第2步：为三个系列分别创建渐变色 =====
        AALinearGradientDirection linearGradientDirection = AALinearGradientDirection.ToTop;
        // Each fill runs in the ToTop direction between fully transparent white and a 56%-opaque
        // pastel tint that matches the series line colour.
        Map<String, Object> gradientColorDic = AAGradientColor.linearGradient(
                linearGradientDirection,
                "rgba(255, 255, 255, 0)",
                "rgba(255, 214, 214, 0.56)");  // 第一个系列：淡红色渐变

        Map<String, Object> gradientColorDic2 = AAGradientColor.linearGradient(
                linearGradientDirection,
                "rgba(255, 255, 255, 0)",
                "rgba(220, 239, 255, 0.56)");  // 第二个系列：淡蓝色渐变

        // This map fills the third series; gradientColorDic2 fills the second.
        Map<String, Object> gradientColorDic1 = AAGradientColor.linearGradient(
                linearGradientDirection,
                "rgba(255, 255, 255, 0)",
                "rgba(255, 235, 211, 0.56)");  // 第三个系列：淡橙色渐变

        // ===== 第3步：为每个系列单独配置标记点样式 =====

        // 第一个系列标记：红色
        AAMarker marker = new AAMarker()
                .radius(1.8f)
                .symbol("circle")
                .fillColor("#FF3434")
                .lineWidth(0.5f)
                .lineColor("#FFFFFF");

        // 第二个系列标记：蓝色
        AAMarker marker2 = new AAMarker()
                .radius(1.8f)
                .symbol("circle")
                .fillColor("#2579F2")
                .lineWidth(0.5f)
                .lineColor("#FFFFFF");

        // 第三个系列标记：黄色/橙色
        AAMarker marker3 = new AAMarker()
                .radius(1.8f)
                .symbol("circle")
                .fillColor("#E6BE83")
                .lineWidth(0.5f)
                .lineColor("#FFFFFF");

        // ===== 第4步：创建三个系列元素 =====
        // 系列1：红色
        AASeriesElement series = new AASeriesElement()
                .marker(marker)
                .data(seriesData)
                .lineWidth(1.7f)
                .color("#FF3434")
                .fillColor(gradientColorDic);

        // 系列2：蓝色
        AASeriesElement series2 = new AASeriesElement()
                .marker(marker2)
                .data(data2)
                .lineWidth(1.7f)
                .color("#2579F2")
                .fillColor(gradientColorDic2);

        // 系列3：黄色
        AASeriesElement series3 = new AASeriesElement()
                .marker(marker3)
                .data(data3)
                .lineWidth(1.7f)
                .color("#E6BE83")
                .fillColor(gradientColorDic1);

        // ===== 第5步：创建基础图表模型 =====
        AAChartModel model = new AAChartModel()
                .chartType("areaspline")
                .title("")
                .subtitle("")
                .yAxisTitle("")
                .colorsTheme(colorsTheme)
                .categories(categories)
                .dataLabelsEnabled(false)
                .legendEnabled(false)
                .yAxisAllowDecimals(false)
                .touchEventEnabled(true)
                .markerSymbolStyle("borderBlank")
                .markerRadius(0f)
                // 重点：添加多个系列
                .series(new AASeriesElement[]{series, series2, series3});

        // ===== 第6步：构建 JavaScript 源代码字符串 =====
        // 将 Java 数据转换为 JavaScript 数组字符串
        String stringxarray = toJsArray(categories);
        // All three value arrays line up by index with categories; the tooltip reads all three at
        // the hovered index whichever series is touched, so each must be at least as long as
        // categories.
        String stringyatray = toJsArray(seriesData);       // 系列1的 Y 轴数据
        String stringyatray2 = toJsArray(data2);           // 系列2的 Y 轴数据
        String stringyatray3 = toJsArray(data3);           // 系列3的 Y 轴数据

        // 根据 datetype 构建对应的时间序列解析逻辑
        String time;
        // Same label formats as the single-series chart; this x is reused in the heading line of
        // the tooltip.
        if (datetype == 1) {
            time = "let x = xarray[this.point.index].split('-')[0]+'月'+xarray[this.point.index].split('-')[1]+'日';";
        } else if (datetype == 2) {
            time = "let x = xarray[this.point.index].split('~')[0].split('-')[0]+'月'+xarray[this.point.index].split('~')[0].split('-')[1]+'日'+'~'+xarray[this.point.index].split('~')[1].split('-')[0]+'月'+xarray[this.point.index].split('~')[1].split('-')[1]+'日';";
        } else {
            time = "let x = xarray[this.point.index].split('-')[0]+'年'+xarray[this.point.index].split('-')[1]+'月';";
        }

        // 构建完整的 Tooltip formatter JavaScript 函数
        String functionStr = "function () {\n" +
                "        let xarray = (data);" +
                "        let yarray = (data2);" +
                "        let yarray2 = (data3);" +
                "        let yarray3 = (data4);" +
                "        let fh1 = \"" + fh1 + "\";" +
                "        let fh2 = \"" + fh2 + "\";" +
                "        let fh3 = \"" + fh3 + "\";" +
                time +
                // ===== 系列1的 Tooltip 内容（红色圆点） =====
                "        let time   ='<span style=color:#FFFFFF;font-size:9px>' + x+'&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;';" +
                "        let value  ='</br><div style=display:flex;align-items:center><span style=font-weight:bold;color:#FF3434;font-size:17px>' + '•&nbsp  ' + '</span>'+'<span style=color:#FFFFFF;font-size:10px>'+fh1 + parseFloat(yarray[this.point.index]).toFixed(2) +  '</span></div>';" +
                // ===== 系列2的 Tooltip 内容（蓝色圆点） =====
                "        let value2 ='<div style=display:flex;align-items:center><span style=font-weight:bold;color:#2579F2;font-size:17px>' + '•&nbsp  ' + '</span>'+'<span style=color:#FFFFFF;font-size:10px>'+fh2 + parseFloat(yarray2[this.point.index]).toFixed(2) + '</span></div>';" +
                // ===== 系列3的 Tooltip 内容（黄色圆点） =====
                "        let value3 ='<div style=display:flex;align-items:center><span style=font-weight:bold;color:#E6BE83;font-size:17px>' + '•&nbsp  ' + '</span>'+'<span style=color:#FFFFFF;font-size:10px>'+fh3 +  parseFloat(yarray3[this.point.index]).toFixed(2) + '</span></div>';" +
                "        let wholeContentString = time+ value+ value2+ value3;" +
                "        return wholeContentString;" +
                "        }";

        // 替换占位符为实际数据
        functionStr = functionStr.replace("(data)", stringxarray);
        functionStr = functionStr.replace("(data2)", stringyatray);
        functionStr = functionStr.replace("(data3)", stringyatray2);
        // Series n is read from placeholder n+1: "(data2)" to "(data4)" hold seriesData, data2 and
        // data3, while "(data)" holds the categories.
        functionStr = functionStr.replace("(data4)", stringyatray3);

        // ===== 第7步：配置 Tooltip =====
        AATooltip tooltip = new AATooltip()
                .shared(false)
                .useHTML(true)
                .formatter(functionStr)
                .backgroundColor("#00000090")
                .borderColor("#000000")
                .borderWidth(0.1f)
                .valueDecimals(2);

        // ===== 第8步：转换为 AAOptions 并配置坐标轴 =====
        AAOptions aaOptions = model.aa_toAAOptions();
        // Set on the converted options, as in the other builders, so the custom formatter replaces
        // the model's default tooltip content.
        aaOptions.tooltip(tooltip);

        // 配置十字线和标签样式
        AACrosshair crosshair = new AACrosshair()
                .dashStyle("Solid")
                .color("#00000000")
                .width(0.7f);

        // Only the X axis receives this label style; the Y axis keeps what aa_toAAOptions
        // produced.
        AALabels labels = new AALabels()
                .useHTML(true)
                .style(new AAStyle()
                        .fontSize(8f)
                        .fontWeight("regular")
                        .color("#000000"));

        // 应用样式到 X 轴
        aaOptions.xAxis.crosshair(crosshair)
                .lineWidth(0f)
                .lineColor("#E8E8E8")
                .gridLineWidth(0f)
                .labels(labels);

        // All three series share one X axis and one Y axis, so their values are drawn on a common
        // scale.
        return aaOptions;
    }

    /**
     * 工具方法：将 Java 数组转换为 JavaScript 数组字符串
     *
     * <p>
     * AAChartView 的 formatter 函数需要使用完整的 JavaScript 源代码字符串
     * </p>
     *
     * <p>
     * 转换示例：
     * 输入：Object[] {"2026-01-01", "2026-02-01"}
     * 输出："['2026-01-01','2026-02-01',]"
     * </p>
     *
     * @param array 要转换的 Java 数组
     * @return JavaScript 数组字符串
     */
    public static String toJsArray(Object[] array) {
        // Every element becomes a quoted JS string, so numbers arrive as text such as '12.5'; the
        // formatters call parseFloat before toFixed for this reason. An empty array yields "[]",
        // and a null element throws NullPointerException from toString.
        String stringArray = "";
        for (int i = 0; i < array.length; i++) {
            // 转义反斜杠和单引号，避免破坏 JS 字符串
            stringArray += "'" + array[i].toString().replace("\\", "\\\\").replace("'", "\\'") + "',";
        }
        // The wrapping is done once after the loop; the last element keeps its trailing comma,
        // which JavaScript array literals accept without adding an element.
        stringArray = "[" + stringArray + "]";
        return stringArray;
    }

}
