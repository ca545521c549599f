/*
 * Keeps a living entity's health within its limits and finds the living entities another one is
 * looking at. The look-up walks a block ray from the looker's eyes and collects the blocks and
 * chunks it passes. It then checks each living entity in those chunks against the ray and against
 * line of sight.
 */
package pers.tany.yukinoaapi.interfacepart.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.util.BlockIterator;

public interface ILivingEntity {
    /**
     * 设置生物血量
     */
    static void setEntityHealth(@Nonnull LivingEntity livingEntity, double health) {
        // Invalid entities are left alone. Health is clamped to the range 0 to max: with a max of
        // 20, a request of 25 sets 20 and a request of -3 sets 0.
        if(livingEntity.isValid()) {
            if(health > livingEntity.getMaxHealth()) {
                health = livingEntity.getMaxHealth();
            }
            if(health < 0) {
                health = 0;
            }
            livingEntity.setHealth(health);
        }
    }

    /**
     * 获取所注视的所有活体
     */
    @Nonnull
    static List<LivingEntity> getEntityLookingAt(@Nonnull LivingEntity livingEntity) {
        // A set is used so that each chunk the ray passes through is scanned once. The ray's own
        // blocks are kept too.
        Set<Chunk> chunkSet = new HashSet<>();
        Set<Block> blockSet = new HashSet<>();
        // The ray length in blocks is the server view distance times 16, so a view distance of 10
        // reaches 160 blocks. The ray starts exactly at eye height, with offset 0.
        BlockIterator blockIterator = new BlockIterator(livingEntity.getEyeLocation(), 0, Bukkit.getServer().getViewDistance() * 16);

        while (blockIterator.hasNext()) {
            Block block = blockIterator.next();
            blockSet.add(block);
            chunkSet.add(block.getChunk());
        }

        List<LivingEntity> entityList = new ArrayList<>();

        // Only entities in chunks the ray touched are examined, so entities elsewhere are never
        // considered.
        for(Chunk chunk : chunkSet) {
            for(Entity entity : chunk.getEntities()) {
                if(entity instanceof LivingEntity) {
                    // A visible living entity other than the looker counts when the ray passes the
                    // block of its feet or of its eyes. List order follows the set and is not fixed.
                    if(!entity.equals(livingEntity) && livingEntity.hasLineOfSight(entity) && (blockSet.contains(entity.getLocation().getBlock())
                            || blockSet.contains(((LivingEntity) entity).getEyeLocation().getBlock()))) {
                        entityList.add((LivingEntity)entity);
                    }
                }
            }
        }
        return entityList;
    }

    /**
     * 获取所注视的所有活体
     */
    @Nonnull
    static List<LivingEntity> getEntityLookingAt(@Nonnull LivingEntity livingEntity, int length) {
        // Same search as the overload above, but the caller's length sets the ray length in blocks
        // instead of the view distance.
        Set<Chunk> chunkSet = new HashSet<>();
        Set<Block> blockSet = new HashSet<>();
        BlockIterator iterator = new BlockIterator(livingEntity.getEyeLocation(), 0, length);

        while(iterator.hasNext()) {
            Block block = iterator.next();
            blockSet.add(block);
            chunkSet.add(block.getChunk());
        }

        List<LivingEntity> entityList = new ArrayList<>();

        for(Chunk chunk : chunkSet) {
            for(Entity entity : chunk.getEntities()) {
                if(entity instanceof LivingEntity) {
                    if(!entity.equals(livingEntity) && livingEntity.hasLineOfSight(entity) && (blockSet.contains(entity.getLocation().getBlock())
                            || blockSet.contains(((LivingEntity) entity).getEyeLocation().getBlock()))) {
                        entityList.add((LivingEntity)entity);
                    }
                }
            }
        }
        return entityList;
    }
}
