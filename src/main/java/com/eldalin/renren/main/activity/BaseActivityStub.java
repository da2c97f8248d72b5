/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.eldalin.renren.main.activity;

public abstract class BaseActivityStub {
}
