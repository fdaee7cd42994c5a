/*
 * Version number whose three components, each 0 to 255, are packed into one int that drives
 * equality, hashing and ordering.
 */
package unnamed

class Version(major: Int, minor: Int, patch: Int) : Comparable<Version> {
    val major: Int = major
    val minor: Int = minor
    val patch: Int = patch

    // All three components packed into a single int
    val packed: Int = pack(major, minor, patch)

    fun pack(major: Int, minor: Int, patch: Int): Int {
        if (major < 0 || major > 255 || minor < 0 || minor > 255 || patch < 0 || patch > 255) {
            throw IllegalArgumentException("Version components are out of range: $major.$minor.$patch")
        }
        // For example, 1.3.50 packs to 65536 + 768 + 50 = 66354.
        return major.shl(16) + minor.shl(8) + patch
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is unnamed.Version) return false

        return packed == other.packed
    }

    override fun hashCode(): Int {
        return packed
    }

    override fun toString() = "$major.$minor.$patch"
    /**
     * Packed values stay within 0..16777215, so this subtraction cannot overflow.
     */
    override fun compareTo(other: unnamed.Version) = packed - other.packed

    companion object {
        val DEFAULT: unnamed.Version = unnamed.Version(1, 3, 50)
    }
}
