/*
 * Separates a missing internet connection from any other error.
 */
package com.cynerel.cover.utils

enum class ERROR_TYPE{
    NO_INTERNET,
    UNKNOWN,
}
