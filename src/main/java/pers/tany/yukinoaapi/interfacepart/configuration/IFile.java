package pers.tany.yukinoaapi.interfacepart.configuration;

import java.io.File;

import javax.annotation.Nonnull;

public interface IFile {
    /**
     * 将路径中的 "\" 与 "/" 统一为当前系统的分隔符
     * @param path 路径
     * @return     格式化后的路径
     */
    @Nonnull
    static String formattedPath(@Nonnull String path) {
        return path.replace("\\", File.separator).replace("/", File.separator);
    }
}
