/*
 * Holds one shared slot each for an Items object, a Screen, an index and a ratio type, stored on
 * the enum's single INSTANCE and reached through companion properties. Reading data, dataScreen or
 * index returns the stored value and resets it to null or 0, so each value can be taken only once.
 * getRatioSquare reports true only for ratio type 1.
 */
package com.ixrovel.story

import com.ixrovel.story.data.Items
import com.ixrovel.story.data.Screen

enum class ItemData {
    INSTANCE;

    private var mObject: Items? = null
    private var mObjectScreen: Screen? = null
    private var index = 0
    private var type = 0


    companion object {

        var ratioType: Int get() = INSTANCE.type; set(type) {
            INSTANCE.type = type
        }

        fun getRatioSquare(): Boolean {
            return INSTANCE.type == 1
        }



        val type: Int get() {
          return   INSTANCE.type
        }

        var data: Items? get() {

            val obj = INSTANCE.mObject
            INSTANCE.mObject = null

            return obj

        }

        set(object1) {
            INSTANCE.mObject = object1
            // Setting data discards any stored Screen, so when both are needed dataScreen has to
            // be set after data.
            INSTANCE.mObjectScreen = null
        }

        var dataScreen: Screen? get() {

            val obj = INSTANCE.mObjectScreen
            INSTANCE.mObjectScreen = null

            return obj

        }

        set(object1) {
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
