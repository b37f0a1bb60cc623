/*
 * Holds the fee quote as a String status code, a message and one ObjectBean; that bean carries
 * totalFee and a list of OrderFeesBean lines, each naming a fee with its rendFee, dayNum and
 * total, all as Strings.
 */
package com.selnolin.model;

import java.util.List;

/**
 * Reply of order_reserve: the fees of an order before it is placed.
 */
public class DingDanFeiYongM {

    private String msgcode;
    /**
     * Unlike BanBenM, this reply carries a msg text beside msgcode.
     */
    private String msg;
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

    /**
     * Static, as is the OrderFeesBean inside it, so the fee lines sit at object.orderFees in the
     * reply and each bean is created without an outer instance.
     */
    public static class ObjectBean {

        private String totalFee;
        /**
         * Null when the reply has no orderFees key; totalFee is kept apart from the line totals,
         * not computed from them here.
         */
        private List<OrderFeesBean> orderFees;

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public List<OrderFeesBean> getOrderFees() {
            return orderFees;
        }

        public void setOrderFees(List<OrderFeesBean> orderFees) {
            this.orderFees = orderFees;
        }

        public static class OrderFeesBean {

            private String name;
            private String rendFee;
            private String dayNum;
            /**
             * A String like the other amounts, so summing lines needs parsing first.
             */
            private String total;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRendFee() {
                return rendFee;
            }

            public void setRendFee(String rendFee) {
                this.rendFee = rendFee;
            }

            public String getDayNum() {
                return dayNum;
            }

            public void setDayNum(String dayNum) {
                this.dayNum = dayNum;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }
    }
}
