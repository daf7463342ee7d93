package com.telderix.link.commons.tabular

/**
 * Keeps track of what has been created.
 */
class IndexingCache {
    /**
     * Set of source ids added as signals.
     */
    private val signals = HashSet<String>()

    /**
     * Set of source ids added as conditions.
     */
    private val conditions = HashSet<String>()

    /**
     * Set of source ids added as assets.
     */
    private val assets = HashSet<String>()

    /** Is the cache completely empty? */
    val isEmpty: Boolean
        get() = assets.isEmpty() && signals.isEmpty() && conditions.isEmpty()

    /**
     * Is this signal already in the cache?
     * @param dataId Source id for this signal we are checking.
     * @return True if this signal was previously added to this cache.
     */
    fun hasSignal(dataId: String): Boolean {
        // Lookups use exact string equality on the data id.
        return signals.contains(dataId)
    }

    /**
     * Record a signal as added.
     * @param dataId Source id for the signal to add.
     */
    fun addSignal(dataId: String) {
        // Adding an id already present has no effect, so the count does not change.
        signals.add(dataId)
    }

    /** How many signals are in the set? */
    val signalCount: Int
        get() = signals.size

    /**
     * Is this asset already in the cache?
     * @param dataId Source id for this asset we are checking.
     * @return True if this asset was previously added to this cache.
     */
    fun hasAsset(dataId: String): Boolean {
        // Used to avoid creating the same asset twice within one indexing pass.
        return assets.contains(dataId)
    }

    /**
     * Record an asset as added.
     * @param dataId Source id for the asset to add.
     */
    fun addAsset(dataId: String) {
        // Duplicates are ignored by the set, so repeated adds are harmless.
        assets.add(dataId)
    }

    /** How many assets are in the set? */
    val assetCount: Int
        get() = assets.size

    /**
     * Is this condition already in the cache?
     * @param dataId Source id for this condition we are checking.
     * @return True if this condition was previously added to this cache.
     */
    fun hasCondition(dataId: String): Boolean {
        // A condition data id is the full serialized point, so any difference in point fields
        // makes a new entry.
        return conditions.contains(dataId)
    }

    /**
     * Record a condition as added.
     * @param dataId Source id for the condition to add.
     */
    fun addCondition(dataId: String) {
        // Callers add the id only after the condition has been put, so a present id means the put
        // already happened.
        conditions.add(dataId)
    }

    /** How many conditions are in the cache? */
    val conditionCount: Int
        get() = conditions.size

    /**
     * Set of table schema added to prevent unnecessary drill down.
     */
    private val tableDefinitions = HashSet<String>()

    /**
     * Record a table definition as added.
     * @param name Table definition to add
     */
    fun addTableDefinition(name: String) {
        // Names are compared exactly; the same table under a different case is stored separately.
        tableDefinitions.add(name)
    }

    /**
     * Is this table schema already in the cache?
     * @param name Table definition we are checking.
     * @return True if this table schema was previously added to this cache.
     */
    fun hasTableDefinition(name: String): Boolean {
        // Lets callers skip fetching a schema again once its name has been recorded.
        return tableDefinitions.contains(name)
    }
}
