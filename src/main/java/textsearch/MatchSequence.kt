package textsearch

/**
 * Splits input into the ranges between matches. nextMatchFunction returns (start, length) of the
 * next match at or after the given index, or null. Example: "a,b" split on "," yields 0..0 and
 * 2..2.
 */
class MatchSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextMatchFunction: (CharSequence, Int) -> Pair<Int, Int>?,
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> {

        return object : Iterator<IntRange> {
            var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue

            // Cached nextItem (if nextState is 1), otherwise null
            var nextItem: IntRange? = null

            // Counts how many matches have been found so far
            var counter = 0

            var nextSearchIndex: Int = startIndex.coerceAtMost(input.length)

            var currentStartIndex: Int = nextSearchIndex

            // Calculates the next item and caches it
            private fun calcNext() {
                // A negative search index means the final tail range has already been produced.
                if (nextSearchIndex < 0) {
                    nextState = 0
                    nextItem = null
                } else {
                    // With limit 3, the third call returns the whole remaining tail, so at most
                    // limit ranges come out.
                    if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {

                        //Terminate iteration
                        nextItem = currentStartIndex..input.lastIndex
                        nextSearchIndex = -1

                    } else {

                        //Calculate next item
                        val match = nextMatchFunction.invoke(input, nextSearchIndex)

                        if (match == null) {

                            //Terminate iteration
                            nextItem = currentStartIndex..input.lastIndex
                            nextSearchIndex = -1
                        } else {
                            val (index, length) = match // start and length of the match
                            nextItem = currentStartIndex until index
                            currentStartIndex = index + length
                            // A zero-length match moves the search on by one so it cannot match
                            // the same spot forever. The next range still starts at the match end.
                            nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
                        }
                    }
                    nextState = 1
                }
            }

            override fun next(): IntRange {
                if (nextState == -1) calcNext()
                if (nextState == 0) throw NoSuchElementException()
                // The cast holds because calcNext always sets nextItem whenever nextState becomes
                // 1.
                val result = nextItem as IntRange

                // Clean next to avoid keeping a reference on yielded item
                nextItem = null
                nextState = -1

                return result
            }

            override fun hasNext(): Boolean {
                if (nextState == -1) calcNext()
                return nextState == 1
            }
        }
    }
}
