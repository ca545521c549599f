/*
 * Wraps one JDBC SQLite connection, opened in the constructor on a database file under the plugins
 * folder and nested by plugin name and directory name, and passes raw SQL strings through to it.
 * doCommand runs updates, selectTable runs queries, and clearTable builds a delete statement on
 * top of doCommand. delDatabase closes the connection and removes the file, so the instance cannot
 * be used afterwards. Each SQL error is printed and swallowed rather than thrown.
 */
package pers.tany.yukinoaapi.realizationpart.sql;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.annotation.Nullable;

import pers.tany.yukinoaapi.interfacepart.configuration.IFile;
import pers.tany.yukinoaapi.interfacepart.sql.ISql;

/**
 * 较严格的Sqlite管理模式，可严格限制Sqlite数据库生成位置与文件夹应有名称，可以更方便的插件间数据库隔离
 *
 * 生成数据库路径格式为：plugins\\{YourPluginName}\\{YourDirName}\\{YourDataBaseName}.db
 *
 * 本模式仅封装最基本的操作实现
 */
public abstract class Sqlite implements ISql {
    private String name;
    private String dirName;
    private String dataBaseName;
    private Connection connection;

    /**
     * 构造函数
     * @param name 插件名称
     * @param dirName 文件夹名称
     * @param dataBaseName 数据库名字
     */
    public Sqlite(String name, String dirName, String dataBaseName) {
        try {
            // Builds the directory path with backslash separators and passes it through
            // IFile.formattedPath, then creates any missing folders; the result of mkdirs is
            // ignored.
            File dir = new File(IFile.formattedPath(new File("plugins").getCanonicalPath() + "\\" + name + "\\" + dirName));
            dir.mkdirs();
            this.name = name;
            this.dirName = dirName;
            this.dataBaseName = dataBaseName;
            connection = DriverManager.getConnection("jdbc:sqlite:" +
                    IFile.formattedPath(new File("plugins").getCanonicalPath() + "\\" + name + "\\" + dirName + "\\" + dataBaseName + ".db"));
        } catch (IOException | SQLException e) {
            // If path resolution or the connection fails, the error is only printed and connection
            // stays null, so later calls on it throw NullPointerException.
            e.printStackTrace();
        }
    }

    /**
     * 返回sqlite连接
     * @return sqlite连接
     */
    @Override
    public Connection getConnection() {
        return connection;
    }

    /**
     * 实现ISql的方法
     * @see ISql#doCommand(String)
     */
    @Override
    public void doCommand(String statement) {
        try {
            connection.prepareStatement(statement).executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 实现ISql的方法
     * @see ISql#selectTable(String)
     */
    @Nullable
    @Override
    public ResultSet selectTable(String statement) {
        try {
            return connection.prepareStatement(statement).executeQuery();
        } catch (SQLException e) {
            e.printStackTrace();
            // Returns null on any SQL error, so callers must check the result before reading it.
            return null;
        }
    }

    /**
     * 实现ISql的方法
     * @see ISql#clearTable(String)
     */
    @Override
    public void clearTable(String table) {
        doCommand("delete from " + table);
    }

    /**
     * 关闭数据库连接并删除数据库文件
     */
    public void delDatabase() throws IOException, SQLException {
        // Rebuilds, from the stored fields, the same file path the constructor connected to.
        File file = new File(IFile.formattedPath(new File("plugins").getCanonicalPath() + "\\" + name + "\\" + dirName + "\\" + dataBaseName + ".db"));
        // 先关闭连接，否则文件句柄仍被占用时删除会失败
        connection.close();
        file.delete();
    }

    public String getName() {
        return name;
    }

    public String getDirName() {
        return dirName;
    }

    public String getDataBaseName() {
        return dataBaseName;
    }
}
