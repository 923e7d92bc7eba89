/*
 * Declares reading all, updating, inserting and deleting of CreateAlbums records.
 */
package com.ixrovel.datalibrary.roomdatabase

interface AlbumsDao {
    fun getAll(): List<CreateAlbums>

    fun update(completedTask: CreateAlbums)

    fun insert(completedTask: CreateAlbums)

    fun delete(completedTask: CreateAlbums)
}
