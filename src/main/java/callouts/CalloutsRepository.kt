package callouts

import com.dorrelin.collout.CalloutsDatabase
import com.ixrovel.api.modal.CalloutsModel

/**
 * The callouts cache as the splash screen uses it: a thin wrapper over the DAO of
 * CalloutsDatabase (table callouts_model).
 */
class CalloutsRepository(database: CalloutsDatabase) {
    private val dao = database.calloutDao()

    fun deleteAll() = dao.deleteAll()

    fun insertAll(calloutsModels: List<CalloutsModel>) = dao.insertAll(calloutsModels)

    fun getCallouts(): List<CalloutsModel> = dao.getAll()
}
