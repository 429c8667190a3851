/*
 * Copies a collection's elements into an array: a always builds a new array, while b fills the
 * caller's array when it is large enough and otherwise makes one of the same component type. Both
 * treat size only as a starting capacity, growing when the iterator yields more and trimming when
 * it yields fewer.
 */
package j.k.b

internal object d_2 {
    /**
     * Returned for every empty input, so no array is allocated then.
     */
    private val a = emptyArray<Any?>()

    @JvmStatic
    fun a(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) return a
        val iterator = collection.iterator()
        if (!iterator.hasNext()) return a
        var result = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                // check if there are more elements
                if (!iterator.hasNext()) return result
                // some elements were missed -- reallocate the array
                var newSize = i * 3 + 1 ushr 1
                // Growth is i * 3 + 1 shifted right, e.g. i = 10 gives 15; if that overflowed to
                // no more than i, the size is capped near Int.MAX_VALUE.
                if (newSize <= i) {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // Fewer elements than size: size 5 yielding 3 gives a 3-element copy.
                return result.copyOf(i)
            }
        }
    }

    @JvmStatic
    fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }

        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        var result = if (size <= array.size) {
            array
        } else {
            // Reflection keeps the caller's runtime element type, so a String array in gives a
            // String array out.
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        }
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                // check if there are more elements
                if (!iterator.hasNext()) return result
                // some elements were missed -- reallocate the array
                // Note: this code runs only when concurrent collection modification was detected
                var newSize = i * 3 + 1 ushr 1
                if (newSize <= i) {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // The caller's array is returned as is, with a null after the last element marking
                // where the data ends.
                if (result === array) {
                    array[i] = null
                    return array
                }

                return result.copyOf(i)
            }
        }
    }
}
