/*
 * Reads details from an entity's server-side object, which is reached through the reflective
 * handle in NMSUtil. It can return a display name, a save identifier, or the NBT data as text.
 * Each method prints the stack trace and returns null when the handle can't be obtained. getName
 * and getEntityNBT also return null when their own reflective calls fail.
 */
package pers.tany.yukinoaapi.interfacepart.entity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.bukkit.entity.Entity;

import pers.tany.yukinoaapi.NMSUtil;

public interface IEntity {
    /**
     * 获取生物名称
     */
    @Nullable
    static String getName(@Nonnull Entity entity) {
        Method getHandle = NMSUtil.getHandle_Entity;
        String name = null;
        try {
            Object nmsEntity = getHandle.invoke(entity);
            try {
                Method getDisplayName = NMSUtil.getDisplayName_Entity;
                Method getString = NMSUtil.getString_IChatBaseComponent;
                // The display name rendered through getString is tried first. If that fails, the
                // plain name method is tried instead.
                name = getString.invoke(getDisplayName.invoke(nmsEntity)).toString();
            } catch (Exception e) {
                Method getName = NMSUtil.getName_Entity;
                try {
                    name = getName.invoke(nmsEntity).toString();
                } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException illegalAccessException) {
                    e.printStackTrace();
                }
            }
            // If neither lookup set a name, split throws and the outer handler returns null. A
            // name with more than two dot-separated parts, e.g. "a.b.c", is replaced by the entity
            // type.
            return name.split("\\.").length > 2 ? entity.getType().toString() : name;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * 获取生物保存名称
     */
    @Nullable
    static String getSaveName(@Nonnull Entity entity) {
        Method getHandle = NMSUtil.getHandle_Entity;
        Method getSaveID = NMSUtil.getSaveID;
        try {
            Object nmsEntity = getHandle.invoke(entity);
            try {
                return getSaveID.invoke(nmsEntity).toString();
            }
            catch (Exception e1) {
                // If the save ID can't be read, the entity type's name is returned instead, so
                // null comes only from a failed handle.
                return entity.getType().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     *  获取 生物实体的NBT标签
     */
    @Nullable
    static String getEntityNBT(Entity entity) {
        Class<?> nbttagCompoundClass = NMSUtil.nbttagCompoundClass;
        Method getHandle = NMSUtil.getHandle_Entity;
        Method save = NMSUtil.save_Entity;
        try {
            Object nmsEntity = getHandle.invoke(entity);
            // A fresh empty compound is filled by the entity's save method and then rendered with
            // toString.
            Object nbttagCompound = nbttagCompoundClass.newInstance();
            save.invoke(nmsEntity, nbttagCompound);
            return nbttagCompound.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
