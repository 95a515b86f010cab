/*
 * Builds NavDirections by hand: each call returns a new action to the test detail destination,
 * with the id stored under the key "Id". The receiving screen must read the id with that exact
 * key.
 */
package testlist

import android.os.Bundle
import androidx.navigation.NavDirections
import sk.alsato.sksapa.R

/**
 * Navigácia zo zoznamu AD testov na detail testu.
 */
class TestsFragmentDirections {
    companion object {
        fun actionToTestDetail(id: Long): NavDirections = object : NavDirections {
            override fun getActionId() = R.id.action_nav_tests_to_nav_test
            override fun getArguments() = Bundle().apply { putLong("Id", id) }
        }
    }
}
