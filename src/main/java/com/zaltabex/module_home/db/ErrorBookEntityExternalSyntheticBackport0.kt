/*
 * Declares an empty class with no members or behavior.
 */
package com.zaltabex.module_home.db

class ErrorBookEntityExternalSyntheticBackport0
