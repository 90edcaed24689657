/*
 * Stand-in for lite-orm (com.litesuits.orm), which no registry serves: a small working ORM over
 * android.database.sqlite with the members this app calls.
 */
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** SQLite assigns the key when the object's key is not positive; the object then gets it. */
    AUTO_INCREMENT
}
