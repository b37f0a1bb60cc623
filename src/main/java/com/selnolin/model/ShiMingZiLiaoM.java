/*
 * Holds a single result: a String msgcode, a success flag and one ObjectBean of String fields, all
 * filled and read through getters and setters with no checks. Unlike the list-shaped holders
 * beside it, it carries one object rather than rows, and neither of its types implements
 * Serializable.
 */
package com.selnolin.model;

public class ShiMingZiLiaoM {

    /**
     * A String, as in DingDanList, so it needs parsing before it can match the int msgcode on
     * order rows.
     */
    private String msgcode;
    /**
     * Null until setObject is called, so a chained call such as getObject().getUserName() throws
     * NullPointerException without a prior check.
     */
    private ObjectBean object;
    private boolean success;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class ObjectBean {

        /**
         * A String rather than a boolean, so its accessors are getIsPass and setIsPass and bean
         * lookup sees a String property named isPass. Testing it means comparing text, and calling
         * equals on a null value throws.
         */
        private String isPass;
        private String cardNoImg;
        private String cardNoImg2;
        private String driPic;
        private String driPic2;
        private String driNo;
        private String userInfoId;
        private String cardNo;
        private String userName;

        public String getIsPass() {
            return isPass;
        }

        public void setIsPass(String isPass) {
            this.isPass = isPass;
        }

        public String getCardNoImg() {
            return cardNoImg;
        }

        public void setCardNoImg(String cardNoImg) {
            this.cardNoImg = cardNoImg;
        }

        public String getCardNoImg2() {
            return cardNoImg2;
        }

        public void setCardNoImg2(String cardNoImg2) {
            this.cardNoImg2 = cardNoImg2;
        }

        public String getDriPic() {
            return driPic;
        }

        public void setDriPic(String driPic) {
            this.driPic = driPic;
        }

        public String getDriPic2() {
            return driPic2;
        }

        public void setDriPic2(String driPic2) {
            this.driPic2 = driPic2;
        }

        public String getDriNo() {
            return driNo;
        }

        public void setDriNo(String driNo) {
            this.driNo = driNo;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getUserInfoId() {
            return userInfoId;
        }

        public void setUserInfoId(String userInfoId) {
            this.userInfoId = userInfoId;
        }
    }
}
