package com.cynerel.cover.data.sharedpref

import android.content.Context

/**
 * A helper class for managing application preferences using [SharedPreferences].
 */
class SharedPreferences(context: Context, name: String) {
    companion object {
        private const val EXTRA_KEY_TOKEN = "token"
        private const val EXTRA_KEY_IS_LOGGED_IN = "is_logged_in"
        private const val EXTRA_KEY_IS_USERNAME_PASSWORD_REMEMBERED =
            "is_username_pass_remembered"
        private const val EXTRA_KEY_EMAIL = "email"
        private const val EXTRA_KEY_PASSWORD = "password"

        private const val PREFERENCES_FILE_NAME = "com.cynerel.cover"

        private const val EXTRA_KEY_CART_PRODUCT_COUNT = "cart_product_count"
        private const val EXTRA_KEY_CART_STORE_ID = "cart_store_id"

        private const val EXTRA_KEY_USER_ID = "user_id"

        private const val EXTRA_KEY_VALUE = "value"

        private var appPreference: SharedPreferences? = null

        /**
         * Only the first call creates the instance. Later calls return that same object, whatever
         * context and name they pass.
         */
        fun init(context: Context, name: String): SharedPreferences? {
            if (appPreference == null) {
                appPreference = SharedPreferences(context, name)
            }
            return appPreference
        }
    }

    /**
     * Every instance opens the same file named by PREFERENCES_FILE_NAME, so all instances read and
     * write the same keys.
     */
    private val prefs: android.content.SharedPreferences = context.getSharedPreferences(
        PREFERENCES_FILE_NAME, Context.MODE_PRIVATE
    )


    /**
     * This wipes every key in the file at once: token, login flag, remembered email and password,
     * user id and cart data.
     */
    fun clear() {
        prefs.edit()?.clear()?.apply()
    }

    /**
     * Get the access token. An empty string is returned if there's not an existing value.
     */
    /**
     * Set the access token.
     */
    var accessToken: String
        get() {
            // The token is stored without a prefix and "Bearer " is added on read: a stored "abc"
            // reads back as "Bearer abc". Only a missing key gives "", so a stored empty string
            // still reads as "Bearer ".
            val token: String? = prefs.getString(EXTRA_KEY_TOKEN, null)
            return if (token != null) {
                "Bearer $token"
            } else {
                ""
            }
        }

        set(token) = prefs.edit().putString(EXTRA_KEY_TOKEN, token).apply()


    /**
     * Get the user's logged-in status.
     */
    /**
     * Set the user's logged-in status.
     */
    var loggedInStatus: Boolean
        get() {
            return prefs.getBoolean(EXTRA_KEY_IS_LOGGED_IN, false)
        }

        set(status) {
            prefs.edit().putBoolean(EXTRA_KEY_IS_LOGGED_IN, status).apply()
        }

    /**
     * Get the user's username and password remembered status. True means the username and password remember feature has been turned on, false means it is turned off.
     */
    /**
     * Set the user's username and password remembered status.
     */
    var rememberUserNamePasswordStatus: Boolean
        get() {
            return prefs.getBoolean(EXTRA_KEY_IS_USERNAME_PASSWORD_REMEMBERED, false)
        }

        set(status) {
            prefs.edit().putBoolean(EXTRA_KEY_IS_USERNAME_PASSWORD_REMEMBERED, status).apply()
        }

    fun getUserId(): String? {
        return prefs.getString(EXTRA_KEY_USER_ID, null)
    }

    fun setUserId(userId: String) {
        prefs.edit().putString(EXTRA_KEY_USER_ID, userId).apply()
    }


    fun saveValue(value: Boolean) {
        prefs.edit().putBoolean("savevalue", value).apply()
    }

    fun getSavedValue(): Boolean? {
        // When nothing has been saved, this defaults to true. getBoolean never yields null, so the
        // nullable return type is never null here.
        return prefs.getBoolean("savevalue", true)
    }

    fun getValue(): String? {
        return prefs.getString(EXTRA_KEY_VALUE, null)

    }

    fun setValue(value: String) = prefs.edit().putString(EXTRA_KEY_VALUE, value).apply()

    /**
     * Set the user's remembered email.
     */
    fun setRememberEmail(email: String?) {
        // Passing null removes the key, so a later getRememberedEmail returns null.
        prefs.edit().putString(EXTRA_KEY_EMAIL, email).apply()
    }

    /**
     * Get the user's remembered email. A null value will be returned if the user didn't turn on the remember email feature.
     */
    fun getRememberedEmail(): String? {
        return prefs.getString(EXTRA_KEY_EMAIL, null)
    }

    /**
     * Get the user's remembered password. A null value will be returned if the user didn't turn on the remember password feature.
     */
    /**
     * Set the user's remembered password.
     */
    var rememberedPassword: String?
        get() {
            return prefs.getString(EXTRA_KEY_PASSWORD, null)
        }

        set(password) {
            // Assigning null removes the stored password rather than storing an empty value.
            prefs.edit().putString(EXTRA_KEY_PASSWORD, password).apply()
        }

    /**
     * Get the count of products in the cart that are to be checked out.
     */
    /**
     * Set the count of products in the cart that are to be checked out.
     */
    var cartCount: Int
        get() = prefs.getInt(EXTRA_KEY_CART_PRODUCT_COUNT, 0)

        set(count) {
            // This is written with apply(): reads in this process see the new count at once, and
            // the disk write happens later.
            prefs.edit().putInt(EXTRA_KEY_CART_PRODUCT_COUNT, count).apply()
        }


    fun saveCartStoreId(storeId: String) {
        prefs.edit().putString(EXTRA_KEY_CART_STORE_ID, storeId).apply()

    }

    fun fetchCartStoreId(): String? {
        // Returns null until saveCartStoreId has been called, and again after clear().
        return prefs.getString(EXTRA_KEY_CART_STORE_ID, null)
    }
}
