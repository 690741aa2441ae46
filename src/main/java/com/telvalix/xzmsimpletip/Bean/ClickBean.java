package com.telvalix.xzmsimpletip.Bean;

/**
 * 自动滚动的节拍事件（通过EventBus发送）
 */
public class ClickBean {
    private String value;

    /**
     * The value is set once here and nothing in this class reads it.
     */
    public ClickBean(String value) {
        this.value = value;
    }
}
