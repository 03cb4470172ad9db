package com.cynerel.cover.utils.networkutils

sealed class MyState {
    object None : MyState()
    object Fetched : MyState()
    object Error : MyState()
}
