/*
 * Runs the Sqlite wrapper end to end on a fresh database under plugins/Shop. It creates a table,
 * inserts rows, runs an ordered query and a malformed one, clears the table and then deletes the
 * database.
 */
package pers.tany.yukinoaapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

import pers.tany.yukinoaapi.realizationpart.sql.Sqlite;

class SqliteTest {
    @Test
    void commandsQueriesClearAndDelete() throws Exception {
        String dir = "data" + System.nanoTime();
        // Built through an empty anonymous subclass. Construction alone creates the items.db file,
        // as the next assertion checks.
        Sqlite sqlite = new Sqlite("Shop", dir, "items") {
        };
        File file = new File("plugins/Shop/" + dir + "/items.db");
        assertTrue(file.isFile());
        sqlite.doCommand("create table item (name text, price int)");
        sqlite.doCommand("insert into item values ('stone', 1)");
        sqlite.doCommand("insert into item values ('gem', 9)");
        ResultSet rows = sqlite.selectTable("select name, price from item order by price");
        assertTrue(rows.next());
        assertEquals("stone", rows.getString("name"));
        assertTrue(rows.next());
        assertEquals(9, rows.getInt("price"));
        assertFalse(rows.next());

        // Malformed SQL gives null instead of throwing.
        assertNull(sqlite.selectTable("select from where"));
        sqlite.clearTable("item");
        assertFalse(sqlite.selectTable("select * from item").next());

        // Deleting the database closes its connection and removes the file.
        sqlite.delDatabase();
        assertTrue(sqlite.getConnection().isClosed());
        assertFalse(file.exists());
    }
}
