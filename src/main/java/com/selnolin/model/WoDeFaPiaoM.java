/*
 * Maps the note_list reply: msgcode gives the status, and rows holds the invoice addresses.
 * RowsBean implements Serializable so that one address can go into an Intent. Its six fields are
 * all Strings, so serialization carries every one, and as a static nested class it needs no outer
 * object. The accessors store and return values unchanged.
 */
package com.selnolin.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of note_list: the invoice addresses.
 */
public class WoDeFaPiaoM {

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

    /**
     * One invoice address; it travels as the "fapiao" extra.
     */
    public static class RowsBean implements Serializable {

        /**
         * A text id, carried with the other fields when the row is serialized, so a screen that
         * receives the row still has it.
         */
        private String noteId;
        private String noteTitle;
        private String address;
        /**
         * Kept as text, so leading zeros, as in "010020", are preserved.
         */
        private String postalCode;
        private String mobile;
        private String addressDetails;

        public String getNoteId() {
            return noteId;
        }

        public void setNoteId(String noteId) {
            this.noteId = noteId;
        }

        public String getNoteTitle() {
            return noteTitle;
        }

        public void setNoteTitle(String noteTitle) {
            this.noteTitle = noteTitle;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddressDetails() {
            return addressDetails;
        }

        public void setAddressDetails(String addressDetails) {
            this.addressDetails = addressDetails;
        }
    }
}
