/*
 * Package-private contract for local stores to open a write or a read-only transaction and to
 * close it.
 */
package com.dormevo.data.source;

interface BaseLocalDataSource {

    void openTransaction();

    void openReadTransaction();

    void closeTransaction();
}
