/*
 * Adapts a Kotlin function to the LiveData Observer interface and forwards each change to it.
 * Through FunctionAdapter, equality and hash code come from the wrapped function, so two adapters
 * around one function instance compare equal.
 */
package com.xinlan.imageeditlibrary.editimage.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData Observer; equality follows the wrapped function.
internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, not only this class; every other
        // object is unequal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
