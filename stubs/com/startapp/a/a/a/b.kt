// Stands in for StartApp's bit set of a fixed capacity, on java.util.BitSet.
package com.startapp.a.a.a

import java.util.BitSet

class b(private val capacity: Int) : BitSet(capacity) {
    fun a(): Int = capacity

    fun a(index: Long) = set(index.toInt())
}
