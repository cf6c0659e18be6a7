package tracer

interface AttributesProvider {

    /**
     * Both keys and values are strings; an empty map means no attributes.
     */
    fun getAttributes(): Map<String, String>
}
