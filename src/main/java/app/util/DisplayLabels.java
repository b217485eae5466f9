/*
 * Static lookups from the server's integer codes to the Chinese labels shown on screen, each
 * giving an empty string for an unknown code. Also holds TextWatcher subclasses that rewrite
 * decimal input as it is typed. The two public watchers differ only in how many decimals the
 * shared base class keeps.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Display names for codes the server sends, and input watchers for amount and rate fields.
 */
public class DisplayLabels {

    /** Enterprise sub-type: 0 ordinary enterprise, 1 public institution, 2 other organisation, 3 government body, 4 private non-enterprise unit. */
    public static String getMerchantTypeLabel(int enterpriseType) {
        switch (enterpriseType) {
            case 0:
                return "普通企业";
            case 1:
                return "事业单位";
            case 2:
                return "其他组织";
            case 3:
                return "政府机构";
            case 4:
                return "民办非企业";
            default:
                // Unknown codes give an empty string rather than null, so the result can be
                // appended or shown directly.
                return "";
        }
    }

    /** Transaction type of a fee rate, the same names the rate lists show. */
    public static String getPaymentMethodLabel(int transType) {
        // Codes 6 and 7 share one label and 8 and 9 share another, so a label alone cannot recover
        // the code.
        switch (transType) {
            case 1:
                return "微信";
            case 2:
                return "支付宝";
            case 3:
                return "云闪付≤1000";
            case 4:
                return "云闪付>1000";
            case 5:
                return "聚分期";
            case 6:
            case 7:
                return "刷卡储蓄卡";
            case 8:
            case 9:
                return "刷卡信用卡";
            default:
                return "";
        }
    }

    /**
     * The event an assessment period counts from, written before its length in days
     * ("激活后" + 30 + "天"): 1 merchant onboarding, 2 activation, 3 device binding.
     */
    public static String getPaymentTypeLabel(int assessCycleCondition) {
        switch (assessCycleCondition) {
            case 1:
                return "入网后";
            case 2:
                return "激活后";
            case 3:
                return "绑定后";
            default:
                return "";
        }
    }

    /** Keeps an amount field to a number with at most two decimals. */
    public static class DecimalInputWatcher extends LimitedDecimalWatcher {
        public DecimalInputWatcher(EditText editText) {
            super(editText, 2);
        }
    }

    /** Keeps a rate field to a number with at most three decimals. */
    public static class LoggingPreciseWatcher extends LimitedDecimalWatcher {
        public LoggingPreciseWatcher(EditText editText) {
            super(editText, 3);
        }
    }

    /**
     * Trims what is typed to a decimal number: extra decimals are cut, a leading "." becomes
     * "0." and a leading zero before another digit is dropped.
     */
    static class LimitedDecimalWatcher implements TextWatcher {
        private final EditText editText;
        private final int decimals;
        /**
         * Set while this watcher rewrites the text, because replacing the Editable fires
         * afterTextChanged again; the flag makes that nested call return at once.
         */
        private boolean editing;

        LimitedDecimalWatcher(EditText editText, int decimals) {
            this.editText = editText;
            this.decimals = decimals;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (editing) {
                return;
            }
            String text = s.toString();
            String fixed = text;
            int dot = fixed.indexOf('.');
            // Extra decimals are cut, not rounded: with decimals 2, "12.345" has its dot at index
            // 2 and three digits after it, so it becomes "12.34".
            if (dot >= 0 && fixed.length() - dot - 1 > decimals) {
                fixed = fixed.substring(0, dot + 1 + decimals);
            }
            // Runs after truncation so the dot index used above is still valid; ".5" becomes
            // "0.5".
            if (fixed.startsWith(".")) {
                fixed = "0" + fixed;
            }
            // Only one leading zero is removed per change: "05" becomes "5", while "0.5" and a
            // lone "0" are kept.
            if (fixed.length() > 1 && fixed.charAt(0) == '0' && fixed.charAt(1) != '.') {
                fixed = fixed.substring(1);
            }
            // Text that needs no change is left alone, so ordinary typing does not move the
            // cursor.
            if (!fixed.equals(text)) {
                LogUtil.log("decimal input " + text + " -> " + fixed);
                editing = true;
                s.replace(0, s.length(), fixed);
                editing = false;
                // After a rewrite, the cursor goes to the end of the new text.
                editText.setSelection(s.length());
            }
        }
    }
}
