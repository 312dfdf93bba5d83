package collection

/** Collection helpers. */
object CollectionUtils {
    /** A new empty mutable list, so each caller can fill its own. */
    @JvmStatic
    fun <T> emptyList(): MutableList<T> = ArrayList()
}
