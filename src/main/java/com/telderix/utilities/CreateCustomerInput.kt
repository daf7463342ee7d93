/*
 * Holds the email address and full name used for a customer.
 */
package com.telderix.utilities

data class CreateCustomerInput(val email: String, val fullName: String)
