package com.telvalix.xzmsimpletip.Bean;

/**
 * 提词（台本）数据
 */
public class TipBean {
    Long id;
    String tipID;
    String tipTitle;
    String tipDetail;
    int sort;
    String remark;
    int date;
    boolean isTop;

    public TipBean(Long id, String tipID, String tipTitle, String tipDetail, int sort, String remark, int date, boolean isTop) {
        this.id = id;
        this.tipID = tipID;
        this.tipTitle = tipTitle;
        this.tipDetail = tipDetail;
        this.sort = sort;
        this.remark = remark;
        this.date = date;
        this.isTop = isTop;
    }

    public String getTipID() {
        return tipID;
    }

    public String getTipTitle() {
        return tipTitle;
    }

    public void setTipTitle(String tipTitle) {
        this.tipTitle = tipTitle;
    }

    public String getTipDetail() {
        return tipDetail;
    }

    public void setTipDetail(String tipDetail) {
        this.tipDetail = tipDetail;
    }
}
