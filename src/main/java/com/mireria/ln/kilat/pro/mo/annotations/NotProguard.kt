package com.mireria.ln.kilat.pro.mo.annotations

/** Marks a class kept as written (its fields are read by name). */
@Target(AnnotationTarget.CLASS)
annotation class NotProguard
