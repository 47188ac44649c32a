/*
 * Declares Room access to ErrorBookEntity: insert, update and delete of one row, and three Flow
 * reads that emit the full matching list again whenever the table changes.
 */
package com.zaltabex.module_home.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface ErrorBookDao {

    /**
     * IGNORE turns a conflicting insert into a no-op that returns -1 instead of the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertErrorBookEntity(errorBookEntity: ErrorBookEntity): Long

    @Update
    fun updateErrorBookEntity(errorBookEntity: ErrorBookEntity):Int

    @Delete
    fun deleteErrorBookEntity(errorBookEntity: ErrorBookEntity)

    @Transaction
    @Query("select * from ErrorBookEntity where subject = :subject")
    fun loadDataBySubject(subject: String): Flow<List<ErrorBookEntity>>

    @Transaction
    @Query("select * from ErrorBookEntity")
    fun loadAllData(): Flow<List<ErrorBookEntity>>


    /**
     * Matches on the folderName column, so the argument must be a directory, not a full image
     * path.
     */
    @Transaction
    @Query("select * from ErrorBookEntity where folderName = :examinationImgPath")
    fun loadDataByPath(examinationImgPath: String): Flow<List<ErrorBookEntity>>


}
