/*
 * Wraps the error-book DAO so callers can insert, update and delete ErrorBookEntity rows and
 * observe them filtered by subject or path. Writes run as coroutines in the view model's own
 * scope; reads turn DAO flows into LiveData collected in that same context.
 */
package com.xinlan.imageeditlibrary.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.module_home.db.AppDatabase
import com.zaltabex.module_home.db.ErrorBookEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ExaminationModel : BaseViewModel2() {
    fun saveExaminationData(
        context: Context,
        errorBookEntity: ErrorBookEntity
    ): Job {
        // Returning the Job lets a caller join before reading the row back, or cancel the write.
        return launch(coroutineContext) {
            AppDatabase.getInstance(context).errorBookDao().insertErrorBookEntity(errorBookEntity)
        }
    }

    fun modifyExaminationData(
        context: Context,
        errorBookEntity: ErrorBookEntity
    ): Job {
        return launch(coroutineContext) {
            AppDatabase.getInstance(context).errorBookDao().updateErrorBookEntity(errorBookEntity)
        }
    }

    fun deleteExaminationIData(
        context: Context,
        errorBookEntity: ErrorBookEntity
    ): Job {
        return launch(coroutineContext) {
            AppDatabase.getInstance(context).errorBookDao().deleteErrorBookEntity(errorBookEntity)
        }
    }


    fun loadExaminationBySubject(
        context: Context,
        subject: String
    ): LiveData<List<ErrorBookEntity>> {
        // asLiveData collects the flow only while observers are active, stopping shortly after the
        // last one leaves.
        return AppDatabase.getInstance(context).errorBookDao().loadDataBySubject(subject)
            .asLiveData(coroutineContext)
    }

    /**
     * Same bridge as the subject query, keyed on path instead.
     */
    fun loadExaminationByPath(context: Context, path: String): LiveData<List<ErrorBookEntity>> {
        return AppDatabase.getInstance(context).errorBookDao().loadDataByPath(path)
            .asLiveData(coroutineContext)
    }
}
