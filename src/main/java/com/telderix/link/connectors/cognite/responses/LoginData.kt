package com.telderix.link.connectors.cognite.responses

//    Corresponds to class of same name coming back from Cognite's apis
data class LoginData (
    val loggedIn: Boolean
)
