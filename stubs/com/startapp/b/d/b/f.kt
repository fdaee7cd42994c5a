// Stands in for StartApp's copy of Kotlin's KClass.
package com.startapp.b.d.b

interface f<T : Any>
