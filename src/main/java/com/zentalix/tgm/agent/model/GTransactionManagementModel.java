/*
 * Holds per-merchant transaction rows and a separate total count, with no logic beyond getters and
 * setters. Each RowsDTO pairs a merchantId and shopName with a String amount and an int count.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

public class GTransactionManagementModel {
    private List<RowsDTO> rows;
    private int total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Stores the given list reference without copying; total is kept separately, so nothing keeps
     * it equal to rows.size().
     */
    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsDTO {
        private String merchantId;
        private String shopName;
        private String transAmount;
        private int transNum;

        public String getMerchantId() {
            return merchantId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public int getTransNum() {
            return transNum;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public void setTransNum(int transNum) {
            this.transNum = transNum;
        }
    }
}
