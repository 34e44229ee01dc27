/*
 * Migrates the local Realm database between schema versions when Realm finds an older stored
 * version.
 */
package com.dormevo.data.source.local.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class DataLocalMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion==0){
            // Stepping oldVersion lets a version 0 database fall through into the version 1 block
            // below.
            oldVersion++;
        }
        if (oldVersion == 1) {

        }
    }
}
