/*
 * A named list type holding plain strings, with no members of its own.
 */
package com.zaltabex.module_host.db

class ABCDBean : ArrayList<String>()
