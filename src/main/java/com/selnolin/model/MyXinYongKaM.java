/*
 * Each card field is a String, including validDate and safetyCode, and the accessors return them
 * as stored with no masking applied. Any masking happens wherever the values are shown, not here.
 * Code that handles add or delete should rely only on msgcode and msg, because object stays null
 * until a reply sets it.
 */
package com.selnolin.model;

/**
 * Reply of get_bankcard (one card), and of bankcard_add and bankcard_delete (code and message).
 */
public class MyXinYongKaM {

    private String msgcode;
    private String msg;
    /**
     * Null unless the reply carries a card, so read it only after get_bankcard.
     */
    private ObjectBean object;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String bankName;
        private String safetyCode;
        /**
         * Text as sent; no date type or format check is applied here.
         */
        private String validDate;
        private String cardHolderName;
        /**
         * papersCardNo and cardNo are shown masked, so they should have at least 7 characters.
         */
        private String papersCardNo;
        /**
         * Returned unmasked by getCardNo(), exactly as the reply gave it.
         */
        private String cardNo;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getSafetyCode() {
            return safetyCode;
        }

        public void setSafetyCode(String safetyCode) {
            this.safetyCode = safetyCode;
        }

        public String getValidDate() {
            return validDate;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate;
        }

        public String getCardHolderName() {
            return cardHolderName;
        }

        public void setCardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
        }

        public String getPapersCardNo() {
            return papersCardNo;
        }

        public void setPapersCardNo(String papersCardNo) {
            this.papersCardNo = papersCardNo;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }
    }
}
