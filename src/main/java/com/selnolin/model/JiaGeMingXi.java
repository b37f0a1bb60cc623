package com.selnolin.model;

import java.util.List;

/**
 * Fee details of an order. The order list carries them as a JSON string in feeDetails, which
 * the order screen parses into this class.
 */
public class JiaGeMingXi {

    private List<OrderFeesBean> orderFees;

    public List<OrderFeesBean> getOrderFees() {
        return orderFees;
    }

    public void setOrderFees(List<OrderFeesBean> orderFees) {
        this.orderFees = orderFees;
    }

    public static class OrderFeesBean {

        private String name;
        private String title;
        /**
         * Shown with ".00" appended, so it is a whole number.
         */
        private String total;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
