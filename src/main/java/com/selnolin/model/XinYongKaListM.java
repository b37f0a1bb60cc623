/*
 * Maps the bankcard_list reply: msgcode gives the status, and rows holds one RowsBean per saved
 * card. Each card is four Strings. The accessors return values unchanged, and getRows returns the
 * stored list, which is null until set.
 */
package com.selnolin.model;

import java.util.List;

/**
 * Reply of bankcard_list.
 */
public class XinYongKaListM {

    private String msgcode;
    private List<RowsBean> rows;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * A text id, kept as a String like every other field here, so it passes through unchanged.
         */
        private String bankCardId;
        private String cardHolderName;
        private String bankName;
        /**
         * Must not be null: the list masks it.
         */
        private String cardNo;

        public String getBankCardId() {
            return bankCardId;
        }

        public void setBankCardId(String bankCardId) {
            this.bankCardId = bankCardId;
        }

        public String getCardHolderName() {
            return cardHolderName;
        }

        public void setCardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        /**
         * Returns the full number as stored; the list does the masking, not this getter.
         */
        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }
    }
}
