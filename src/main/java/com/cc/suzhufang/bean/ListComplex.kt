package com.cc.suzhufang.bean

/**
 * A plain ArrayList of items; removal uses data-class equality, so it drops the first entry with
 * all six fields equal.
 */
class ListComplex:ArrayList<ListComplexItem>()
