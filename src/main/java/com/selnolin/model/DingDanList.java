/*
 * Plain data holders with no logic of their own. The outer object carries status flags, paging
 * values and a list of RowsBean rows, and each row may carry its own list of SubOrderListBean
 * entries. Every field is private and reached through one getter and setter pair, so values go in
 * by setters and come out by getters with nothing checked, converted or computed in between. The
 * nested types are static, so a row or sub-order can be built and passed around without an outer
 * instance. RowsBean.toString is the one method that does more than read or write a field.
 */
package com.selnolin.model;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike its nested row types, it does not implement Serializable, so passing a whole instance to
 * ObjectOutputStream.writeObject throws NotSerializableException. The rows can still be written
 * one by one or as a serializable list.
 */
public class DingDanList {

    /**
     * The boolean flags success, close and refrsh start as false, so reading false cannot tell an
     * explicit false from a value that was never set.
     */
    private boolean success;
    private boolean close;
    private String type;
    private boolean refrsh;
    /**
     * Kept as a String here, while RowsBean and SubOrderListBean hold msgcode as an int. Matching
     * the outer code against a row's code therefore needs a conversion, and Integer.parseInt
     * throws NumberFormatException on null or non-numeric text.
     */
    private String msgcode;
    /**
     * total, page and pageCount are text, so paging logic must parse them first. For example,
     * checking whether page "3" is the last of pageCount "3" means comparing Integer.parseInt of
     * each, and nothing here ensures page never exceeds pageCount.
     */
    private String total;
    private String page;
    private String pageCount;
    /**
     * Null until setRows is called; nothing here ties its size to total or to any other paging
     * value.
     */
    private List<RowsBean> rows;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The accessor names follow the field's spelling, so bean-style introspection reports a
     * boolean property named refrsh. Renaming either method changes or splits that property.
     */
    public boolean isRefrsh() {
        return refrsh;
    }

    public void setRefrsh(boolean refrsh) {
        this.refrsh = refrsh;
    }

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object. setRows likewise keeps the caller's list rather than copying it.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Implements Serializable with no explicit serialVersionUID, so the stream version id is
     * computed from the class's shape. Adding, removing or retyping a field makes rows serialized
     * earlier fail to read back with InvalidClassException. Writing a row also writes its
     * subOrderList, which succeeds only if the list object at run time is serializable, as
     * ArrayList is.
     */
    public static class RowsBean implements Serializable{

        /**
         * The one field with an initializer: a new row returns an empty string from getYanqi
         * instead of null, while every other object field of the row starts as null.
         */
        private String yanqi = "";
        private String acceptDate;
        /**
         * lastDelayDayNum, lastDelayTotalFee, msgcode, rend and maxDelayDay are ints and read 0
         * until set, so a real zero and a missing value look alike. dayNum and the fee fields
         * other than lastDelayTotalFee are Strings instead.
         */
        private int lastDelayDayNum;
        private String lastDelayEndDate;
        private String lastDelayOrderNo;
        private String lastDelayOrderPayStatus;
        private String lastDelayCusBeginDate;
        /**
         * Amount fields such as payMoney, discountFee, totalFee, preAuthFee and returnFee hold
         * text, so adding them up means parsing each one. For example, new BigDecimal("120.50")
         * plus new BigDecimal("20") gives 140.50, while a null or non-numeric value throws at the
         * parse.
         */
        private String payMoney;
        private String payOption;
        private String payOption_value;
        private String lastDelayCusEndDate;
        private String lastDelayOrderStatus;
        private int lastDelayTotalFee;
        private String msg;
        private int msgcode;
        private int rend;
        /**
         * Each row has its own success flag, independent of the outer DingDanList.success; nothing
         * here derives one from the other.
         */
        private boolean success;
        private String carBandSubName;
        private String orderNo;
        private String advanceRend;
        private String discountFee;
        private String modelImg;
        private String orderId;
        private String endDate;
        private String credentials;
        private String returnStoreName;
        private String seatSize;
        private String carBox;
        private String beginDate;
        private String rendStandard;
        /**
         * A String here but an int in SubOrderListBean, so comparing a row's totalFee with its
         * sub-orders' totals requires converting one side. The same split applies to dayNum.
         */
        private String totalFee;
        private String carBandName;
        private String carAuto;
        private String feeDetails;
        private String disSize;
        private String cancleTime;
        private String status_value;
        private String dayNum;
        private String storeName;
        private String preAuthFee;
        /**
         * status and status_value are separate fields set independently, and nothing here keeps
         * the two in step.
         */
        private String status;
        private String createDate;
        private String cancleDate;
        private String cusEndDate;
        private String cusBeginDate;
        private int maxDelayDay;
        private String subOrderNum;
        private String maxDelay;
        private String shifukuan;
        private String areaCarReptId;
        private String returnFee;
        private String payStatus;
        /**
         * Null until set; toString then prints subOrderList=null rather than an empty list.
         */
        private List<SubOrderListBean> subOrderList;

