/*
 * Callback interface that delivers one outcome: a success flag and a message.
 */
package com.telvalix.xzmsimpletip.AD;

public interface OnBasicListener {
    void result(boolean isSuc,String msg);
}
