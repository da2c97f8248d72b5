/*
 * Starts every field at 0 or an empty list, and all of them are mutable.
 */
package com.renyou.renren.v2.base.model

/** One page of a list: [records] of page [current] out of [pages], [total] rows in all. */
open class BasePagesResp<T> {
    var size = 0
    var total = 0
    var pages = 0
    var current = 0
    var records: List<T> = emptyList()
}
