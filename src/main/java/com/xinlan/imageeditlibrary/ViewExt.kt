/*
 * Extension helpers that set a View's visibility or selected flag, plus a click listener that
 * drops repeated taps.
 */
package com.xinlan.imageeditlibrary

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.select(){
    isSelected=true
}

fun View.unSelect(){
    isSelected=false
}

/**
 * One value shared by every view using setOnFastClickListener, so a tap on one view also blocks
 * taps on others inside the window.
 */
private var lasTime:Long = 0;

private val TIME_INTERVER = 500

// Ignores clicks that come within timeInterver ms of the last accepted click
fun View.setOnFastClickListener( timeInterver: Int = TIME_INTERVER,onClick: (view: View) -> Unit) {
    this.setOnClickListener{
        // With the default 500 ms, a tap 300 ms after the last accepted one is dropped and lasTime
        // stays unchanged.
        if(System.currentTimeMillis() - lasTime <= timeInterver) {
            return@setOnClickListener
        }
        lasTime = System.currentTimeMillis()
        onClick(this)
    }
}