        /**
         * Lists every field as name=value on one line, with String values in single quotes and
         * numbers and booleans bare. A null String prints as 'null', so an orderNo of null yields
         * orderNo='null', which reads the same as the text null. subOrderList appears right after
         * success, not in declaration order. Because SubOrderListBean has no toString, each entry
         * prints in Object's class-name@hash form. A field added to the class is left out of the
         * output until it is also added here.
         */
        @Override
        public String toString() {
            return "RowsBean{" +
                    "yanqi='" + yanqi + '\'' +
                    ", acceptDate='" + acceptDate + '\'' +
                    ", lastDelayDayNum=" + lastDelayDayNum +
                    ", lastDelayEndDate='" + lastDelayEndDate + '\'' +
                    ", lastDelayOrderNo='" + lastDelayOrderNo + '\'' +
                    ", lastDelayOrderPayStatus='" + lastDelayOrderPayStatus + '\'' +
                    ", lastDelayCusBeginDate='" + lastDelayCusBeginDate + '\'' +
                    ", payMoney='" + payMoney + '\'' +
                    ", payOption='" + payOption + '\'' +
                    ", payOption_value='" + payOption_value + '\'' +
                    ", lastDelayCusEndDate='" + lastDelayCusEndDate + '\'' +
                    ", lastDelayOrderStatus='" + lastDelayOrderStatus + '\'' +
                    ", lastDelayTotalFee=" + lastDelayTotalFee +
                    ", msg='" + msg + '\'' +
                    ", msgcode=" + msgcode +
                    ", rend=" + rend +
                    ", success=" + success +
                    ", subOrderList=" + subOrderList +
                    ", carBandSubName='" + carBandSubName + '\'' +
                    ", orderNo='" + orderNo + '\'' +
                    ", advanceRend='" + advanceRend + '\'' +
                    ", discountFee='" + discountFee + '\'' +
                    ", modelImg='" + modelImg + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", credentials='" + credentials + '\'' +
                    ", returnStoreName='" + returnStoreName + '\'' +
                    ", seatSize='" + seatSize + '\'' +
                    ", carBox='" + carBox + '\'' +
                    ", beginDate='" + beginDate + '\'' +
                    ", rendStandard='" + rendStandard + '\'' +
                    ", totalFee='" + totalFee + '\'' +
                    ", carBandName='" + carBandName + '\'' +
                    ", carAuto='" + carAuto + '\'' +
                    ", feeDetails='" + feeDetails + '\'' +
                    ", disSize='" + disSize + '\'' +
                    ", cancleTime='" + cancleTime + '\'' +
                    ", status_value='" + status_value + '\'' +
                    ", dayNum='" + dayNum + '\'' +
                    ", storeName='" + storeName + '\'' +
                    ", preAuthFee='" + preAuthFee + '\'' +
                    ", status='" + status + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", cancleDate='" + cancleDate + '\'' +
                    ", cusEndDate='" + cusEndDate + '\'' +
                    ", cusBeginDate='" + cusBeginDate + '\'' +
                    ", maxDelayDay=" + maxDelayDay +
                    ", subOrderNum='" + subOrderNum + '\'' +
                    ", maxDelay='" + maxDelay + '\'' +
                    ", shifukuan='" + shifukuan + '\'' +
                    ", areaCarReptId='" + areaCarReptId + '\'' +
                    ", returnFee='" + returnFee + '\'' +
                    ", payStatus='" + payStatus + '\'' +
                    '}';
        }

        public String getPayOption() {
            return payOption;
        }

        public void setPayOption(String payOption) {
            this.payOption = payOption;
        }

        /**
         * The accessor names keep the underscore, so bean-style lookup sees a property called
         * payOption_value; status_value follows the same pattern.
         */
        public String getPayOption_value() {
            return payOption_value;
        }

