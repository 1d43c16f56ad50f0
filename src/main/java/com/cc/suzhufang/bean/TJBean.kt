package com.cc.suzhufang.bean

/**
 * A plain list of TJBeanItem, so equality checks use data-class equals on every field.
 */
class TJBean : ArrayList<TJBeanItem>()
