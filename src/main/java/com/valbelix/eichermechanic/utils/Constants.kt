/*
 * Holds shared string constants: server status codes, the storage key for the logged-in user,
 * payment mode names and other fixed names.
 */
package com.valbelix.eichermechanic.utils

object Constants {
    /**
     * Status codes are kept as strings, so they compare against string values, not numbers.
     */
    const val SUCCESS_CODE = "200"


    const val KEY_USER = "key_user_eicher_mechanic"
    /**
     * PAYTM and CASH are plain vals, not const, so they are not compile-time constants.
     */
    val PAYTM = "paytm"
    val CASH = "CASH"

    const val EGL = "EGL"
    const val EGP = "EGP"
    const val FEE_CYCLE = "FeeCycle"
    const val FILE_DATA = "_data"
    const val TOOLS = "Tools"
    const val CODE_401 = "401"
    const val NO_OF_DAY_NIGHTS = "NoOfDayNights"
    const val NO_OF_ADULTS = "NoOfAdults"
    const val TRAVEL_MODE = "TravelMode"
    const val STATE = "State"
    const val GIFT_TYPE = "GiftType"
    const val TRAVEL_TYPE = "TravelType"
    const val DREAM_DESTINATION = "DreamDestination"

    const val GARAGE_RENOVATION = "GarageRenovation"
    const val CHILDREN_MARRIAGE = "ChildrenMarriage"
    const val CHILD_EDUCATION = "ChildEducation"
    const val HOSPITAL_EXPENSES = "HospitalExpenses"
}
