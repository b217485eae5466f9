/*
 * Holds merchant rows plus a separate total count with no mapping annotations, so a reflective
 * JSON mapper uses the field names as keys by default. Each RowsDTO carries merchantId,
 * merchantName, shopName, an idcardName String and an int merchantType.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

public class GactiveCanApplyModel {
    private List<RowsDTO> rows;
    private int total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Stores the list reference as given; total is independent of its size.
     */
    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsDTO {
        private String idcardName;
        private String merchantId;
        private String merchantName;
        /**
         * merchantType is a raw int with no meaning given here; a missing value leaves it 0.
         */
        private int merchantType;
        private String shopName;

        public String getIdcardName() {
            return idcardName;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public String getShopName() {
            return shopName;
        }

        public void setIdcardName(String idcardName) {
            this.idcardName = idcardName;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }
}
