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
     * Sets status to 1 only where both the id and the question substring match.
     */
    @Query("UPDATE dpkcopy SET status = 1 WHERE id = :selectid and question like '%'||:question||'%'")
    fun updateState(selectid: Int, question: String)

}
