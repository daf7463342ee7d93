package com.telderix.activity

/**
 * Converts the DAG into an Activity tree; exactly one node may lack a parent, otherwise
 * IllegalArgumentException is thrown.
 */
fun RootedEagerDAG<ActivityInfo>.toActivity(): Activity {
  val infosById = nodes.associateBy { it.id }
  // Parents as keys, children as values
  val parentToChildrenIds: Map<Long, List<Long>> = edges.asSequence()
    .map { it.first.id to it.second.id }
    .groupBy({ (parent, _) -> parent }, { (_, child) -> child })
  val allChildIds = parentToChildrenIds.values.flatten().distinct().toSet()
  // Roots are nodes never appearing as a child, e.g. nodes {1,2,3} with edges 1->2, 1->3 leave
  // {1}.
  val possibleRootIds = infosById.keys - allChildIds
  if (possibleRootIds.isEmpty()) {
    throw IllegalArgumentException("No root activity was found")
  } else if (possibleRootIds.size >= 2) {
    throw IllegalArgumentException("Only one root activity is allowed, but ${possibleRootIds.size} were present")
  }
  val rootId = possibleRootIds.first()

  val activitiesById = mutableMapOf<Long, Activity>()

  /**
   * Fetch an activity from the cache or construct+cache it.
   *
   * An activity reached from several parents is constructed only once and shared.
   */
  fun getOrConstruct(id: Long): Activity {
    return activitiesById.getOrPut(id) {
      // Every child id comes from an edge, so its info is expected among the nodes.
      val info = infosById[id]!!
      val activity = Activity(info)
      // Children are built recursively before being attached.
      parentToChildrenIds[id]?.map { getOrConstruct(it) }?.forEach { activity.addChild(it) }
      activity
    }
  }

  // Build the activity tree starting from the root
  return getOrConstruct(rootId)
}
