/*
 * Contract for a database wrapper: it hands out its connection, runs statements, runs queries that
 * give null on failure, and empties a table.
 */
package pers.tany.yukinoaapi.interfacepart.sql;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.annotation.Nullable;

public interface ISql {
    /**
     * 返回数据库连接
     */
    Connection getConnection();

    /**
     * 执行一条不返回结果的语句
     */
    void doCommand(String statement);

    /**
     * 执行一条查询语句，失败时返回null
     */
    @Nullable
    ResultSet selectTable(String statement);

    /**
     * 清空表内所有数据
     */
    void clearTable(String table);
}
