/*
 * Lazily yields initialValue, then repeatedly applies getNextValue to the last value, stopping at
 * the first null. Each iterator restarts from initialValue; hasNext computes ahead and caches the
 * value that next returns.
 */
package app.sequences

class GeneratorSequence<T : Any>(
    private val initialValue: () -> T?,
    private val getNextValue: (T) -> T?
) : Sequence<T> {

    override fun iterator(): Iterator<T> = GeneratorIterator()

    private inner class GeneratorIterator : Iterator<T> {
        var nextValue: T? = null
        // -2: not started, -1: value consumed, 0: finished, 1: value ready
        var state = -2

        private fun calcNext() {
            val value: T? = if (state == -2) {
                initialValue()
            } else {
                // The assertion holds because state -1 is only set after a non-null value was
                // returned.
                getNextValue(nextValue!!)
            }
            nextValue = value
            state = if (value == null) 0 else 1
        }

        override fun next(): T {
            if (state < 0) {
                calcNext()
            }
            if (state == 0) {
                throw NoSuchElementException()
            }
            val next = nextValue as T
            state = -1
            return next
        }

        override fun hasNext(): Boolean {
            // Repeated hasNext calls compute once, since state 1 skips calcNext.
            if (state < 0) {
                calcNext()
            }
            return state == 1
        }
    }
}
