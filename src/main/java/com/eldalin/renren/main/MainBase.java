/*
 * Empty abstract base class; it declares no members for subclasses to inherit.
 */
package com.eldalin.renren.main;

public abstract class MainBase {
}
