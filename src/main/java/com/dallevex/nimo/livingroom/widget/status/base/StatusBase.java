package com.dallevex.nimo.livingroom.widget.status.base;

import android.view.View;

import com.dallevex.nimo.livingroom.widget.status.TypeDef;

/** 所有提示View的interface */
public interface StatusBase {

  /**
   * 设置Alert的参数
   *
   * @param params 外部给的参数, 必须集成自 {@link StatusParamBase} 类
   */
  void setParams(StatusParamBase params);

  /** 获取提示View */
  View getAlert();

  /**
   * 获取Alert类型
   *
   * @return 子类提供返回{@link TypeDef}
   */
  TypeDef getAlertType();

  /** 绑定数据 */
  void bindData(Object data);
}
