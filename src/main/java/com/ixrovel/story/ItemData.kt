package com.ixrovel.story

import com.ixrovel.story.data.Items
import com.ixrovel.story.data.Screen

/**
 * Single-instance holder for passing values between screens.
 */
enum class ItemData {
    INSTANCE;

    private var mObject: Items? = null
    private var mObjectScreen: Screen? = null
    private var index = 0
    private var type = 0


    companion object {

        fun setRatioType(type: Int){
            INSTANCE.type = type
        }

        fun getRatioSquare(): Boolean {
            // A type of 1 means square; any other value means not square.
            return INSTANCE.type == 1
        }



        fun getType(): Int {
          return   INSTANCE.type
        }

        /**
         * Consumes the value: a second call returns null until setData is called again.
         */
        fun getData(): Items? {

            val obj = INSTANCE.mObject
            INSTANCE.mObject = null

            return obj

        }

        fun setData(object1: Items) {
            INSTANCE.mObject = object1
            // Setting new items drops any pending screen.
            INSTANCE.mObjectScreen = null
        }

        fun getDataScreen(): Screen? {

            val obj = INSTANCE.mObjectScreen
            INSTANCE.mObjectScreen = null

            return obj

        }

        fun setDataScreen(object1: Screen) {
           INSTANCE.mObjectScreen = object1

        }

        var index: Int
            get() {
                val i = INSTANCE.index
                INSTANCE.index = 0
                return i
            }
            set(position) {
               INSTANCE.index = position
            }
    }

}
