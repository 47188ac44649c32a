package com.zaltabex.module_host.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CopyDuPinKownDao {

    /**
     * Substring match: an empty classify returns every row.
     */
    @Query("SELECT * FROM dpkcopy  where `classify` like '%' || :classify || '%'")
    fun getListByName(classify: String): MutableList<CopyDuPinKownBean>

    @Query("SELECT * FROM dpkcopy")
    fun getAll(): MutableList<CopyDuPinKownBean>

    @Query("DELETE  FROM dpkcopy")
    fun deleteAll()

    /**
     * An insert with an existing id overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBean(copyDuPinKownBean: CopyDuPinKownBean)

    /**
     * Stores the chosen option (1 to 4 for A to D) as the status of the rows whose question
     * contains the text.
     */
    @Query("UPDATE dpkcopy SET status = :selectid WHERE question like '%'||:question||'%'")
    fun updateState(selectid: Int, question: String)

}
