// Stands in for StartApp's copy of Kotlin's Pair.
package com.startapp.b

class f_2<out A, out B>(val a: A, val b: B)
