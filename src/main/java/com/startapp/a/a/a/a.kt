/*
 * Builds hashed index sets from strings and collects small static helpers for reading text, boxing
 * primitive classes, modular arithmetic and byte hashing. For each string, a(ws) calls the 64-bit
 * hash twice: once with seed 0, then again seeded with the first result. It combines the two
 * hashes into one index per row and adds each index to a b sized from both constructor values. The
 * hash reads bytes by absolute index, so the buffer's position never moves and both passes can
 * start from the same offset. The arithmetic helpers rely on each other: b calls the non-negative
 * modulo, and the stepping helper calls b.
 */
package com.startapp.a.a.a

import com.startapp.a.a.c.c
import com.startapp.b.d.b.f
import com.startapp.b.f_2
import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import java.nio.ByteBuffer
import java.nio.charset.Charset
import kotlin.math.abs

open class a(@JvmField val a: Int, @JvmField val b: Int) {

  fun a(ws: List<String>): b {
    // Each row gets an equal slice of the result's a() value. Row r's index always lies between
    // r*sliceCapacity and (r+1)*sliceCapacity - 1, because the absolute remainder is smaller than
    // the slice width. For example, with 3 rows, width 10, hash0 25 and hash1 7, the indices are
    // 5, 12 and 29.
    val sketchBuffer = b(a * b)
    for (w in ws) {
      // The string is encoded with the platform default charset, so the same word can give
      // different indices on devices with different defaults.
      val buf = ByteBuffer.wrap(w.toByteArray(Charset.defaultCharset()))
      val sliceCapacity = sketchBuffer.a() / a
      val sliceBs = LongArray(a)
      val hash0 = a(buf, buf.position(), buf.remaining(), 0L)
      val hash1 = a(buf, buf.position(), buf.remaining(), hash0)
      for (row in 0 until a) {
        sliceBs[row] = (row * sliceCapacity + abs((hash0 + row * hash1) % sliceCapacity))
      }
      for (e in sliceBs) {
        sketchBuffer.a(e)
      }
    }
    return sketchBuffer
  }

  companion object {
    @JvmStatic
    fun Reader.a(): String {
      val ret = StringWriter()
      // Reads the whole reader into memory; neither the reader nor the writer is closed here.
      this.a(ret, bufferSize = DEFAULT_BUFFER_SIZE)
      return ret.toString()
    }

    @JvmStatic
    fun Reader.a(out: Writer, bufferSize: Int): Long {
      var charsCopied: Long = 0
      val buffer = CharArray(bufferSize)
      var chars = read(buffer)
      // read returns -1 only at end of stream, so a read of zero characters keeps the loop going.
      // The return value counts every character written.
      while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
      }
      return charsCopied
    }

    // Boxed class for primitive types, the class itself otherwise.
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> f<T>.a(): Class<T> {
      // Throws ClassCastException if the receiver is not a com.startapp.b.d.b.b.
      val type = (this as com.startapp.b.d.b.b).a()
      if (!type.isPrimitive) return type as Class<T>
      return when (type.name) {
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "short" -> java.lang.Short::class.java
        "int" -> java.lang.Integer::class.java
        "long" -> java.lang.Long::class.java
        "float" -> java.lang.Float::class.java
        "double" -> java.lang.Double::class.java
        "boolean" -> java.lang.Boolean::class.java
        "void" -> java.lang.Void::class.java
        else -> type
      } as Class<T>
    }

    @JvmStatic
    fun <A, B> a(first: A, second: B): f_2<A, B> {
      return f_2(first, second)
    }

    @JvmStatic
    fun a(x: Int, y: Int): Int {
      val mod = x % y
      // For a positive y the result lies in [0, y); for example, -7 and 3 give -1 + 3 = 2.
      return if (mod >= 0) mod else mod + y
    }

    // Last element reached when stepping from first towards last.
    @JvmStatic
    fun a(first: Int, last: Int, step: Int): Int {
      // Returns last itself when the range is empty. For example, 0 to 10 by 3 gives 10 - b(10, 0,
      // 3) = 10 - 1 = 9. Going down, 10 to 0 by -3 gives 0 + 1 = 1.
      if (step > 0) {
        return if (first >= last) last else last - b(last, first, step)
      } else if (step < 0) {
        return if (first <= last) last else last + b(first, last, -step)
      } else {
        throw IllegalArgumentException("Step is zero.")
      }
    }

    @JvmStatic
    fun a(bytes: ByteArray?): String? = bytes?.toString(c.a)

    // 64-bit hash of length bytes from offset, mixed with the seed.
    @JvmStatic
    fun a(buffer: ByteBuffer, offset: Int, length: Int, seed: Long): Long {
      val m = -4132994306676758123L
      // The seed's upper 32 bits are dropped before the length is mixed in.
      var hash = seed and 0xffffffffL xor (length * m)
      val lim = length shr 3
      // Full 8-byte blocks are read little-endian. Each block is multiplied, folded with its high
      // bits and mixed into the running hash.
      for (i in 0 until lim) {
        val i8 = i shl 3
        val off = offset + i8
        var k = ((buffer.get(off + 0).toLong() and 0xff) + ((buffer.get(off + 1).toLong() and 0xff) shl 8) + ((buffer.get(off + 2).toLong() and 0xff) shl 16) + ((buffer.get(off + 3).toLong() and 0xff) shl 24) + ((buffer.get(off + 4).toLong() and 0xff) shl 32) + ((buffer.get(off + 5).toLong() and 0xff) shl 40) + ((buffer.get(off + 6).toLong() and 0xff) shl 48) + ((buffer.get(off + 7).toLong() and 0xff) shl 56)) * m
        k = k xor (k ushr 47)
        hash = hash xor (k * m)
        hash *= m
      }
      // Handles the 1 to 7 bytes left after the last full block. For length 13, one block covers
      // bytes 0 to 7 and these lines read bytes 8 to 12.
      if ((length and 0x7) >= 7) hash = hash xor (buffer.get(offset + length - (length and 0x07) + 6).toLong() shl 48)
      if ((length and 0x7) >= 6) hash = hash xor (buffer.get(offset + length - (length and 0x07) + 5).toLong() shl 40)
      if ((length and 0x7) >= 5) hash = hash xor (buffer.get(offset + length - (length and 0x07) + 4).toLong() shl 32)
      if ((length and 0x7) >= 4) hash = hash xor (buffer.get(offset + length - (length and 0x07) + 3).toLong() shl 24)
      if ((length and 0x7) >= 3) hash = hash xor (buffer.get(offset + length - (length and 0x07) + 2).toLong() shl 16)
      if ((length and 0x7) >= 2) hash = hash xor (buffer.get(offset + length - (length and 0x07) + 1).toLong() shl 8)
      if ((length and 0x7) >= 1) {
        hash = hash xor buffer.get(offset + length - (length and 0x07)).toLong()
        hash *= m
      }
      // The final fold-multiply-fold spreads high bits into the low bits that callers take
      // remainders of.
      hash = hash xor (hash ushr 47)
      hash *= m
      hash = hash xor (hash ushr 47)
      return hash
    }

    // Difference of x and y modulo m.
    @JvmStatic
    fun b(x: Int, y: Int, m: Int): Int = a(a(x, m) - a(y, m), m)
  }
}