        public void setPayOption_value(String payOption_value) {
            this.payOption_value = payOption_value;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getLastDelayCusEndDate() {
            return lastDelayCusEndDate;
        }

        public void setLastDelayCusEndDate(String lastDelayCusEndDate) {
            this.lastDelayCusEndDate = lastDelayCusEndDate;
        }

        public String getLastDelayCusBeginDate() {
            return lastDelayCusBeginDate;
        }

        public void setLastDelayCusBeginDate(String lastDelayCusBeginDate) {
            this.lastDelayCusBeginDate = lastDelayCusBeginDate;
        }

        public String getYanqi() {
            return yanqi;
        }

        public void setYanqi(String yanqi) {
            this.yanqi = yanqi;
        }

        public String getAcceptDate() {
            return acceptDate;
        }

        public void setAcceptDate(String acceptDate) {
            this.acceptDate = acceptDate;
        }

        public int getLastDelayDayNum() {
            return lastDelayDayNum;
        }

        public void setLastDelayDayNum(int lastDelayDayNum) {
            this.lastDelayDayNum = lastDelayDayNum;
        }

        public String getLastDelayEndDate() {
            return lastDelayEndDate;
        }

        public void setLastDelayEndDate(String lastDelayEndDate) {
            this.lastDelayEndDate = lastDelayEndDate;
        }

        public String getLastDelayOrderNo() {
            return lastDelayOrderNo;
        }

        public void setLastDelayOrderNo(String lastDelayOrderNo) {
            this.lastDelayOrderNo = lastDelayOrderNo;
        }

        public String getLastDelayOrderPayStatus() {
            return lastDelayOrderPayStatus;
        }

        public void setLastDelayOrderPayStatus(String lastDelayOrderPayStatus) {
            this.lastDelayOrderPayStatus = lastDelayOrderPayStatus;
        }

        public String getLastDelayOrderStatus() {
            return lastDelayOrderStatus;
        }

        public void setLastDelayOrderStatus(String lastDelayOrderStatus) {
            this.lastDelayOrderStatus = lastDelayOrderStatus;
        }

        public int getLastDelayTotalFee() {
            return lastDelayTotalFee;
        }

        public void setLastDelayTotalFee(int lastDelayTotalFee) {
            this.lastDelayTotalFee = lastDelayTotalFee;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getMsgcode() {
            return msgcode;
        }

        public void setMsgcode(int msgcode) {
            this.msgcode = msgcode;
        }

        public int getRend() {
            return rend;
        }

        public void setRend(int rend) {
            this.rend = rend;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        /**
         * Gives back the stored list, not a copy, so edits made through it change this row
         * directly.
         */
        public List<SubOrderListBean> getSubOrderList() {
            return subOrderList;
        }

        public void setSubOrderList(List<SubOrderListBean> subOrderList) {
            this.subOrderList = subOrderList;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getReturnFee() {
            return returnFee;
        }

        public void setReturnFee(String returnFee) {
            this.returnFee = returnFee;
        }

        public String getStatus_value() {
            return status_value;
        }

        public void setStatus_value(String status_value) {
            this.status_value = status_value;
        }

        /**
         * maxDelayDay is an int while maxDelay is a String, and nothing in the class keeps the two
         * consistent with each other.
         */
        public int getMaxDelayDay() {
            return maxDelayDay;
        }

        public void setMaxDelayDay(int maxDelayDay) {
            this.maxDelayDay = maxDelayDay;
        }

        public String getAreaCarReptId() {
            return areaCarReptId;
        }

        public void setAreaCarReptId(String areaCarReptId) {
            this.areaCarReptId = areaCarReptId;
        }

        public String getAdvanceRend() {
            return advanceRend;
        }

        public void setAdvanceRend(String advanceRend) {
            this.advanceRend = advanceRend;
        }

        public String getShifukuan() {
            return shifukuan;
        }

        public void setShifukuan(String shifukuan) {
            this.shifukuan = shifukuan;
        }

        public String getMaxDelay() {
            return maxDelay;
        }

        public void setMaxDelay(String maxDelay) {
            this.maxDelay = maxDelay;
        }

        /**
         * subOrderNum is stored on its own and is not computed from subOrderList, so the two can
         * disagree; for instance, subOrderNum can be "2" alongside an empty or null list.
         */
        public String getSubOrderNum() {
            return subOrderNum;
        }

        public void setSubOrderNum(String subOrderNum) {
            this.subOrderNum = subOrderNum;
        }

        public String getCusEndDate() {
            return cusEndDate;
        }

        public void setCusEndDate(String cusEndDate) {
            this.cusEndDate = cusEndDate;
        }

        /**
         * The date fields in this row, such as beginDate, endDate, cusBeginDate, cusEndDate and
         * the lastDelay ones, are plain Strings with no parsing or ordering check. Nothing stops
         * an end value from being earlier than its begin value.
         */
        public String getCusBeginDate() {
            return cusBeginDate;
        }

        public void setCusBeginDate(String cusBeginDate) {
            this.cusBeginDate = cusBeginDate;
        }

        public String getCancleDate() {
            return cancleDate;
        }

        public void setCancleDate(String cancleDate) {
            this.cancleDate = cancleDate;
        }

        public String getCarBandSubName() {
            return carBandSubName;
        }

        public void setCarBandSubName(String carBandSubName) {
            this.carBandSubName = carBandSubName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getDiscountFee() {
            return discountFee;
        }

        public void setDiscountFee(String discountFee) {
            this.discountFee = discountFee;
        }

        public String getModelImg() {
            return modelImg;
        }

        public void setModelImg(String modelImg) {
            this.modelImg = modelImg;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getCredentials() {
            return credentials;
        }

        public void setCredentials(String credentials) {
            this.credentials = credentials;
        }

        public String getReturnStoreName() {
            return returnStoreName;
        }

        public void setReturnStoreName(String returnStoreName) {
            this.returnStoreName = returnStoreName;
        }

        public String getSeatSize() {
            return seatSize;
        }

        public void setSeatSize(String seatSize) {
            this.seatSize = seatSize;
        }

        public String getCarBox() {
            return carBox;
        }

        public void setCarBox(String carBox) {
            this.carBox = carBox;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getRendStandard() {
            return rendStandard;
        }

        public void setRendStandard(String rendStandard) {
            this.rendStandard = rendStandard;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getCarBandName() {
            return carBandName;
        }

        public void setCarBandName(String carBandName) {
            this.carBandName = carBandName;
        }

        public String getCarAuto() {
            return carAuto;
        }

        public void setCarAuto(String carAuto) {
            this.carAuto = carAuto;
        }

        public String getFeeDetails() {
            return feeDetails;
        }

        public void setFeeDetails(String feeDetails) {
            this.feeDetails = feeDetails;
        }

        public String getDisSize() {
            return disSize;
        }

        public void setDisSize(String disSize) {
            this.disSize = disSize;
        }

        public String getCancleTime() {
            return cancleTime;
        }

        public void setCancleTime(String cancleTime) {
            this.cancleTime = cancleTime;
        }

        public String getDayNum() {
            return dayNum;
        }

        public void setDayNum(String dayNum) {
            this.dayNum = dayNum;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getPreAuthFee() {
            return preAuthFee;
        }

        public void setPreAuthFee(String preAuthFee) {
            this.preAuthFee = preAuthFee;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         * Nested inside RowsBean, so from outside it is named
         * DingDanList.RowsBean.SubOrderListBean, and being static it needs no row instance to
         * create. It is Serializable like the row that holds it, which lets a row's subOrderList
         * be written along with the row.
         */
        public static class SubOrderListBean implements Serializable{

            private String cusEndDate;
            private String cusBeginDate;
            private String beginDate;
            private String createDate;
            /**
             * dayNum, msgcode and totalFee are ints here and read 0 until set, so an unset total
             * cannot be told apart from a total of 0.
             */
            private int dayNum;
            private String endDate;
            private String msg;
            private int msgcode;
            private String orderId;
            private String orderNo;
            private String orderSource;
            /**
             * parentId is a plain String. Nothing in these classes checks it against the enclosing
             * row's orderId or sets it when an entry is added to subOrderList.
             */
            private String parentId;
            private String payStatus;
            private String status;
            /**
             * Each sub-order carries its own success flag and msg, separate from those on the row.
             */
            private boolean success;
            private int totalFee;

            public String getCusEndDate() {
                return cusEndDate;
            }

            public void setCusEndDate(String cusEndDate) {
                this.cusEndDate = cusEndDate;
            }

            public String getCusBeginDate() {
                return cusBeginDate;
            }

            public void setCusBeginDate(String cusBeginDate) {
                this.cusBeginDate = cusBeginDate;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public void setBeginDate(String beginDate) {
                this.beginDate = beginDate;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public int getDayNum() {
                return dayNum;
            }

            public void setDayNum(int dayNum) {
                this.dayNum = dayNum;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public int getMsgcode() {
                return msgcode;
            }

            public void setMsgcode(int msgcode) {
                this.msgcode = msgcode;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getOrderSource() {
                return orderSource;
            }

            public void setOrderSource(String orderSource) {
                this.orderSource = orderSource;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public boolean isSuccess() {
                return success;
            }

            public void setSuccess(boolean success) {
                this.success = success;
            }

            public int getTotalFee() {
                return totalFee;
            }

            /**
             * Accepts any int, including negative values, with no range check. Summing many large
             * totals as ints can overflow: two totals of 1,500,000,000 add to a negative number.
             */
            public void setTotalFee(int totalFee) {
                this.totalFee = totalFee;
            }
        }
    }
}
