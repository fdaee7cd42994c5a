// Stands in for StartApp's copy of Kotlin's Charsets; a is UTF-8.
package com.startapp.a.a.c

object c {
    @JvmField
    val a: java.nio.charset.Charset = Charsets.UTF_8
}
