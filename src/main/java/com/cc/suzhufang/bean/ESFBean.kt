package com.cc.suzhufang.bean

/**
 * A plain ArrayList of ESFBeanItem; the subclass gives the list its own named type.
 */
class ESFBean : ArrayList<ESFBeanItem>()
