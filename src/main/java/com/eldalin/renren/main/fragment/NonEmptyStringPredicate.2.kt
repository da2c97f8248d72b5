/*
 * True for any string with at least one character, whitespace included.
 */
package com.eldalin.renren.main.fragment

internal object NonEmptyStringPredicate : Function1<String, Boolean> {
    override operator fun invoke(it: String): Boolean = !(it.isEmpty())
}
