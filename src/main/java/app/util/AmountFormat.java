/*
 * Turns raw amounts and counts into display text and maps integer type, status and switch codes to
 * labels or resource ids. The scaling methods (formatScaled, formatScaledTwoDecimals,
 * formatScaledPadded) and the unit getters (getUnitYuan, getUnitBi, getUnitHu, getUnitTai) share
 * one ladder of thresholds: 10^7, 10^8, 10^9, 10^10 and 10^11. Each tier divides by a power of ten
 * and pairs with the unit suffix for the same tier, so a value scaled against a reference and the
 * unit chosen from that same reference agree. sumWithUnit chains the two halves over an array. The
 * remaining methods are fixed-pattern DecimalFormat wrappers and an image path builder.
 */
package app.util;

import android.text.TextUtils;

import com.zentalix.tgm.agent.utils.DateUtils2;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class AmountFormat {

    /**
     * One instance shared by every caller. It groups thousands with commas and always prints two
     * decimals, so 1234567.5 becomes "1,234,567.50".
     */
    public static final DecimalFormat moneyFormat = new DecimalFormat("###,###,###,##0.00");

    /**
     * 格式化金额，只处理过万和非过万的情况
     */
    public static String formatCompact(double amount) {
        // The threshold is inclusive, so 10000 itself takes the compact branch.
        if (amount >= 10000.00) {
            DecimalFormat df = new DecimalFormat("#.##");
            // "#.##" drops trailing zeros and rounds half-even. 123456 gives 12.3456, printed as
            // "12.35", and 10000 prints as "1". No unit is appended here, so the caller must add
            // it.
            return df.format(amount / 10000.00);
        }
        // Amounts below 10000, including negatives, keep full grouped form with two decimals, so
        // 1234.5 becomes "1,234.50".
        return formatMoney(amount);
    }

    /**
     * 通用金额格式化，按量级缩放
     */
    public static String formatScaled(double relatedAmount, double amount) {
        // This is the fallback when the reference is below 10^7. It is Double.toString of the
        // unscaled amount, so 5.0 stays "5.0".
        String money = amount + "";
        // The tier is picked from relatedAmount, not from amount, so every value in a set is
        // divided by the same power. Lower bounds are inclusive. For example, relatedAmount
        // 25,000,000 with amount 3,000,000 passes 300.0 to NumberUtil.formatNumber with 8. The
        // last argument grows from 8 to 12 as the tier rises.
        if (relatedAmount >= 10000000 && relatedAmount < 100000000) {
            money = NumberUtil.formatNumber(false, amount / 10000.0, 8);
        } else if (relatedAmount >= 100000000 && relatedAmount < 1000000000) {
            money = NumberUtil.formatNumber(false, amount / 100000.0, 9);
        } else if (relatedAmount >= 1000000000 && relatedAmount < 10000000000.00) {
            money = NumberUtil.formatNumber(false, amount / 1000000.0, 10);
        } else if (relatedAmount >= 10000000000.00 && relatedAmount < 100000000000.00) {
            money = NumberUtil.formatNumber(false, amount / 10000000.0, 11);
        } else if (relatedAmount >= 100000000000.00) {
            money = NumberUtil.formatNumber(false, amount / 100000000.0, 12);
        }
        return money;
    }

    /**
     * 格式化金额并保留两位小数（带量级缩放）
     */
    public static String formatScaledTwoDecimals(double relatedAmount, double amount) {
        // The tiers and divisors match formatScaled, but the last argument is always 2. Below the
        // first tier the raw amount also goes through NumberUtil.formatNumber rather than
        // Double.toString.
        if (relatedAmount >= 10000000 && relatedAmount < 100000000) {
            return NumberUtil.formatNumber(false, amount / 10000.0, 2);
        } else if (relatedAmount >= 100000000 && relatedAmount < 1000000000) {
            return NumberUtil.formatNumber(false, amount / 100000.0, 2);
        } else if (relatedAmount >= 1000000000 && relatedAmount < 10000000000.00) {
            return NumberUtil.formatNumber(false, amount / 1000000.0, 2);
        } else if (relatedAmount >= 10000000000.00 && relatedAmount < 100000000000.00) {
            return NumberUtil.formatNumber(false, amount / 10000000.0, 2);
        } else if (relatedAmount >= 100000000000.00) {
            return NumberUtil.formatNumber(false, amount / 100000000.0, 2);
        }
        return NumberUtil.formatNumber(false, amount, 2);
    }

    /**
     * 格式化金额并保留两位小数（带量级缩放, 非智能保留两位小数）
     */
    public static String formatScaledPadded(double relatedAmount, double amount) {
        String money = amount + "";
        if (relatedAmount >= 10000000 && relatedAmount < 100000000) {
            money = NumberUtil.formatNumber(false, amount / 10000.0, 2);
        } else if (relatedAmount >= 100000000 && relatedAmount < 1000000000) {
            money = NumberUtil.formatNumber(false, amount / 100000.0, 2);
        } else if (relatedAmount >= 1000000000 && relatedAmount < 10000000000.00) {
            money = NumberUtil.formatNumber(false, amount / 1000000.0, 2);
        } else if (relatedAmount >= 10000000000.00 && relatedAmount < 100000000000.00) {
            money = NumberUtil.formatNumber(false, amount / 10000000.0, 2);
        } else if (relatedAmount >= 100000000000.00) {
            money = NumberUtil.formatNumber(false, amount / 100000000.0, 2);
        } else {
            // Below the first tier, the Double.toString text is padded to two fractional digits.
            // "5.0" becomes "5.00" and "12.5" becomes "12.50", while "3.14159" is left as it is.
            // Any exception leaves money unchanged.
            try {
                if (money.contains(".")) {
                    if (money.split("\\.")[1].length() == 1) {
                        LogUtil.log("??1");
                        money += "0";
                    } else if (money.split("\\.")[1].length() == 0) {
                        LogUtil.log("??2");
                        money += "00";
                    }
                }
            } catch (Exception e) {
            }
        }
        return money;
    }

    /**
     * 格式化货币显示
     */
    public static String formatMoney(double amount) {
        return moneyFormat.format(amount);
    }

    public static String formatMoneyString(String amount) {
        // Null, empty and the literal text "null" all give "0.00". Any other non-numeric text
        // makes parseDouble throw NumberFormatException.
        if (AmountFormat.isEmptyValue(amount)) {
            return "0.00";
        }
        return moneyFormat.format(Double.parseDouble(amount));
    }

    public static String getImageBasePath() {
        // Builds a relative path of the form images/year/month/day with no leading or trailing
        // separator. Each part is exactly what DateUtils2 returns.
        return "images/" + DateUtils2.getCurrentYear() + "/"
                + DateUtils2.getCurrentMonth() + "/" + DateUtils2.getCurrentDay();
    }

    /**
     * 格式化为三位小数
     */
    public static String formatThreeDecimals(double amount) {
        // Pads or rounds to exactly three decimals and keeps at least one integer digit. 1.5
        // becomes "1.500" and 0.1234 becomes "0.123".
        DecimalFormat threeDecimalFormat = new DecimalFormat("0.000");
        return threeDecimalFormat.format(amount);
    }

    public static String formatThreeDecimalsString(String amount) {
        // Null or empty input gives "", unlike the "0.00" from formatMoneyString. The literal
        // "null" is not caught here, so parseDouble throws on it.
        if (TextUtils.isEmpty(amount)) {
            return "";
        }
        DecimalFormat threeDecimalFormat = new DecimalFormat("0.000");
        return threeDecimalFormat.format(Double.parseDouble(amount));
    }

    /**
     * 格式化为两位小数
     */
    public static String formatTwoDecimalsString(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "";
        }
        // There is no grouping, so 1234.5 becomes "1234.50".
        DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
        return twoDecimalFormat.format(Double.parseDouble(amount));
    }

    /**
     * 格式化为整数
     */
    public static String formatIntegerString(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "";
        }
        // Rounds half-even to a whole number, so 2.5 gives "2" and 3.5 gives "4".
        DecimalFormat integerFormat = new DecimalFormat("0");
        return integerFormat.format(Double.parseDouble(amount));
    }

    /**
     * 统计金额并返回对应单位
     */
    public static String sumWithUnit(Object[] items, int type) {
        String unit = "";
        // A null or empty array returns "" without being read.
        if (items == null || items.length == 0) {
            return unit;
        }
        double total = 0;
        // The first pass must finish before the second, because every element is scaled against
        // the complete total. Each element goes through String.valueOf and then BigDecimal, so a
        // null element becomes "null" and throws NumberFormatException.
        for (int i = 0; i < items.length; i++) {
            total += toDoubleValue(String.valueOf(items[i]));
        }
        LogUtil.log("num=" + total);
        for (int i = 0; i < items.length; i++) {
            // Overwrites the caller's array in place, replacing each element with a Double. For
            // example, {3000000, 7000000} totals 10,000,000, which falls in the first tier, so the
            // elements become 300.0 and 700.0.
            items[i] = toDoubleValue(AmountFormat.formatScaled(toDoubleValue(total), toDoubleValue(items[i])));
        }
        // The unit family is chosen by type: 0 gives 元, 1 gives 笔, 2 gives 户 and 3 gives 台. Any
        // other type returns "". The tier comes from the same total used for scaling, so the
        // suffix matches the divisor; the example above yields 万元.
        if (type == 0) {
            unit = getUnitYuan(toDoubleValue(total));
        } else if (type == 1) {
            unit = getUnitBi(toDoubleValue(total));
        } else if (type == 2) {
            unit = getUnitHu(toDoubleValue(total));
        } else if (type == 3) {
            unit = getUnitTai(toDoubleValue(total));
        }
        return unit;
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isEmptyValue(String str) {
        // The literal text "null" counts as empty. Whitespace-only strings do not.
        return str == null || str.length() == 0 || "null".equals(str);
    }

    public static Double toDoubleValue(Object obj) {
        // Parsing goes through BigDecimal, so both plain and exponent text work, for example
        // "1.5E3" gives 1500.0. A null obj throws NullPointerException. "NaN", "Infinity" and
        // other non-numeric text throw NumberFormatException.
        BigDecimal bd = new BigDecimal(obj.toString());
        return Double.parseDouble(bd.toPlainString());
    }

    public static int getTypeColorRes(int type) {
        // Unmatched types get the same id as type 1. Types 0, 2, 3 and 4 each have their own id.
        int colorId = 2131689483;
        if (type == 0) {
            colorId = 2131689486;
        } else if (type == 1) {
            colorId = 2131689483;
        } else if (type == 2) {
            colorId = 2131689482;
        } else if (type == 3) {
            colorId = 2131689484;
        } else if (type == 4) {
            colorId = 2131689485;
        }
        return colorId;
    }

    public static int getStatusColorRes(int status) {
        // Unmatched statuses get the same id as status 1.
        int colorId = 2131689714;
        if (status == 1) {
            colorId = 2131689714;
        } else if (status == 2) {
            colorId = 2131689715;
        } else if (status == 3) {
            colorId = 2131689713;
        } else if (status == 0) {
            colorId = 2131689716;
        }
        return colorId;
    }

    public static String getTypeLabel(int type) {
        String label = "";
        // Only types 1 to 4 have their own label. Every other value, including 0 and negatives,
        // falls to "其他".
        if (type == 1) {
            label = "入账";
        } else if (type == 2) {
            label = "出账";
        } else if (type == 3) {
            label = "冻结";
        } else if (type == 4) {
            label = "解冻";
        } else {
            label = "其他";
        }
        return label;
    }

    public static int getTypeNameRes(int type) {
        // Unmatched types get the same id as type 1. The pairs 3/4, 5/6 and 7/8 each share one id,
        // while 9, 21 and 22 have separate ids.
        int nameRes = 2131689478;
        if (type == 1) {
            nameRes = 2131689478;
        } else if (type == 2) {
            nameRes = 2131689474;
        } else if (type == 3) {
            nameRes = 2131689544;
        } else if (type == 4) {
            nameRes = 2131689544;
        } else if (type == 5) {
            nameRes = 2131689639;
        } else if (type == 6) {
            nameRes = 2131689639;
        } else if (type == 7) {
            nameRes = 2131689567;
        } else if (type == 8) {
            nameRes = 2131689567;
        } else if (type == 21) {
            nameRes = 2131689745;
        } else if (type == 22) {
            nameRes = 2131689750;
        } else if (type == 9) {
            nameRes = 2131689677;
        }
        return nameRes;
    }

    public static int getTypeDescRes(int type) {
        // Uses the same case set and pairing as getTypeNameRes, with type 1's id as the default.
        int descRes = 2131689477;
        if (type == 1) {
            descRes = 2131689477;
        } else if (type == 2) {
            descRes = 2131689473;
        } else if (type == 3) {
            descRes = 2131689543;
        } else if (type == 4) {
            descRes = 2131689543;
        } else if (type == 5) {
            descRes = 2131689638;
        } else if (type == 6) {
            descRes = 2131689638;
        } else if (type == 7) {
            descRes = 2131689566;
        } else if (type == 8) {
            descRes = 2131689566;
        } else if (type == 21) {
            descRes = 2131689744;
        } else if (type == 22) {
            descRes = 2131689749;
        } else if (type == 9) {
            descRes = 2131689748;
        }
        return descRes;
    }

    public static String getTypeDescription(int code) {
        String description = "";
        // Covers the same codes as getTypeNameRes and getTypeDescRes. Unlisted codes, such as 0,
        // 10 to 20 or negatives, get "其他".
        if (code == 1) {
            description = "手动调账入账";
        } else if (code == 2) {
            description = "手动调账出账";
        } else if (code == 3) {
            description = "交易日结分润";
        } else if (code == 4) {
            description = "交易月结分润";
        } else if (code == 5) {
            description = "商户达标日结入账";
        } else if (code == 6) {
            description = "商户达标月结入账";
        } else if (code == 7) {
            description = "设备达标日结入账";
        } else if (code == 8) {
            description = "设备达标月结入账";
        } else if (code == 21) {
            description = "提现";
        } else if (code == 22) {
            description = "提现退回";
        } else if (code == 9) {
            description = "退款分润扣回";
        } else {
            description = "其他";
        }
        return description;
    }

    public static int getSwitchRes(int switchTag) {
        // Unmatched tags get the same id as tag 1.
        int switchRes = 2131689756;
        if (switchTag == 1) {
            switchRes = 2131689756;
        } else if (switchTag == 2) {
            switchRes = 2131689754;
        } else if (switchTag == 3) {
            switchRes = 2131689757;
        }
        return switchRes;
    }

    public static String getUnitYuan(double money) {
        String unit = "元";
        // The boundaries match formatScaled, so 25,000,000 gives "万元", paired with a division by
        // 10,000. 9,999,999 stays "元", and exactly 100,000,000 already moves to the next tier.
        if (money >= 10000000 && money < 100000000) {
            unit = "万元";
        } else if (money >= 100000000 && money < 1000000000) {
            unit = "十万元";
        } else if (money >= 1000000000 && money < 10000000000.00) {
            unit = "百万元";
        } else if (money >= 10000000000.00 && money < 100000000000.00) {
            unit = "千万元";
        } else if (money >= 100000000000.00) {
            unit = "亿元";
        }
        return unit;
    }

    public static String getUnitTai(double num) {
        // Uses the same tiers as getUnitYuan, with 台 as the base unit.
        String unit = "台";
        if (num >= 10000000 && num < 100000000) {
            unit = "万台";
        } else if (num >= 100000000 && num < 1000000000) {
            unit = "十万台";
        } else if (num >= 1000000000 && num < 10000000000.00) {
            unit = "百万台";
        } else if (num >= 10000000000.00 && num < 100000000000.00) {
            unit = "千万台";
        } else if (num >= 100000000000.00) {
            unit = "亿台";
        }
        return unit;
    }

    public static String getUnitBi(double num) {
        // Uses the same tiers as getUnitYuan, with 笔 as the base unit.
        String unit = "笔";
        if (num >= 10000000 && num < 100000000) {
            unit = "万笔";
        } else if (num >= 100000000 && num < 1000000000) {
            unit = "十万笔";
        } else if (num >= 1000000000 && num < 10000000000.00) {
            unit = "百万笔";
        } else if (num >= 10000000000.00 && num < 100000000000.00) {
            unit = "千万笔";
        } else if (num >= 100000000000.00) {
            unit = "亿笔";
        }
        return unit;
    }

    public static String getUnitHu(double num) {
        // Uses the same tiers as getUnitYuan, with 户 as the base unit.
        String unit = "户";
        if (num >= 10000000 && num < 100000000) {
            unit = "万户";
        } else if (num >= 100000000 && num < 1000000000) {
            unit = "十万户";
        } else if (num >= 1000000000 && num < 10000000000.00) {
            unit = "百万户";
        } else if (num >= 10000000000.00 && num < 100000000000.00) {
            unit = "千万户";
        } else if (num >= 100000000000.00) {
            unit = "亿户";
        }
        return unit;
    }
}
