package com.telvalix.xzmsimpletip.Bean;

/**
 * 刷新界面的事件（通过EventBus发送）
 */
public class FreshView {
    private UpdateType updateType;
    private String value;

    public FreshView(UpdateType updateType, String value) {
        this.updateType = updateType;
        this.value = value;
    }

    public UpdateType getUpdateType() {
        return updateType;
    }

    public String getValue() {
        return value;
    }

    public enum UpdateType {
        time, size, speed, color, mirror
    }
}
