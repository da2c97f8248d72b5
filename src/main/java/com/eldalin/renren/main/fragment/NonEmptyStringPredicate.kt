/*
 * Function object that returns true only for strings with at least one character.
 */
package com.eldalin.renren.main.fragment

internal object NonEmptyStringPredicate : (String) -> Boolean {
    override fun invoke(p1: String): Boolean = p1.isNotEmpty()
}
