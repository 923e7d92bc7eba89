package app.callouts

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixrovel.api.modal.CalloutsModel

/**
 * The DAO of com.dorrelin.collout.CalloutsDatabase (table callouts_model); app.callouts.CalloutsDao
 * is its generated implementation. Its shape is the one CalloutsDao implements.
 */
@Dao
interface CalloutsRepository {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(calloutsModels: List<CalloutsModel>)

    @Query("DELETE from callouts_model")
    fun deleteAll()

    @Query("SELECT * FROM callouts_model")
    fun getAll(): List<CalloutsModel>
}
