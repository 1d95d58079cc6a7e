package com.elvalia.photoeditorlib.main

import com.elvalia.photoeditorlib.main.action.Action

/**
 * The main actions the bottom tab bar offers, in tab order.
 */
data class InitialViewState(val actions: List<Action> = Action.getEntries())
