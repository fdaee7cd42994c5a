/*
 * An interface without members; types implement it purely as a tag.
 */
package unnamed

interface MemberContainer
