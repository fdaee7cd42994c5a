// Stands in for StartApp's copy of Kotlin's class reference; a() is its Java class.
package com.startapp.b.d.b

class b(private val jClass: Class<*>) : f<Any> {
    fun a(): Class<*> = jClass
}
