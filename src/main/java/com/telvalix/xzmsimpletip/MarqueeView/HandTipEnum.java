/*
 * Lists eight marquee text styles. Each one pairs a display label, a detail string that is empty
 * for every constant, and the layout resource used for its item. The setters mutate the shared
 * enum constants, so a change made through any reference is seen everywhere in the process until
 * it ends.
 */
package com.telvalix.xzmsimpletip.MarqueeView;

import com.telvalix.xzmsimpletip.R;

public enum HandTipEnum {
  LED01("LED字体1", "", R.layout.item_tan_led01),
  LED02("LED字体2", "", R.layout.item_tan_led02),
  Normal01("普通字体1", "", R.layout.item_tan_normal01),
  Normal02("普通字体2", "", R.layout.item_tan_normal02),
  ChangeColor01("变色字体1", "", R.layout.item_tan_changecolor01),
  ChangeColor02("变色字体2", "", R.layout.item_tan_changecolor02),
  Simmer01("渐变字体1", "", R.layout.item_tan_simmer01),
  Simmer02("渐变字体2", "", R.layout.item_tan_simmer02),;

  private String name;
  private String detail;
  private int itemLayout;

  /**
   * The constructor only stores its three arguments, and the getters below return them unchanged
   * unless a setter has replaced them.
   */
  HandTipEnum(String name, String detail, int itemLayout) {
    this.name = name;
    this.detail = detail;
    this.itemLayout = itemLayout;
  }



  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDetail() {
    return detail;
  }

  public void setDetail(String detail) {
    this.detail = detail;
  }

  public int getItemLayout() {

    return itemLayout;
  }

  public void setItemLayout(int itemLayout) {
    this.itemLayout = itemLayout;
  }

}
