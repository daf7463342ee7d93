package com.telderix.link.connectors.cognite.responses

//    Corresponds to class of same name coming back from Cognite's apis
data class TimeSeries(
    val assetId: Long,
    val createdTime: Long,
    val description: String?,
    val id: Long,
    val isStep: Boolean,
    val isString: Boolean,
    val lastUpdatedTime: Long,
    val name: String,
    val unit: String?
)
