/*
 * Reads dpk rows whose classify contains a substring, or all rows as a Flow that emits again on
 * table changes. It also sets status 1 where the question contains a text.
 */
package com.zaltabex.module_host.db

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface DuPinKownDao {

    @Query("SELECT * FROM dpk  where `classify` like '%' || :classify || '%'")
    fun getListByName(classify: String): MutableList<DuPinKownBean>

    @Query("SELECT * FROM dpk")
    fun getAll(): Flow<MutableList<DuPinKownBean>>

    @Query("UPDATE dpk SET status = 1 WHERE question like '%'||:question||'%'")
    fun updateState(question: String)

}
