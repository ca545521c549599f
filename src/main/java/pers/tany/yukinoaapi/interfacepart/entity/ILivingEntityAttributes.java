/*
 * Reads and writes an entity's base maximum health and movement speed by editing its NBT
 * "Attributes" list through NBT-API. Each method scans the list for the first compound whose Name
 * contains either the camel-case or the underscore form of the attribute. It then reads or sets
 * that compound's Base value.
 */
package pers.tany.yukinoaapi.interfacepart.entity;

import de.tr7zw.nbtapi.NBTEntity;
import de.tr7zw.nbtapi.NBTList;
import de.tr7zw.nbtapi.NBTListCompound;

import javax.annotation.Nonnull;

import org.bukkit.entity.LivingEntity;

public interface ILivingEntityAttributes {
    /**
     *  获取最大生命值
     */
    static double getMaxHealth(@Nonnull LivingEntity livingEntity) {
        NBTEntity nbtEntity = new NBTEntity(livingEntity);
        NBTList<NBTListCompound> list = nbtEntity.getCompoundList("Attributes");
        for (NBTListCompound nbtListCompound : list) {
            // The match is a substring test, so a prefixed name like "x:generic.max_health" also
            // counts. If no entry matches, -1 is returned.
            if (nbtListCompound.getString("Name").contains("generic.maxHealth")) {
                return nbtListCompound.getDouble("Base");
            } else if (nbtListCompound.getString("Name").contains("generic.max_health")) {
                return nbtListCompound.getDouble("Base");
            }
        }
        return -1;
    }

    /**
     *  设置最大生命值
     */
    static void setMaxHealth(@Nonnull LivingEntity livingEntity, double maxHealth) {
        // Refills health to the new maximum by default.
        setMaxHealth(livingEntity, maxHealth, true);
    }

    /**
     *  设置最大生命值
     */
    static void setMaxHealth(@Nonnull LivingEntity livingEntity, double maxHealth, boolean restore) {
        NBTEntity nbtEntity = new NBTEntity(livingEntity);
        NBTList<NBTListCompound> list = nbtEntity.getCompoundList("Attributes");
        // Only the first matching entry is changed. With no match, nothing is written.
        for (NBTListCompound nbtListCompound : list) {
            if (nbtListCompound.getString("Name").contains("generic.maxHealth")) {
                nbtListCompound.setDouble("Base", maxHealth);
                break;
            }
            else if (nbtListCompound.getString("Name").contains("generic.max_health")) {
                nbtListCompound.setDouble("Base", maxHealth);
                break;
            }
        }
        if(restore) {
            // Health is set to whatever getMaxHealth reports after the edit.
            livingEntity.setHealth(livingEntity.getMaxHealth());
        }
    }

    /**
     *  获取移动速度
     */
    static double getMovementSpeed(@Nonnull LivingEntity livingEntity) {
        NBTEntity nbtEntity = new NBTEntity(livingEntity);
        NBTList<NBTListCompound> list = nbtEntity.getCompoundList("Attributes");
        for (NBTListCompound nbtListCompound : list) {
            if (nbtListCompound.getString("Name").contains("generic.movementSpeed")) {
                return nbtListCompound.getDouble("Base");
            } else if (nbtListCompound.getString("Name").contains("generic.movement_speed")) {
                return nbtListCompound.getDouble("Base");
            }
        }
        // When no movement speed entry exists the result is 0, not -1, so a missing entry can't be
        // told apart from a speed of 0.
        return 0;
    }

    /**
     *  设置移动速度
     */
    static void setMovementSpeed(@Nonnull LivingEntity livingEntity, double movementSpeed) {
        NBTEntity nbtEntity = new NBTEntity(livingEntity);
        NBTList<NBTListCompound> list = nbtEntity.getCompoundList("Attributes");
        // Same scan as setMaxHealth, with no health refill afterwards.
        for (NBTListCompound nbtListCompound : list) {
            if (nbtListCompound.getString("Name").contains("generic.movementSpeed")) {
                nbtListCompound.setDouble("Base", movementSpeed);
                break;
            }
            else if (nbtListCompound.getString("Name").contains("generic.movement_speed")) {
                nbtListCompound.setDouble("Base", movementSpeed);
                break;
            }
        }
    }
}
