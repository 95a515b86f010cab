/*
 * Builds the NavDirections from the activity list to an activity's detail, passing the ids under
 * the keys Id and TypeId.
 */
package activities

import android.os.Bundle
import androidx.navigation.NavDirections
import sk.alsato.sksapa.R

/**
 * Navigácia zo zoznamu aktivít na detail aktivity.
 */
class ActivityNavigation {
    companion object {
        fun toItemDetail(id: Long, typeId: Long?): NavDirections = object : NavDirections {
            override fun getActionId() = R.id.action_nav_activities_to_nav_activity
            // A null typeId is stored as 0L, so the detail always finds a TypeId key.
            override fun getArguments() = Bundle().apply { putLong("Id", id); putLong("TypeId", typeId ?: 0L) }
        }
    }
}
