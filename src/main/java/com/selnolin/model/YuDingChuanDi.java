/*
 * Carries a fixed set of String values from one place to another, all set and read through getter
 * and setter pairs with no checks or conversions. Because the class is Serializable and every
 * field is a String, default Java serialization can write the whole object with no extra handling.
 */
package com.selnolin.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the stream id is computed from the class shape. Adding or
 * removing a field makes copies written before the change fail to deserialize.
 */
public class YuDingChuanDi implements Serializable{
    /**
     * A String here, as on both RowsBean types, so an id can be passed across from either of them
     * unchanged.
     */
    private String areaCarReptId;
    /**
     * Every field starts as null and keeps whatever is set. Nothing here relates any field to
     * another, so a consistent set of values depends entirely on the code that fills it.
     */
    private String riqista;
    private String riqiend;
    private String huanchemendianid;
    private String quchemendianid;
    private String qucherili;
    private String huancherili;
    private String quchehzou;
    private String huanchezhou;
    private String tianshu;
    private String chename;
    private String chetype;
    private String cheimg;
    private String quchemendian;
    private String huanchemendian;

    public String getAreaCarReptId() {
        return areaCarReptId;
    }

    public void setAreaCarReptId(String areaCarReptId) {
        this.areaCarReptId = areaCarReptId;
    }

    public String getRiqista() {
        return riqista;
    }

    public void setRiqista(String riqista) {
        this.riqista = riqista;
    }

    public String getRiqiend() {
        return riqiend;
    }

    public void setRiqiend(String riqiend) {
        this.riqiend = riqiend;
    }

    public String getHuanchemendianid() {
        return huanchemendianid;
    }

    public void setHuanchemendianid(String huanchemendianid) {
        this.huanchemendianid = huanchemendianid;
    }

    public String getQuchemendianid() {
        return quchemendianid;
    }

    public void setQuchemendianid(String quchemendianid) {
        this.quchemendianid = quchemendianid;
    }

    public String getQucherili() {
        return qucherili;
    }

    public void setQucherili(String qucherili) {
        this.qucherili = qucherili;
    }

    public String getHuancherili() {
        return huancherili;
    }

    public void setHuancherili(String huancherili) {
        this.huancherili = huancherili;
    }

    public String getQuchehzou() {
        return quchehzou;
    }

    public void setQuchehzou(String quchehzou) {
        this.quchehzou = quchehzou;
    }

    public String getHuanchezhou() {
        return huanchezhou;
    }

    public void setHuanchezhou(String huanchezhou) {
        this.huanchezhou = huanchezhou;
    }

    public String getTianshu() {
        return tianshu;
    }

    public void setTianshu(String tianshu) {
        this.tianshu = tianshu;
    }

    public String getChename() {
        return chename;
    }

    public void setChename(String chename) {
        this.chename = chename;
    }

    public String getChetype() {
        return chetype;
    }

    public void setChetype(String chetype) {
        this.chetype = chetype;
    }

    public String getCheimg() {
        return cheimg;
    }

    public void setCheimg(String cheimg) {
        this.cheimg = cheimg;
    }

    public String getQuchemendian() {
        return quchemendian;
    }

    public void setQuchemendian(String quchemendian) {
        this.quchemendian = quchemendian;
    }

    public String getHuanchemendian() {
        return huanchemendian;
    }

    /**
     * Like every setter here, it stores the value as given, including null, and a serialized copy
     * keeps that null.
     */
    public void setHuanchemendian(String huanchemendian) {
        this.huanchemendian = huanchemendian;
    }
}
