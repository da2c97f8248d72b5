/*
 * Declares the one setup hook a view implements, which receives a possibly null Bundle.
 */
package com.mireria.ln.kilat.pro.mo.base

import android.os.Bundle

interface IBaseView {
    fun initView(savedInstanceState: Bundle?)
}
